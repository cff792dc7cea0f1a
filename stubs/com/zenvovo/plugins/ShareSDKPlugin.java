package com.zenvovo.plugins;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.IZenvovoCallBack;
import com.zenvovo.platform.android.game.proxy.ZenvovoException;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;

/**
 * STAND-IN for ShareSDK behind the plugin name sharesdk, which posts to social networks. This one
 * logs the share (tag "ShareSDK"); a share succeeds only with an image.
 */
public class ShareSDKPlugin {

    private static final String TAG = "ShareSDK";

    /**
     * args: the share type, the params and a callback, which may be null.
     */
    @SuppressWarnings("unchecked")
    public void share(Activity act, Object... args) {
        String image = ((ParamsContainer) args[1]).getString("image");
        IZenvovoCallBack<String> callBack = (IZenvovoCallBack<String>) args[2];
        boolean shared = !TextUtils.isEmpty(image);
        Log.i(TAG, args[0] + (shared ? " shared " + image : " not shared: no image"));
        if (callBack != null && shared) {
            callBack.onSuccess(image);
        } else if (callBack != null) {
            callBack.onError(new ZenvovoException("no image"));
        }
    }
}
