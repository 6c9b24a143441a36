/*
 * Holder screen for the in-game splash ad. It shows mili_ingame_splash and stores itself in
 * MiliControl.ingameAcitivty, where M4399AdControlHandler picks it up.
 */
package com.pritatec.sdk.m4399;

import android.app.Activity;
import android.os.Bundle;

import com.pritatec.sdk.MiliControl;

public class IngameSplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritatec.sdk.m4399.ad.R.layout.mili_ingame_splash);
        MiliControl.ingameAcitivty=this;
    }
}
