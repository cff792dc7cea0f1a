/*
 * Forwards a share request to the plugin helper and relays the result to Unity through the
 * FacebookShareCallback message. The called function gets two arguments: the JSON decoded into a
 * ParamsContainer, and a callback that prefixes the response with "1_" on success or prefixes the
 * error message with "0_" on failure.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.ZenvovoCustomManagerImpl;
import com.zenvovo.platform.android.game.proxy.ZenvovoException;
import com.zenvovo.platform.android.game.proxy.IZenvovoCallBack;
import com.zenvovo.platform.android.plugin.ZenvovoPluginHelper;

public class Facebook {
	static String TAG = "ZenvovoFacebook";
	static String CALLBACK_FUNC = "FacebookShareCallback";

	public static void Share(Activity activity, String jsonpackge, String funcName) {
		Log.e(TAG, "----Facebook Share--" + jsonpackge);
		IZenvovoCallBack<String> callback = new IZenvovoCallBack<String>() {

			@Override
			public void onError(ZenvovoException e) {
				Log.e(TAG, "----friendList--error,error:" + e.getMessage());
				// The error text follows the prefix, so an exception message "timeout" is sent as
				// "0_timeout".
				UnityPlayerActivity.SendMessage(CALLBACK_FUNC, "0_" + e.getMessage());
			}

			@Override
			public void onSuccess(String response) {
				Log.e(TAG, "****friendList--success,response:" + response);
				UnityPlayerActivity.SendMessage(CALLBACK_FUNC, "1_" + response);
			}
		};

		// Argument order matters to the called function: the params container comes first and the
		// callback second.
		Object[] arrayObject = new Object[2];
		arrayObject[0] = JsonObjectCoder.jsonToParamsContainer(jsonpackge, null);
		arrayObject[1] = callback;
		ZenvovoPluginHelper.callFunction(activity, ZenvovoCustomManagerImpl.getInstance(), funcName, arrayObject);
	}
}
