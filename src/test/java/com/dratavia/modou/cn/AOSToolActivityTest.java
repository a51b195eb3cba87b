/*
 * Robolectric tests for static helpers of AOSToolActivity: announcing a recorded video to the
 * media scanner and inserting it into MediaStore, opening a URL with a view intent, and detecting
 * a gyroscope. Robolectric's shadows record broadcasts, inserts and started activities, so each
 * test checks what was requested instead of its effect.
 */
package com.dratavia.modou.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AOSToolActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordedVideoIsScannedAndInserted() throws Exception {
        // A real file is written under the helper's own storage path, so the size read during the
        // insert comes from an actual file.
        File video = new File(AOSToolActivity.getInnerSDCardPath(), "clip.3gp");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 1234 zero bytes give the file length that the SIZE column must later match.
            out.write(new byte[1234]);
        }

        AOSToolActivity.ScanSDCardFile(video.getPath(), app);
        // Index 0 means the scan request must be the first broadcast the app sent during the test.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(video), scan.getData());

        AOSToolActivity.insertIntoMediaStore(app, video.getPath());
        // The shadow resolver records the insert without any content provider behind it.
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues row = insert.getContentValues();
        assertEquals("clip.3gp", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(video.getPath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(1234L, (long) row.getAsLong(MediaStore.MediaColumns.SIZE));
        // MediaStore keeps the date added in seconds.
        assertEquals(System.currentTimeMillis() / 1000, row.getAsLong(MediaStore.MediaColumns.DATE_ADDED), 5.0);
    }

    @Test
    public void openUrlStartsViewActivity() {
        // The URL is only parsed into the intent; no network is used.
        AOSToolActivity.openUrl(app, "https://example.com/help");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/help"), view.getData());
    }

    @Test
    public void gyroOnlyWhereDeclared() {
        // Robolectric's package manager reports no gyroscope until the shadow declares one, so
        // both outcomes of the helper are covered.
        assertFalse(AOSToolActivity.isSupportGyro(app));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true);
        assertTrue(AOSToolActivity.isSupportGyro(app));
    }
}
