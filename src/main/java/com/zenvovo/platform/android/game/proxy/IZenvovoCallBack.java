/*
 * Generic callback that gets a typed result on success or a ZenvovoException on error.
 */
package com.zenvovo.platform.android.game.proxy;

/**
 * 通用回调
 */
public interface IZenvovoCallBack<T> {

    void onSuccess(T response);

    void onError(ZenvovoException e);
}
