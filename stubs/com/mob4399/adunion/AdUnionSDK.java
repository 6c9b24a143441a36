package com.mob4399.adunion;

import android.content.Context;
import android.util.Log;

import com.mob4399.adunion.listener.OnAuInitListener;

/**
 * Stand-in for the 4399 ad union SDK's entry point: init answers on the main looper, failing for
 * an empty app id.
 */
public class AdUnionSDK {
    public static final String TAG = "AdUnionSDK";

    public static void init(Context context, final AdUnionParams params, final OnAuInitListener listener) {
        StandInAd.post(0, new Runnable() {
            @Override
            public void run() {
                if (StandInAd.isEmpty(params.appId)) {
                    listener.onFailed("empty app id");
                    return;
                }
                Log.i(TAG, "init app id " + params.appId);
                listener.onSucceed();
            }
        });
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
