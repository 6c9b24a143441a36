package com.pritatec.sdk.m4399;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.m4399.operate.SingleOperateCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Job 1 and job 10: the app's launch from SplashActivity to MainActivity, and MainActivity's end.
 * Run alone with -Drobolectric.logging=stdout it prints the app's log as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchesThroughSplashAndLogoToMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, permissions);

        shadowOf(splash).clearNextStartedActivities();

        // The user grants them; the ad SDK starts and the splash ad shows in the decor view.
        splash.onRequestPermissionsResult(0, permissions, new int[]{0, 0, 0});
        ViewGroup decor = (ViewGroup) splash.getWindow().getDecorView();
        int views = decor.getChildCount();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("adAppId = demo_ad_app_id"));
        assertEquals(views + 1, decor.getChildCount());

        // Once the splash ad is dismissed the logo screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent logoIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(LogoSplashActivity.class.getName(), logoIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The logo screen ignores the back key and opens MainActivity after 3 s.
        LogoSplashActivity logo = Robolectric.buildActivity(LogoSplashActivity.class, logoIntent).setup().get();
        assertFalse(logo.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        Intent mainIntent = null;
        long end = SystemClock.uptimeMillis() + 10000;
        while (mainIntent == null && SystemClock.uptimeMillis() < end) {
            Thread.sleep(100);
            mainIntent = shadowOf(logo).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        // MainActivity initialises the operate center with the config's game_key.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        assertTrue(ShadowLog.getLogsForTag(SingleOperateCenter.TAG).get(0).msg.contains("game_key=demo_game_key"));

        // Job 10: leaving the game releases the operate center.
        SingleOperateCenter center = SingleOperateCenter.getInstance();
        main.pause().stop().destroy();
        assertNotSame(center, SingleOperateCenter.getInstance());
    }

    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
