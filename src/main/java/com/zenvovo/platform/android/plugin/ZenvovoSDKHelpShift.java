/*
 * Opens customer support and runs its extra functions through the one plugin name fixed in this
 * class.
 */
package com.zenvovo.platform.android.plugin;

import android.app.Activity;

/**
 * 客服：交给 helpshift 插件
 */
public class ZenvovoSDKHelpShift {

    private static final ZenvovoSDKHelpShift instance = new ZenvovoSDKHelpShift();

    public static ZenvovoSDKHelpShift getInstance() {
        return instance;
    }

    public void showHelpShift(Activity act) {
        ZenvovoPluginHelper.callFunction(act, "helpshift", "showHelpShift");
    }

    /**
     * The plugin gets the tag, the function type and the params array.
     */
    public Object callFunction(Activity act, String tag, String funcType, Object... params) {
        // The params stay one array inside the args, so the plugin receives tag, funcType and that
        // array as three elements.
        return ZenvovoPluginHelper.callFunction(act, "helpshift", "callFunction", tag, funcType, params);
    }
}
