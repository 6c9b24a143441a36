package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/**
 * Stand-in for the 4399 ad union SDK's native ad: it loads once made, handing a view of the asked
 * size to the listener, and is then exposed.
 */
public class AdUnionNative {

    public AdUnionNative(final Activity activity, final String adId, final NativeAdSize size, final AuNativeAdListener listener) {
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.isEmpty(adId)) {
                    listener.onNativeAdError("empty ad id");
                    return;
                }
                View view = StandInAd.view(activity, Color.rgb(0xA0, 0x90, 0x20));
                view.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
                listener.onNativeAdLoaded(view);
                listener.onNativeAdExposure();
            }
        });
    }
}
