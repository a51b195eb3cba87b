/*
 * Drives the child login screen the way the game does. MainActivity.ShowPTAssist is asked to start
 * it, and the test builds ChildLoginActivity from the intent that was started. The QR bitmap is
 * decoded back to text to check the session, a login is reported through ChildAccountCallback as
 * the SDK would, and what reached the game is read from the UnitySendMessage log tag. The cases
 * cover keeping the success window, closing at login, and closing without a login.
 */
package com.dratavia.ptchildpassport.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dratavia.ptchildpassport.ChildAccountCallback;
import com.dratavia.ptchildpassport.R;
import com.dratavia.ptgame.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChildLoginActivityTest {

    /** Asks for the login screen from the game, as its script does, and opens it. */
    private static ChildLoginActivity open(boolean showbtn, boolean showsuccess, int enviroment) {
        // setupActivity takes MainActivity through create, start and resume, so ShowPTAssist has a
        // live activity to start from.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.ShowPTAssist("game7", "device9", "childSecret", "qrPublic", "qrSecret", showbtn, showsuccess, enviroment);
        // Robolectric only records the start, so the test takes the recorded intent and launches
        // the activity itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChildLoginActivity.class.getName(), started.getComponent().getClassName());
        // setup runs onCreate, which sends the QR request using the values ShowPTAssist passed on.
        ChildLoginActivity login = Robolectric.buildActivity(ChildLoginActivity.class, started).setup().get();
        // Lets queued main-thread work run, so the session QR is drawn before qrText reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static String qrText(ChildLoginActivity login) throws Exception {
        ImageView qrcode = login.findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ((BitmapDrawable) qrcode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride equal to the width packs the rows with no gaps, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Throws if no QR code can be found, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static void sdkReportsLogin(String info) {
        // Calls the same method the SDK would; idling afterwards lets any main-thread work it
        // queued reach the activity before the test asserts.
        new ChildAccountCallback().onAssistLoginInfo(info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean gameHeard(String info) {
        // A message is logged as object, method and text joined by single spaces, so the whole
        // line is matched.
        return ShadowLog.getLogsForTag("UnitySendMessage").stream()
                .anyMatch(log -> log.msg.equals("PTUGame AssistCallback " + info));
    }

    @Test
    public void loginShowsSessionQrCodeAndHandsInfoToGame() throws Exception {
        // Environment 0 is expected to use the server on port 9001, and the session text to
        // continue with the game id and device id given to ShowPTAssist.
        ChildLoginActivity login = open(true, true, 0);
        assertTrue(qrText(login).startsWith("localhost:9001/game7/device9/"));

        sdkReportsLogin("{\"child\":\"ann\"}");
        assertTrue(gameHeard("{\"child\":\"ann\"}"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_window_success).getVisibility());
        // With the success window on, a login alone does not finish the screen; only the button on
        // that window does.
        assertFalse(login.isFinishing());
        login.findViewById(R.id.btn_tologin).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutSuccessWindowScreenClosesAtLogin() throws Exception {
        // Environment 4 is expected to use the port 9003 server. With both flags false, the close
        // button is hidden and a login finishes the screen at once.
        ChildLoginActivity login = open(false, false, 4);
        assertTrue(qrText(login).startsWith("localhost:9003/"));
        assertEquals(View.GONE, login.findViewById(R.id.iv_close).getVisibility());

        sdkReportsLogin("{\"child\":\"bo\"}");
        assertTrue(gameHeard("{\"child\":\"bo\"}"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void closeWithoutLoginSendsGameNothing() throws Exception {
        ChildLoginActivity login = open(true, true, 1);
        // Environment 1 is expected to use the port 9002 server.
        assertTrue(qrText(login).startsWith("localhost:9002/"));
        login.findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());
        // The close button reports null to ChildUserInfo, and the game is expected to get no
        // message at all from that.
        assertTrue(ShadowLog.getLogsForTag("UnitySendMessage").isEmpty());
    }
}
