package com.mob4399.adunion.listener;

/**
 * Stand-in for the 4399 ad union SDK's listener of the rewarded video.
 */
public interface OnAuVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String errMsg);

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();
}
