/*
 * Keeps one shared instance that sends each pay or ad event to a channel's handler. An event name
 * is looked up in Config; its option's type picks the registered handler, and for ads the type
 * also picks which handler method runs. A missing option or handler answers false or
 * AdResult.error at once, before the call returns. Handlers must be registered before events
 * arrive. Separately, charges are held by order id from onTDChargeRequest until onTDChargeSuccess
 * logs them.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Context;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.control.BaseHandler;
import com.pritatec.sdk.control.Config;
import com.pritatec.sdk.control.Option;
import com.pritatec.sdk.control.PayLogData;
import com.pritatec.sdk.open.control.OptionChannel;
import com.pritatec.sdk.open.control.OptionType;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry point. The app registers its channel's handlers here; Unity calls pay and
 * showAd with an event name of the config, which is handed to the handler of the option's type.
 */
public class MiliControl {

    /**
     * Set to the application context on every GetInstance call, so it stays null until the first
     * call; Config and handlers read it from here.
     */
    public static Context context;

    /**
     * The in-game splash activity while it shows, else null.
     */
    public static Activity ingameAcitivty;

    private static MiliControl instance;

    /**
     * Follows whichever activity last called setActivity in its onCreate, splash or main.
     */
    private Activity activity;
    /**
     * One handler per type: a later register for the same type replaces the earlier one, while one
     * handler may hold several types.
     */
    private final Map<OptionType, BaseHandler> handlers = new HashMap<>();
    /**
     * Charges waiting for success, keyed by order id; a second request with the same id overwrites
     * the first.
     */
    private final Map<String, PayLogData> charges = new HashMap<>();

    public static synchronized MiliControl GetInstance(Context context) {
        MiliControl.context = context.getApplicationContext();
        if (instance == null) {
            instance = new MiliControl();
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * With no types given nothing is registered; the channel is only logged.
     */
    public void register(BaseHandler handler, OptionChannel channel, OptionType... types) {
        for (OptionType type : types) {
            MiliLog.d("register %s for %s (%s)", handler.getClass().getSimpleName(), type, channel);
            handlers.put(type, handler);
        }
    }

    public BaseHandler getHandler(OptionType type) {
        return handlers.get(type);
    }

    /**
     * The option of this event name when a handler is registered for its type, else null.
     */
    private Option getOption(String eventName) {
        Option option = Config.GetInstance(context).getOption(eventName);
        if (option == null || getHandler(option.type) == null) {
            MiliLog.e("no option or handler for event:%s", eventName);
            return null;
        }
        return option;
    }

    /**
     * For an unknown event the callback gets false before this returns; otherwise the handler
     * decides when it answers.
     */
    public void pay(String eventName, Object userdata, Action1<Boolean> callback) {
        Option option = getOption(eventName);
        if (option == null) {
            callback.act(false);
            return;
        }
        getHandler(option.type).eventPay(option, userdata, callback);
    }

    public void showAd(String eventName, Action1<AdResult> callback) {
        Option option = getOption(eventName);
        if (option == null) {
            callback.act(AdResult.error);
            return;
        }
        BaseHandler handler = getHandler(option.type);
        // getOption has already checked that a handler exists. An option of type pay falls to
        // default, so showAd answers error for it; for example, "video" with type video goes to
        // eventAdVideo.
        switch (option.type) {
            case splash:
                handler.eventAdSplash(eventName, option, callback);
                break;
            case ingameSplash:
                handler.eventAdIngameSplash(eventName, option, callback);
                break;
            case banner:
                handler.eventAdBanner(eventName, option, callback);
                break;
            case insert:
                handler.eventAdInsert(eventName, option, callback);
                break;
            case video:
                handler.eventAdVideo(eventName, option, callback);
                break;
            case nativeBanner:
                handler.eventAdNativeBanner(eventName, option, callback);
                break;
            case nativeInsert:
                handler.eventAdNativeInsert(eventName, option, callback);
                break;
            default:
                MiliLog.e("event %s is not an ad", eventName);
                callback.act(AdResult.error);
        }
    }

    public void onTDChargeRequest(PayLogData data) {
        MiliLog.i("charge request:%s %s %.2f %s", data.orderId, data.iapId, data.currencyAmount, data.currencyType);
        // Kept so that onTDChargeSuccess can log the charge's details given only its order id.
        charges.put(data.orderId, data);
    }

    public void onTDChargeSuccess(String orderId) {
        // Removed rather than read, so a second success for the same order is logged as unknown.
        PayLogData data = charges.remove(orderId);
        if (data == null) {
            MiliLog.e("charge success for an unknown order:%s", orderId);
            return;
        }
        MiliLog.i("charge paid:%s %s %.2f %s", data.orderId, data.iapId, data.currencyAmount, data.currencyType);
    }
}
