package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

/**
 * Stand-in for the 4399 ad union SDK's rewarded video: it loads once made, and once shown it plays
 * over the activity for a moment, completes and closes.
 */
public class AdUnionVideo {
    private final Activity activity;
    private final OnAuVideoAdListener listener;

    public AdUnionVideo(Activity activity, final String adId, final OnAuVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.isEmpty(adId)) {
                    listener.onVideoAdFailed("empty ad id");
                } else {
                    listener.onVideoAdLoaded();
                }
            }
        });
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        StandInAd.show(decor, StandInAd.view(activity, Color.rgb(0x80, 0x30, 0xA0)), new Runnable() {
            @Override
            public void run() {
                listener.onVideoAdComplete();
                listener.onVideoAdClosed();
            }
        });
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                listener.onVideoAdShow();
            }
        });
    }
}
