/*
 * Contract for the channel's activity stub, which receives the game activity's lifecycle events,
 * results, permission answers and init, and runs extra functions by name.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;

/**
 * 渠道的activity代理桩：初始化、生命周期与扩展函数
 */
public interface IZenvovoActivityStub {

    void onCreate(Activity act);

    void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onRestart(Activity act);

    void onStart(Activity act);

    void onResume(Activity act);

    void onPause(Activity act);

    void onStop(Activity act);

    void onDestroy(Activity act);

    void onSaveInstanceState(Bundle bundle);

    void onConfigurationChanged(Activity act, Configuration config);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Runs a channel function chosen by name with free-form arguments and returns whatever that
     * function yields.
     */
    Object callFunction(Activity act, String methodName, Object... objects);

    /**
     * Gets the game's init, session and pay callbacks so the channel can report back to each of
     * them.
     */
    void applicationInit(Activity act, IZenvovoInitCallBack initCallBack, IZenvovoSessionCallBack iZenvovoSessionCallBack, IZenvovoPayCallBack iZenvovoPayCallBack);
}
