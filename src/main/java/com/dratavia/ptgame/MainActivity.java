/*
 * Unity host activity that adds device-specific Android features. Before the Unity player is
 * built, it probes the docking service to decide whether dock motors may be driven. After that, it
 * lays a splash image over the Unity view and keeps the launch intent's URI in a static field.
 * Public methods hide the splash, move the dock motors, open the child login flow and take or
 * release audio focus. A login result returned through getUserInfo is sent to a Unity object.
 * Activity results go to registered listeners, newest first, before the base class handles them.
 */
package com.dratavia.ptgame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.os.putao.DockingManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.dratavia.ptchildpassport.activity.ChildLoginActivity;
import com.dratavia.ptchildpassport.activity.ChildUserInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

public class MainActivity extends UnityPlayerActivity implements ChildUserInfo {


    /**
     * Static, so GetUrlData needs no instance. It stays null when no launch carried a data URI,
     * and a later launch without a URI keeps the earlier value.
     */
    private static String urlData = null;

    /**
     * Gate for every motor call: true only when the docking service exists, reports dock state 1
     * and the serial identifies a Paibot.
     */
    private boolean hasRotatePower = false;

    private ImageView splashImgView;
    /**
     * Kept in registration order; duplicates are allowed, so a listener added twice is called
     * twice.
     */
    private ArrayList<IActivityListener> ptActivityListeners = new ArrayList<IActivityListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        checkDockingManager();
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because the splash is added to mUnityPlayer from the base
        // activity.
        showDrataviaSplash();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (null != uri) {
            urlData = uri.toString();
        }
    }

    public static String GetUrlData() {
        return urlData;
    }

    public void registerActivityListener(IActivityListener listener) {
        ptActivityListeners.add(listener);
    }

    public void unRegisterActivityListener(IActivityListener listener) {
        // remove drops only the first matching entry, so a listener registered twice stays
        // registered once.
        if (ptActivityListeners.contains(listener)) {
            ptActivityListeners.remove(listener);
        }
    }

    DockingManager mDockingManager;

    private void checkDockingManager() {
        // getSystemService returns null for an unknown service name, and the next check treats
        // that as no motor support.
        mDockingManager = (DockingManager) getSystemService("docking_service");
        //设备不支持
        if (mDockingManager == null) {
            hasRotatePower = false;
            return;
        }
        // Only dock state 1 can enable motors; every other state falls through to false.
        if (mDockingManager.getDockState() == 1) {
            if (GetPTDeviceType().equals("Paibot")) {
                hasRotatePower = true;
                return;
            }
        }
        hasRotatePower = false;

    }

    private void showDrataviaSplash() {
        splashImgView = new ImageView(this);
        splashImgView.setBackgroundColor(Color.WHITE);
        // Resolved by name at run time; the id is 0 when no drawable has that name.
        int splashBg = getResources().getIdentifier("putaosplash", "drawable",
                getPackageName());
        splashImgView.setImageResource(splashBg);
        splashImgView.setScaleType(ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Covers the whole Unity view, so the white background hides the game until
        // hideDrataviaSplash removes it.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mUnityPlayer.addView(splashImgView, params);
    }

    public void hideDrataviaSplash() {
        // Posted to the UI thread so callers may be on any thread; the null check covers a call
        // made before showDrataviaSplash has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != splashImgView) {
                    mUnityPlayer.removeView(splashImgView);
                }
            }
        });
    }

    public void SetPaiBotAngleLeaveGame() {
        // hasRotatePower is true only when mDockingManager is non-null, so this never calls
        // through null.
        if (hasRotatePower)
            mDockingManager.setAllMotor(new int[]{0, 0, 150, 0}, new int[]{1, 0, 150, 0}, new int[]{1, 0, 150, 0});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static boolean IsEduVersion() {
        // Passes only on a licensed device whose serial has 'E' first and 'A', 'B' or 'C' third;
        // for example, a serial starting "E1A" passes.
        String sn = Build.SERIAL;
        //ro.bamboo.license=dratavia
        return SystemProperties.get("ro.bamboo.license").equals("dratavia") && (sn.charAt(0) == 'E') && (sn.charAt(2) == 'A' || sn.charAt(2) == 'B' || sn.charAt(2) == 'C');
    }

    public static String GetPTDeviceType() {
        String sn = Build.SERIAL;
        //ro.bamboo.license=dratavia
        if (SystemProperties.get("ro.bamboo.license").equals("dratavia") && (sn.charAt(0) == 'E' || sn.charAt(0) == 'P')) {
            // When the first and third serial characters fit, the second one picks the type:
            // "P1B..." yields Paibot, "E2C..." yields Paipad, and "E3A..." yields unknown.
            if (sn.charAt(2) == 'A' || sn.charAt(2) == 'B' || sn.charAt(2) == 'C') {
                char deviceflag = sn.charAt(1);
                if ('2' == deviceflag) {
                    return "Paipad";
                }
                if ('1' == deviceflag) {
                    return "Paibot";
                }
            }
        }
        return "unknown";
    }

    public void ShowPTAssist(final String gameid, final String deviceId, final String childSecretkey, final String qrcodePublicKey, final String qrcodeSecretKey, final boolean showbtn, final boolean showsuccess, final int environment) {
        // Setup runs on the UI thread, so it does not matter which thread the caller uses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps environment 0 to 1, 1 to 2 and any other value to 3.
                int netenv = 3;
                if (0 == environment)
                    netenv = 1;
                else if (1 == environment)
                    netenv = 2;

                ChildLoginActivity.init(MainActivity.this, netenv, deviceId, gameid, childSecretkey, qrcodePublicKey, qrcodeSecretKey, showbtn, showsuccess, MainActivity.this);
            }
        });
    }

    @Override
    public void getUserInfo(String userInfo) {
        // Null results are dropped; any other string goes to the AssistCallback method of the
        // PTUGame object in the Unity scene.
        if (userInfo != null) {
            UnityPlayer.UnitySendMessage("PTUGame", "AssistCallback", userInfo);
        }
    }

    /**
     * Returns whether the request or release was granted. The result is false for a null context,
     * for a platform below API 8, or when an exception is thrown, which is only logged.
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        boolean granted = false;
        if (context == null) {
            return granted;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            try {
                AudioManager am = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                if (bMute) {
                    // try each focus type in turn until one is granted
                    int []focusRequest={AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
                                AudioManager.AUDIOFOCUS_GAIN};
                    for (int focus:focusRequest) {
                        // With a null listener no focus-change callbacks arrive; a refused type
                        // moves on to the next one in the array.
                        int result = am.requestAudioFocus(null,
                                AudioManager.STREAM_MUSIC,
                                focus);
                        granted = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                        if (granted)
                            break;
                    }
                } else {
                    // Releases focus held under the same null listener used by the requests above.
                    int result = am.abandonAudioFocus(null);
                    granted = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return granted;
    }

    public void SetPaiBotAngleForGame() {
        if (hasRotatePower)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits one second, off the UI thread, before the motor angle is read.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    int[] motorAngleList = mDockingManager.getMotorAngle();
                    // A first-motor angle of 3 or more takes the two-step path; below 3, the final
                    // settings are applied at once.
                    if (motorAngleList[0] >= 3) {
                        mDockingManager.setAllMotor(new int[]{1, 0, 150, 0}, new int[]{0, 0, 0, 0}, new int[]{0, 0, 150, 0});

                        // wait up to 5s for the first motor to settle, then set the final angles
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Polls every 100 ms, about 50 times in 5000 ms. On timeout it
                                // returns silently and leaves the first-step settings in place.
                                long starttime = System.currentTimeMillis();
                                while (true) {
                                    int[] motorStatus = mDockingManager.getMotorStatus();
                                    int[] motorAngleList = mDockingManager.getMotorAngle();

                                    // The final settings are applied at most once, when the first
                                    // motor reports status 1 and an angle of 3 or less; then the
                                    // thread ends.
                                    if (motorStatus[0] == 1 && motorAngleList[0] <= 3) {
                                        mDockingManager.setAllMotor(new int[]{0, 0, 150, 0},
                                                new int[]{1, 0, 100, 90},
                                                new int[]{1, 0, 150, 0});
                                        return;
                                    }

                                    if ((System.currentTimeMillis() - starttime) > 5000)
                                        return;
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    } else {
                        mDockingManager.setAllMotor(new int[]{0, 0, 150, 0},
                                new int[]{1, 0, 150, 90},
                                new int[]{1, 0, 150, 0});
                    }
                }
            }).start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Iterating by index from the end lets a listener unregister itself in its callback
        // without skipping another listener or throwing a ConcurrentModificationException.
        int count = ptActivityListeners.size();
        for (int i = count-1; i >= 0; i--) {
            ptActivityListeners.get(i).onActivityResult(requestCode, resultCode, data);
        }
        // Base handling runs only after every listener has seen the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
