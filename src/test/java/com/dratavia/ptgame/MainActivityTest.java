/*
 * Robolectric tests of MainActivity's Android side. They cover the splash shown over the player
 * view and its removal when asked from another thread, the launch link kept across starts, device
 * identity outside the edu build, motor calls without the docking service, activity results
 * reaching PTActivity helpers, and the audio focus helper.
 */
package com.dratavia.ptgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavia.modou.cn.AOSToolActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The player view is the content root's first child, and the splash is the player's first
     * child.
     */
    private static UnityPlayer player(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        return (UnityPlayer) content.getChildAt(0);
    }

    @Test
    public void startShowsSplashOverPlayer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ImageView splash = (ImageView) player(main).getChildAt(0);
        assertNotNull(splash.getDrawable());
        // 0xFFFFFFFF is opaque white, the splash background expected behind its image.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) splash.getBackground()).getColor());
    }

    @Test
    public void splashHiddenFromGameThread() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Thread game = new Thread(main::hideDrataviaSplash);
        game.start();
        game.join();
        // After the other thread has returned, the splash is still attached: the hide only queues
        // its removal on the main thread.
        assertEquals(1, player(main).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Running the main looper carries out the queued removal, leaving the player with no
        // children.
        assertEquals(0, player(main).getChildCount());
    }

    @Test
    public void launchLinkKeptAcrossStartWithoutData() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dratavia://open?level=3"));
        Robolectric.buildActivity(MainActivity.class, link).create();
        assertEquals("dratavia://open?level=3", MainActivity.GetUrlData());
        // A second start with no data leaves the stored link in place, because GetUrlData is
        // static and read across instances.
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals("dratavia://open?level=3", MainActivity.GetUrlData());
    }

    @Test
    public void unlicensedDeviceIdentity() {
        assertFalse(MainActivity.IsEduVersion());
        assertEquals("unknown", MainActivity.GetPTDeviceType());
        // GetDeviceModel is expected to return Build.MODEL unchanged.
        assertEquals(Build.MODEL, AOSToolActivity.GetDeviceModel());
    }

    @Test
    public void motorsStayOffWithoutDockingService() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The test passes as long as neither call throws; there are no assertions.
        main.SetPaiBotAngleForGame();
        // Without the service these would reach a null DockingManager and throw.
        main.SetPaiBotAngleLeaveGame();
    }

    /**
     * Records each result as its name followed by the request code, so the order of delivery shows
     * up in one list.
     */
    static class Helper extends PTActivity {
        final List<String> seen;
        final String name;

        Helper(Context context, String name, List<String> seen) {
            super(context);
            this.name = name;
            this.seen = seen;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            seen.add(name + requestCode);
        }
    }

    @Test
    public void resultsReachHelpersLastRegisteredFirstUntilDestroyed() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        List<String> seen = new ArrayList<>();
        Helper first = new Helper(main, "first", seen);
        new Helper(main, "second", seen);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        // receiveResult matches the result to this same intent, which ties it to request code 7.
        main.startActivityForResult(pick, 7);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        first.destroy();
        main.startActivityForResult(pick, 8);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // Request 7 reaches second before first, the later-created helper first. After first is
        // destroyed, request 8 reaches only second.
        assertEquals(List.of("second7", "first7", "second8"), seen);
    }

    @Test
    public void audioFocusMuteAndUnmute() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowAudioManager audio = shadowOf((AudioManager) main.getSystemService(Context.AUDIO_SERVICE));
        // Muting asks for transient focus and returns true when the request is granted.
        assertTrue(MainActivity.muteAudioFocus(main, true));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        assertTrue(MainActivity.muteAudioFocus(main, false));
        // The next focus request is made to fail, so the following mute returns false.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertFalse(MainActivity.muteAudioFocus(main, true));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, audio.getLastAudioFocusRequest().durationHint);
        // A null context returns false.
        assertFalse(MainActivity.muteAudioFocus(null, true));
    }
}
