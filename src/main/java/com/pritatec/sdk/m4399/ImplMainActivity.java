/*
 * Connects the Unity game to the SingleOperateCenter pay SDK. onCreate reads the "m4399" custom
 * config, builds an OperateCenterConfig in portrait with its game_key and the package name as game
 * name, then calls init with a recharge listener. Unity registers a result target through Buyiap.
 * When the SDK asks whether to deliver goods, the listener reports the charge to MiliControl and
 * passes the outcome to that target. onDestroy releases the SDK after the activity's own teardown.
 */
package com.pritatec.sdk.m4399;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.AdOfMainActivity;
import com.pritatec.sdk.MiliControl;
import com.pritatec.sdk.MiliLog;
import com.pritatec.sdk.control.Config;
import com.pritatec.sdk.control.PayLogData;
import com.unity3d.player.UnityPlayer;

public class ImplMainActivity extends AdOfMainActivity {

    /**
     * Only one target is held. Each Buyiap call replaces it, and it stays set after a purchase, so
     * later deliveries report to the last registered object.
     */
    Action1<Boolean> mBuyCallback = null;

    public void Buyiap(String jifeidian, final String objName, final String funName) {
        MiliLog.d("[4399购买]  "+jifeidian+" "+objName+" "+funName);
        MiliLog.d("[4399购买]  初始化unity的结果回调方法");
        mBuyCallback = new Action1<Boolean>() {
            @Override
            public void act(Boolean success) {
                // For jifeidian "6", success gives "6|0" and failure gives "6|1"; Unity receives
                // it through funName on objName.
                String sendstr = String.format("%s|%d",jifeidian,success?0:1);
                UnityPlayer.UnitySendMessage(objName,funName,sendstr);
            }
        };
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        M4399Config config = Config.GetInstance(this).getCustom("m4399", M4399Config.class);
        SingleOperateCenter m4399 = SingleOperateCenter.getInstance();
        MiliLog.d("初始化4399 sdk  ：");
        MiliLog.d("game_key  :  "+config.game_key);
        MiliLog.d("packageName  :  "+getPackageName());

        new OperateCenterConfig
                .Builder(this)
                .setDebugEnabled(BuildConfig.DEBUG)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                .setGameKey(config.game_key)
                .setGameName(getPackageName())
                .build();

		// Runs after the config is built above. The listener's two callbacks cover the end of the
		// payment flow and the decision to deliver goods.
		m4399.init(this, new SingleOperateCenter.SingleRechargeListener() {
            @Override
            public void onRechargeFinished(boolean isSuccess, String info) {
                MiliLog.d("[4399购买] 支付结束:%d %s",isSuccess?0:1,info);
                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                // Sent on both success and failure, so the Unity side's disablePayMask runs
                // whatever the outcome.
                UnityPlayer.UnitySendMessage("MiliSdkUtil","disablePayMask",0+"");
            }

            @Override
            public boolean notifyDeliverGoods(boolean isSuccess, RechargeOrder order) {
                MiliLog.d("[4399购买]  是否发放道具::%d %s",isSuccess?0:1,order.toString());

                if(isSuccess) {

                    MiliLog.d("orderID = "+order.getOrderId());
                    MiliLog.d("iapID = "+order.getGoods());
                    MiliLog.d("currentAmount = "+Double.valueOf(order.getJe()));

                    // The amount is getJe parsed as a double, e.g. "6.00" gives 6.0, with currency
                    // "CNY". A non-numeric value throws NumberFormatException here.
                    PayLogData payLogData = new PayLogData(order.getOrderId(),order.getGoods(),Double.valueOf(order.getJe()),"CNY",0.0,"");
                    MiliControl.GetInstance(MiliControl.context).onTDChargeRequest(payLogData);

                    // 延时上报支付成功
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MiliLog.d("success orderID = "+order.getOrderId());
                            MiliControl.GetInstance(MiliControl.context).onTDChargeSuccess(order.getOrderId());
                        }
                    }, 1000) ;

                }
                // Runs for both outcomes, using the callback from the most recent Buyiap call, if any.
                if (mBuyCallback != null) mBuyCallback.act(isSuccess);

                // The SDK gets back the same flag it passed in.
                return isSuccess;
            }
        });

		MiliLog.d("4399 sdk version : "+ SingleOperateCenter.getVersion());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SingleOperateCenter.getInstance().destroy();
	}

}
