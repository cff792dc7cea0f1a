/*
 * Opens help screens through ZenvovoSDKHelpShift. The JSON-taking variants decode their input into
 * a one-element argument array and call callFunction with a tag and a function type. ShowHelpShift
 * with JSON always uses the tag "quick", while ShowCustomHelpShift lets the caller choose the tag.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.plugin.ZenvovoSDKHelpShift;

public class HelpShift {
	static String TAG = "HelpShift";

	public static void ShowCustomHelpShift(Activity activity, String helpShiftTag, String funcType, String jsonpackge) {
		Log.e(TAG, "Call ShowHelpShift--" + jsonpackge + " funcType---" + funcType+ " helpShiftTag---"+helpShiftTag);
		Object[] param = new Object[1];
		param[0] = JsonObjectCoder.jsonToParamsContainer(jsonpackge, null);
		ZenvovoSDKHelpShift.getInstance().callFunction(activity, helpShiftTag, funcType, param);
	}

	public static void ShowHelpShift(Activity activity) {
		Log.e(TAG, "Call ShowHelpShift");
		// Plain entry point: it passes no tag, type or parameters.
		ZenvovoSDKHelpShift.getInstance().showHelpShift(activity);
	}

	public static void ShowHelpShift(Activity activity, String jsonpackge, String funcType) {
		Log.e(TAG, "Call ShowHelpShift--" + jsonpackge + " funcType---" + funcType);
		Object[] param = new Object[1];
		param[0] = JsonObjectCoder.jsonToParamsContainer(jsonpackge, null);
		ZenvovoSDKHelpShift.getInstance().callFunction(activity, "quick", funcType, param);
	}

}
