/*
 * Entry splash whose follow-up screen, given by getMainActivity, is LogoSplashActivity rather than
 * MainActivity.
 */
package com.pritatec.sdk.m4399;

import android.app.Activity;

import com.pritatec.sdk.AdOfSplashActivity;

public class ImplSplashActivity extends AdOfSplashActivity {
    @Override
    protected Class<? extends Activity> getMainActivity() {
        return LogoSplashActivity.class;
    }
}
