/*
 * Mutable holder of one order's details, filled through setters and read by Pay.
 */
package com.zenvovo.platform.android.game.proxy.pay;

/**
 * 支付参数。Each setter takes one String, so ZenvovoSDKUtils.ParseJsonAndRunMethod can fill it
 * from JSON such as {"setmOrderId":"o1","setmItemAmount":"6"}.
 */
public class ZenvovoPayParams {

    private String mOrderId;
    private String mItemId;
    private String mItemName;
    private String mCurrency;
    /**
     * Parsed from text when it is set, so a bad amount fails inside setmItemAmount rather than
     * later.
     */
    private ZenvovoMoney mItemAmount;
    /**
     * The one setter that takes no String, so the JSON setter form cannot fill it.
     */
    private ZenvovoRoleInfo mRoleInfo;

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * Pay sends this value and the order id to GameViewSDK and reads no other field.
     */
    public String getmItemId() {
        return mItemId;
    }

    public void setmItemId(String itemId) {
        mItemId = itemId;
    }

    public String getmItemName() {
        return mItemName;
    }

    public void setmItemName(String itemName) {
        mItemName = itemName;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String currency) {
        mCurrency = currency;
    }

    public ZenvovoMoney getmItemAmount() {
        return mItemAmount;
    }

    public void setmItemAmount(String itemAmount) {
        mItemAmount = new ZenvovoMoney(itemAmount);
    }

    public ZenvovoRoleInfo getmRoleInfo() {
        return mRoleInfo;
    }

    public void setmRoleInfo(ZenvovoRoleInfo roleInfo) {
        mRoleInfo = roleInfo;
    }
}
