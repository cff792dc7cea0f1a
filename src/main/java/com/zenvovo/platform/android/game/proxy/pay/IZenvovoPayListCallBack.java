/*
 * Receives the pay list text, or a message saying why there is none.
 */
package com.zenvovo.platform.android.game.proxy.pay;

/**
 * 支付列表回调
 */
public interface IZenvovoPayListCallBack {

    void onSuccess(String payList);

    void onFail(String msg);
}
