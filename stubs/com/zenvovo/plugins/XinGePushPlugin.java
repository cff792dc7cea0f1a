package com.zenvovo.plugins;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvovo.platform.android.plugin.callback.IZenvovoPushCallBack;

import java.util.UUID;

/**
 * STAND-IN for the XinGe push SDK behind the plugin name xinge, which registers the device with
 * its push server. This one registers it under the access key: the callback gets "success" and
 * the device token, or "fail" without a key.
 */
public class XinGePushPlugin {

    /**
     * args: the access key and the callback.
     */
    @SuppressWarnings("unchecked")
    public void startPush(Activity act, Object... args) {
        String accessKey = (String) args[0];
        IZenvovoPushCallBack<String> callBack = (IZenvovoPushCallBack<String>) args[1];
        if (TextUtils.isEmpty(accessKey)) {
            callBack.onMessageReceived("fail", "no access key");
        } else {
            String device = act.getPackageName() + "/" + accessKey;
            callBack.onMessageReceived("success", UUID.nameUUIDFromBytes(device.getBytes()).toString());
        }
    }
}
