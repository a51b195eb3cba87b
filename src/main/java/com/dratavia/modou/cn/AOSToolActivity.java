/*
 * Static helpers that pass requests through a caller-supplied Context to Android services: media
 * indexing of a saved file, viewing a URL, and reading device facts. They share no state and can
 * be called in any order; none of them uses the Activity instance the class extends.
 */
package com.dratavia.modou.cn;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class AOSToolActivity extends Activity {
	
	
    public static void ScanSDCardFile(String filename,Context context){
    	
        Intent scanIntent=new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");        
        Uri fileUri=Uri.fromFile(new File(filename));            
        scanIntent.setData(fileUri);
        
        context.sendBroadcast(scanIntent);
    	
    }
	
	public static void openUrl(Context context, String url) {  
		
		Log.d("dratavia","url = "+url);

        Uri uri = Uri.parse(url);  
        // If no installed app handles the Uri, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        Intent it = new Intent(Intent.ACTION_VIEW, uri);  
        context.startActivity(it);  
    }   
	
	
	public static boolean isSupportGyro(Context context){
		
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
	}
	
	public static String GetDeviceModel() {
		return android.os.Build.MODEL;
	} 
	
	
	public static String getInnerSDCardPath() {
		
		
		
	    return Environment.getExternalStorageDirectory().getPath();
	}
	
	public static void insertIntoMediaStore(Context context, String path) {
		long dateTaken = 0;
		File saveFile = new File(path);
		// isVideo is fixed true, so each call inserts into the video table as video/3gp and skips
		// the orientation column.
		boolean isVideo = true;
		ContentResolver contentResolver = context.getContentResolver();
		// These two columns hold seconds, e.g. 5,250 ms becomes 5, while DATE_TAKEN keeps
		// milliseconds.
		long dateModify = System.currentTimeMillis() / 1000;
		long dateAdd = System.currentTimeMillis() / 1000;
		if (dateTaken == 0) {
			dateTaken = System.currentTimeMillis();
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, saveFile.getName());
		values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, saveFile.getName());
		values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
		values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateModify);
		values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdd);
		if (!isVideo) {
			values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
		}
		values.put(MediaStore.MediaColumns.DATA, path);
		values.put(MediaStore.MediaColumns.SIZE, saveFile.length());
		String mimeType = isVideo ? "video/3gp":"image/jpeg";
		values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		contentResolver.insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
				: MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
