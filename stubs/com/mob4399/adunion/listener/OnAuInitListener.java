package com.mob4399.adunion.listener;

/**
 * Stand-in for the 4399 ad union SDK's listener of the init.
 */
public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String errorMsg);
}
