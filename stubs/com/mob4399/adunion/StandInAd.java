package com.mob4399.adunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Part of the stand-in for the 4399 ad union SDK (an ad service, not rebuilt here): every ad
 * answers later on the main looper, as a network SDK does, and its ad is a plain coloured View.
 */
class StandInAd {
    /**
     * How long a splash, an interstitial or a video stays on screen.
     */
    static final long SHOW_MILLIS = 1000;

    static void post(long delayMillis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    static View view(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows the ad's view in the container for SHOW_MILLIS, then removes it and runs closed.
     */
    static void show(final ViewGroup container, final View view, final Runnable closed) {
        container.addView(view);
        post(SHOW_MILLIS, new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                closed.run();
            }
        });
    }

    static boolean isEmpty(String id) {
        return id == null || id.isEmpty();
    }
}
