package com.gv.utils;

/**
 * STAND-IN type of the GameView channel SDK: the answer of a purchase, or a purchase that the
 * inventory holds. orderId is the channel's order, null when nothing was paid.
 */
public interface PurchaseCallBack {

    void callBack(boolean paid, String cpOrder, String orderId);
}
