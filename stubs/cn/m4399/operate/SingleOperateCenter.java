package cn.m4399.operate;

import android.content.Context;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

/**
 * Stand-in for the 4399 single-player operate SDK (a billing service, not rebuilt here). A recharge
 * makes an order from its arguments and answers through the listener: unpaid, unless a test's own
 * call to setAnswerPaid(true) says otherwise.
 */
public class SingleOperateCenter {
    public static final String TAG = "SingleOperateCenter";

    private static SingleOperateCenter instance;

    private SingleRechargeListener listener;
    private boolean supportExcess;
    private boolean answerPaid;
    private int orders;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean isSuccess, String info);

        boolean notifyDeliverGoods(boolean isSuccess, RechargeOrder rechargeOrder);
    }

    public static synchronized SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void init(Context context, SingleRechargeListener listener) {
        OperateCenterConfig config = OperateCenterConfig.current;
        Log.i(TAG, "init game_key=" + config.gameKey + " game=" + config.gameName);
        this.listener = listener;
    }

    public void setSupportExcess(boolean supportExcess) {
        this.supportExcess = supportExcess;
    }

    /**
     * For tests only: whether the next recharges are answered as paid.
     */
    public void setAnswerPaid(boolean answerPaid) {
        this.answerPaid = answerPaid;
    }

    public void recharge(Context context, String je, String goods, String appName) {
        RechargeOrder order = new RechargeOrder(OperateCenterConfig.current.gameKey + "-" + (++orders), je, goods);
        Log.i(TAG, "recharge " + order + " in " + appName + " excess=" + supportExcess);
        boolean delivered = listener.notifyDeliverGoods(answerPaid, order);
        listener.onRechargeFinished(answerPaid,
                (answerPaid ? "paid " : "unpaid ") + je + " for " + goods + (delivered ? ", delivered" : ""));
    }

    public void destroy() {
        Log.i(TAG, "destroy");
        listener = null;
        instance = null;
    }
}
