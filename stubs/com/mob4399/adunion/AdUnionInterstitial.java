package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/**
 * Stand-in for the 4399 ad union SDK's interstitial ad: it loads once made, and once shown it
 * covers the activity for a moment, then closes.
 */
public class AdUnionInterstitial {
    private final Activity activity;
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, final String adId, final OnAuInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.isEmpty(adId)) {
                    listener.onInterstitialLoadFailed("empty ad id");
                } else {
                    listener.onInterstitialLoaded();
                }
            }
        });
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        StandInAd.show(decor, StandInAd.view(activity, Color.rgb(0xC0, 0x60, 0x20)), new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialClosed();
            }
        });
    }
}
