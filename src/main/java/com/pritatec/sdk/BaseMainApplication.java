package com.pritatec.sdk;

import android.app.Application;

/**
 * The app's Application: sets MiliControl up. A channel's subclass registers its handlers.
 */
public class BaseMainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MiliControl.GetInstance(this);
    }
}
