/*
 * Abstract layer between the platform interface and the concrete proxy. Its static getInstance
 * returns ZenvovoGameSdkProxy's singleton, and BaseInitSuccess relays the channel's finished init
 * to the game.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.ZenvovoGameSdkProxy;
import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;

/**
 * 平台代理的基类。Its one instance is ZenvovoGameSdkProxy's.
 */
public abstract class BaseZenvovoGameSdkProxy extends ZenvovoPlatformInterface {

    public static BaseZenvovoGameSdkProxy getInstance() {
        return ZenvovoGameSdkProxy.getInstance();
    }

    /**
     * The channel's init is done: the game's init callback is told.
     */
    public void BaseInitSuccess(Activity act, IZenvovoInitCallBack initCallBack) {
        Log.e("BaseZenvovoGameSdkProxy", "****init success");
        initCallBack.onInitSuccess();
    }
}
