/*
 * Pay outcome callback; every method gets the game's order id, and success also gets the channel's
 * order id and extra text.
 */
package com.zenvovo.platform.android.game.proxy.pay;

/**
 * 支付回调
 */
public interface IZenvovoPayCallBack {

    void onSuccess(String cpOrder, String sdkOrder, String extrasParams);

    void onFail(String cpOrder);

    void onCancel(String cpOrder);

    void onClosePayPage(String cpOrder, String sdkOrder, String extrasParams);
}
