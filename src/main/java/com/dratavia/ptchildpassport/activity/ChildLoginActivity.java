/*
 * Runs the child-account QR login screen. A caller passes its settings to the static init, which
 * stores them and starts the activity. onCreate then builds a ChildAccount from the server pair
 * that netenv picks and from the app id, secret and device id, and asks it for a QR code. Replies
 * arrive as MESSAGE_RECEIVED_ACTION broadcasts. A sessionId is drawn as a QR bitmap, and a
 * loginResult goes to the ChildUserInfo, after which the screen shows its success window or
 * closes. Closing with the close button reports null instead.
 */
package com.dratavia.ptchildpassport.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dratavia.ptchildpassport.ChildAccount;
import com.dratavia.ptchildpassport.ChildAccountCallback;
import com.dratavia.ptchildpassport.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the QR code of a login session for the child account and hands the login info that the
 * SDK reports to the ChildUserInfo given to init.
 */
public class ChildLoginActivity extends Activity {

    // The other arguments of request2DBarCode.
    private static final String QR_TOKEN = "";
    private static final String QR_SCALE = "4";
    private static final String QR_BORDER = "1";
    private static final String QR_TYPE = "1";
    private static final String QR_EXPIRE_TIME = "300";
    private static final String QR_VALID_TIME = "300";

    /**
     * Set by init just before the activity starts, then read by onCreate, server and the receiver.
     * They are static so they reach the new instance without intent extras, and a later init
     * overwrites them for any instance already open.
     */
    private static int netenv;
    private static String deviceId, gameid, childSecretkey;
    // The QR key pair of the request; ChildAccount has no call that takes it.
    private static String qrcodePublicKey, qrcodeSecretKey;
    /**
     * showbtn decides whether the close button is shown. showsuccess decides whether a reported
     * login keeps the screen open on the success window or finishes it at once.
     */
    private static boolean showbtn, showsuccess;
    private static ChildUserInfo childUserInfo;

    private ImageView iv_qrcode;
    private View ll_window_success;

    /**
     * Must run before the activity is created, because onCreate reads the fields set here; the
     * start is issued last for that reason.
     */
    public static void init(Context context, int netenv, String deviceId, String gameid, String childSecretkey, String qrcodePublicKey, String qrcodeSecretKey, boolean showbtn, boolean showsuccess, ChildUserInfo childUserInfo) {
        ChildLoginActivity.netenv = netenv;
        ChildLoginActivity.deviceId = deviceId;
        ChildLoginActivity.gameid = gameid;
        ChildLoginActivity.childSecretkey = childSecretkey;
        ChildLoginActivity.qrcodePublicKey = qrcodePublicKey;
        ChildLoginActivity.qrcodeSecretKey = qrcodeSecretKey;
        ChildLoginActivity.showbtn = showbtn;
        ChildLoginActivity.showsuccess = showsuccess;
        ChildLoginActivity.childUserInfo = childUserInfo;
        context.startActivity(new Intent(context, ChildLoginActivity.class));
    }

    /**
     * One broadcast can carry both extras, so each is checked on its own rather than as
     * alternatives.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sessionId = intent.getStringExtra("sessionId");
            if (sessionId != null) {
                showQRCode(sessionId);
            }
            String loginResult = intent.getStringExtra("loginResult");
            if (loginResult != null) {
                // The login result is handed on before the screen changes, so the caller has it
                // whether the activity finishes or stays.
                childUserInfo.getUserInfo(loginResult);
                if (showsuccess) {
                    ll_window_success.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_login);
        iv_qrcode = findViewById(R.id.iv_qrcode);
        ll_window_success = findViewById(R.id.ll_window_success);
        View iv_close = findViewById(R.id.iv_close);
        iv_close.setVisibility(showbtn ? View.VISIBLE : View.GONE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed without a login.
                childUserInfo.getUserInfo(null);
                finish();
            }
        });
        // Only finishes; this button is on the success window, shown after the login was already
        // reported, so it sends nothing more.
        findViewById(R.id.btn_tologin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set before the request goes out, so it is in place when any reply comes back.
        ChildAccountCallback.mContext = this;
        // Registered before the QR request is made: a broadcast sent before registration would not
        // reach this receiver and the session would be lost.
        registerReceiver(receiver, new IntentFilter("MESSAGE_RECEIVED_ACTION"));
        ChildAccount account = new ChildAccount();
        // Both servers come from string arrays named push_servers and http_servers, indexed by
        // netenv.
        account.setHostServer(server("push_servers"), server("http_servers"));
        account.setAppId(gameid);
        account.setSecretKey(childSecretkey);
        account.setDeviceId(deviceId);
        account.request2DBarCode(QR_TOKEN, QR_SCALE, QR_BORDER, QR_TYPE, QR_EXPIRE_TIME, QR_VALID_TIME);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; the receiver touches this activity's views and
        // must not outlive it.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * The server of this netenv (1, 2 or 3) from the string array of that name in res/values.
     */
    private String server(String name) {
        // getIdentifier returns 0 when no array has this name, and getStringArray(0) then throws
        // Resources.NotFoundException.
        int servers = getResources().getIdentifier(name, "array", getPackageName());
        // netenv is 1-based: netenv 1 reads index 0 and netenv 3 reads index 2. A value of 0, or
        // one past the array's length, throws ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(servers)[netenv - 1];
    }

    private void showQRCode(String sessionId) {
        // The same size is used for width and height, so the QR bitmap is square.
        int size = getResources().getDimensionPixelSize(R.dimen.image_size);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(sessionId, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The pixels are laid out row by row: with size 3, module (x=2, y=1) lands at
                    // index 1*3+2 = 5. Dark modules become black and the rest white.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            iv_qrcode.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // On failure the image view keeps whatever it showed before.
            e.printStackTrace();
        }
    }
}
