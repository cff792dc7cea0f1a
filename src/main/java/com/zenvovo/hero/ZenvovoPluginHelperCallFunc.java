/*
 * Generic bridges that let callers run any named function, either on the custom manager instance
 * or on a plugin named by sdkName, with arguments decoded from JSON. ExpandCustomManagerFunc wraps
 * the decoded container in a one-element array and casts the result to String, while ExpandFunc
 * passes the container directly and returns the raw result.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.ZenvovoCustomManagerImpl;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.ZenvovoPluginHelper;

public class ZenvovoPluginHelperCallFunc {
	static String TAG = "ZenvovoPluginHelperCallFunc";

	public static String ExpandCustomManagerFunc(Activity activity, String funcName, String jsonpackge) {
		Log.e(TAG, String.format("ExpandCustomManagerFunc: funcName=%s, json=%s", funcName, jsonpackge));
		Object[] arrayObject = new Object[1];
		arrayObject[0] =  JsonObjectCoder.jsonToParamsContainer(jsonpackge, null);
		// The cast lets a null result through as null, but any non-String result throws
		// ClassCastException.
		return (String) ZenvovoPluginHelper.callFunction(activity, ZenvovoCustomManagerImpl.getInstance(), funcName,
				arrayObject);
	}

	public static Object ExpandFunc(Activity activity, String sdkName, String funcName, String jsonpackge) {
		Log.e(TAG, String.format("ExpandFunc: sdkName=%s funcName=%s, json=%s", sdkName, funcName, jsonpackge));
		ParamsContainer paramsContainer =  JsonObjectCoder.jsonToParamsContainer(jsonpackge, null);
		// The container is passed on its own here, not wrapped in an Object array as in
		// ExpandCustomManagerFunc.
		return ZenvovoPluginHelper.callFunction(activity, sdkName, funcName,
				paramsContainer);
	}
}
