/*
 * Shares through a plugin named after the share channel constant, giving it the share type's name,
 * the params and an optional callback.
 */
package com.zenvovo.platform.android.plugin;

import com.zenvovo.platform.android.game.proxy.IZenvovoCallBack;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareChannelType;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareType;

/**
 * 分享：交给以渠道命名的分享插件
 */
public class ZenvovoSDKShare {

    private static final ZenvovoSDKShare instance = new ZenvovoSDKShare();

    public static ZenvovoSDKShare getInstance() {
        return instance;
    }

    /**
     * The callback may be null.
     */
    public void share(ZenvovoShareChannelType channel, ZenvovoShareType type, ParamsContainer params, IZenvovoCallBack<String> callBack) {
        // Runs with no activity, so the plugin gets null for it and the config must already be
        // loaded.
        ZenvovoPluginHelper.callFunction(null, channel.name(), "share", type.name(), params, callBack);
    }
}
