package cn.m4399.recharge;

/**
 * Stand-in for the 4399 operate SDK's recharge order: its id, its amount (je) and its goods.
 */
public class RechargeOrder {
    private final String orderId;
    private final String je;
    private final String goods;

    public RechargeOrder(String orderId, String je, String goods) {
        this.orderId = orderId;
        this.je = je;
        this.goods = goods;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getJe() {
        return je;
    }

    public String getGoods() {
        return goods;
    }

    @Override
    public String toString() {
        return "RechargeOrder{" + orderId + ", je=" + je + ", goods=" + goods + "}";
    }
}
