package com.pritatec.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.AdResult;
import com.pritatec.sdk.MiliControl;

/**
 * The base of a channel's handler. A handler overrides the events it serves; the others answer
 * false or AdResult.error.
 */
public abstract class BaseHandler {

    /**
     * The current activity of the app.
     */
    public Activity getActivity() {
        return MiliControl.GetInstance(getContext()).getActivity();
    }

    public Context getContext() {
        return MiliControl.context;
    }

    /**
     * Runtime permissions asked for on the splash screen.
     */
    public String[] getCheckPermissions() {
        return new String[0];
    }

    /**
     * Runs on the splash screen; answers whether the splash ad may be shown.
     */
    public void initOnSplash(Action1<Boolean> callback) {
        callback.act(true);
    }

    public void eventPay(Option option, Object userdata, Action1<Boolean> callback) {
        callback.act(false);
    }

    public void eventAdSplash(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    public void eventAdIngameSplash(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    public void eventAdBanner(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    public void eventAdInsert(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    public void eventAdVideo(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    public void eventAdNativeBanner(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    public void eventAdNativeInsert(String eventName, Option option, Action1<AdResult> callback) {
        callback.act(AdResult.error);
    }

    /**
     * The container that banner ads are put in.
     */
    protected ViewGroup getAdBannerView() {
        return null;
    }
}
