/*
 * Shows the logo layout for 3000 ms, then opens MainActivity and finishes; the back key cannot
 * close it in the meantime.
 */
package com.pritatec.sdk.m4399;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Timer;
import java.util.TimerTask;

public class LogoSplashActivity extends Activity {

    private Timer timer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mili_splash_logo);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread.
                Intent intent = new Intent(LogoSplashActivity.this, MainActivity.class);
                LogoSplashActivity.this.startActivity(intent);
                LogoSplashActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread, and the task if the screen goes before it runs.
        timer.cancel();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Activity.onKeyUp is where a tracked back press calls onBackPressed, so returning without
        // calling super keeps the logo on screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false; //Do nothing
        }
        return super.onKeyUp(keyCode, event);
    }
}
