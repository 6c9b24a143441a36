package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.control.BaseHandler;
import com.pritatec.sdk.open.control.OptionType;

/**
 * The launch screen: asks the splash handler's permissions, runs its initOnSplash, shows the
 * splash ad, then opens getMainActivity() when the ad closes or fails, or when the init answers
 * false.
 */
public abstract class AdOfSplashActivity extends Activity {

    /**
     * The event name of the launch splash ad in the config.
     */
    public static final String SPLASH_EVENT = "splash";

    protected abstract Class<? extends Activity> getMainActivity();

    private BaseHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiliControl.GetInstance(this).setActivity(this);
        handler = MiliControl.GetInstance(this).getHandler(OptionType.splash);
        requestPermissions(handler.getCheckPermissions(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        handler.initOnSplash(new Action1<Boolean>() {
            @Override
            public void act(Boolean success) {
                if (!success) {
                    openMainActivity();
                    return;
                }
                MiliControl.GetInstance(AdOfSplashActivity.this).showAd(SPLASH_EVENT, new Action1<AdResult>() {
                    @Override
                    public void act(AdResult result) {
                        if (result == AdResult.close || result == AdResult.error) {
                            openMainActivity();
                        }
                    }
                });
            }
        });
    }

    private void openMainActivity() {
        startActivity(new Intent(this, getMainActivity()));
        finish();
    }
}
