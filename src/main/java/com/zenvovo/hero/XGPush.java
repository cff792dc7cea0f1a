/*
 * Starts the "xinge" push plugin through ZenvovoSDKPush, handing it the access key and a callback
 * that writes each incoming message type to the error log.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.plugin.ZenvovoSDKPush;
import com.zenvovo.platform.android.plugin.callback.IZenvovoPushCallBack;

public class XGPush {

	public static void RegXGPush(Activity activity,String accessKey)
	{
		// The pushed message type is logged and then compared with equalsIgnoreCase, so it must be
		// non-null.
		IZenvovoPushCallBack<String> pushCallBack = new IZenvovoPushCallBack<String>() {
				@Override
				public void onMessageReceived(String type, String message) {
				Log.e("ZenvovoSDKPush","@@@@服务器推送消息是:"+type);
				    if (type.equalsIgnoreCase("success")) {
				}
				else if (type.equalsIgnoreCase("fail")) {
				}
				else if (type.equalsIgnoreCase("message")){
				}
				}
			};


		// startPush receives both values in one Object array, with the key first and the callback
		// second.
		Object[] objs = {accessKey,pushCallBack};
		ZenvovoSDKPush.getInstance().startPush(activity,"xinge",objs);

	}

}
