package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

/**
 * Stand-in for the 4399 ad union SDK's banner ad: loadAd hands a view to the listener.
 */
public class AdUnionBanner {
    private final Activity activity;
    private final String adId;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String adId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.isEmpty(adId)) {
                    listener.onBannerFailed("empty ad id");
                    return;
                }
                View view = StandInAd.view(activity, Color.rgb(0x20, 0x90, 0x40));
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
                listener.onBannerLoaded(view);
            }
        });
    }
}
