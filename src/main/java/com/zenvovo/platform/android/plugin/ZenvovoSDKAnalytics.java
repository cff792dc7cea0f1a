/*
 * Sends analytics calls to plugins. A single event goes to the plugin whose name equals the type,
 * and session start and stop go to every plugin of type analytics.
 */
package com.zenvovo.platform.android.plugin;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;

/**
 * 统计：事件交给以 type 命名的统计插件，会话交给每个统计插件
 */
public class ZenvovoSDKAnalytics {

    private static final ZenvovoSDKAnalytics instance = new ZenvovoSDKAnalytics();

    public static ZenvovoSDKAnalytics getInstance() {
        return instance;
    }

    /**
     * The plugin gets the type too, since several types may share one plugin.
     */
    public void logEvent(String type, String eventName, ParamsContainer params) {
        // No activity is passed, so the config must already have been loaded by an earlier call.
        ZenvovoPluginHelper.callFunction(null, type, "logEvent", type, eventName, params);
    }

    public void startSession() {
        ZenvovoPluginHelper.callEach(null, "analytics", "startSession");
    }

    public void stopSession() {
        ZenvovoPluginHelper.callEach(null, "analytics", "stopSession");
    }
}
