package com.pritatec.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's main activity: the current activity that ads show on.
 */
public class AdOfMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiliControl.GetInstance(this).setActivity(this);
    }
}
