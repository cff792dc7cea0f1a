/*
 * Told when init succeeds, or given a message when it fails.
 */
package com.zenvovo.platform.android.game.proxy.init;

/**
 * 初始化回调
 */
public interface IZenvovoInitCallBack {

    void onInitSuccess();

    void onInitFailure(String msg);
}
