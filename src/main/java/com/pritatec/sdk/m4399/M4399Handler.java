/*
 * Pay handler for MiliControl. eventPay turns the option's value into a whole amount and starts a
 * SingleOperateCenter recharge titled with pay_title and the app's label. The outcome arrives
 * through the recharge listener that ImplMainActivity gives to init.
 */
package com.pritatec.sdk.m4399;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.m4399.operate.SingleOperateCenter;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.MiliLog;
import com.pritatec.sdk.control.BaseHandler;
import com.pritatec.sdk.control.Option;

public class M4399Handler extends BaseHandler {

    public String getApplicationName() {

        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getContext().getPackageManager();
            // Reads the label from this app's own package info.
            applicationInfo = packageManager.getApplicationInfo(getContext().getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    @Override
    public void eventPay(Option option, Object userdata, Action1<Boolean> callback) {
        MiliLog.d("[4399购买]  接到购买事件,调用4399购买接口...");
        SingleOperateCenter m4399 = SingleOperateCenter.getInstance();

        //客户端拉起支付
        int jifeidian = Double.valueOf(option.getValue()).intValue();

        MiliLog.d("[4399购买] 商品："+option.pay_title);
        MiliLog.d("[4399购买] 金额："+jifeidian);
	    m4399.setSupportExcess(false);

        m4399.recharge(getContext(),
                String.valueOf(jifeidian),
                option.pay_title, getApplicationName());
    }
}
