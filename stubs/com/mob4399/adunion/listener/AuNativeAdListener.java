package com.mob4399.adunion.listener;

import android.view.View;

/**
 * Stand-in for the 4399 ad union SDK's listener of the native ad.
 */
public interface AuNativeAdListener {
    void onNativeAdLoaded(View adView);

    void onNativeAdError(String errStr);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
