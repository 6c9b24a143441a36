package com.mob4399.adunion.listener;

/**
 * Stand-in for the 4399 ad union SDK's listener of the interstitial ad.
 */
public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String errMsg);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
