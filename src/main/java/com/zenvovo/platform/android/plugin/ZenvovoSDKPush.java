/*
 * Starts push through the plugin the caller names and passes the arguments on unchanged.
 */
package com.zenvovo.platform.android.plugin;

import android.app.Activity;

/**
 * 推送：交给指定的推送插件
 */
public class ZenvovoSDKPush {

    private static final ZenvovoSDKPush instance = new ZenvovoSDKPush();

    public static ZenvovoSDKPush getInstance() {
        return instance;
    }

    public void startPush(Activity act, String plugin, Object... objects) {
        ZenvovoPluginHelper.callFunction(act, plugin, "startPush", objects);
    }
}
