/*
 * Registers the platform handlers with MiliControl once the base application is created:
 * M4399Handler for payments and M4399AdControlHandler for seven ad option types, both on
 * OptionChannel.undefined.
 */
package com.pritatec.sdk.m4399;

import com.pritatec.sdk.BaseMainApplication;
import com.pritatec.sdk.MiliControl;
import com.pritatec.sdk.open.control.OptionChannel;
import com.pritatec.sdk.open.control.OptionType;

public class ImplMainApplication extends BaseMainApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MiliControl.GetInstance(this).register(new M4399Handler(), OptionChannel.undefined, OptionType.pay);
        // M4399AdControlHandler handles every kind of ad.
        MiliControl.GetInstance(this).register(new M4399AdControlHandler(), OptionChannel.undefined,
                OptionType.splash, OptionType.ingameSplash, OptionType.banner, OptionType.insert,
                OptionType.video, OptionType.nativeBanner, OptionType.nativeInsert);
    }
}
