package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

/**
 * Stand-in for the 4399 ad union SDK's splash ad: its view is put in the container, exposed, and
 * dismissed after a moment.
 */
public class AdUnionSplash {

    public void loadSplashAd(final Activity activity, final ViewGroup container, final String adId, final OnAuSplashAdListener listener) {
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.isEmpty(adId)) {
                    listener.onSplashLoadFailed("empty ad id");
                    return;
                }
                StandInAd.show(container, StandInAd.view(activity, Color.rgb(0x30, 0x60, 0xC0)), new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashDismissed();
                    }
                });
                listener.onSplashExposure();
            }
        });
    }
}
