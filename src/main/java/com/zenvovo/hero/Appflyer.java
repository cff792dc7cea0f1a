/*
 * Static bridge that sends game analytics events and custom SDK calls to the platform plugin
 * layer. Most Event* methods build a ParamsContainer with fixed keys plus a "usermark" value and
 * pass it to one of the LogEvent overloads. Those overloads hand the container to
 * ZenvovoSDKAnalytics under the channel name held in the shared static _analyticsType.
 * SetAnalyticsType changes that channel for every later event, and also the value EventPay stores
 * under purchase_success. OnResume and OnPause start and stop the analytics session, and JSON
 * strings from callers are turned into ParamsContainer objects by JsonObjectCoder before dispatch.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.ZenvovoCustomManagerImpl;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.ZenvovoPluginHelper;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;
import com.zenvovo.platform.android.plugin.analytics.ZenvovoAnalyticsEventKey;
import com.zenvovo.platform.android.plugin.analytics.ZenvovoAnalyticsEventType;

public class Appflyer {
    /**
     * Channel name passed as the first argument of every logEvent call in this class; it is
     * static, so a change made by any caller affects all of them.
     */
    private static String _analyticsType = "appsflyer";

    public static void BindLoginPanel(Activity activity) {
        Log.e(Appflyer.class.getName(), "BindLoginPanel: showZenvovoAccount");
		
		// Asks the plugin helper to run the function named showZenvovoAccount on the custom
		// manager instance, passing no arguments.
		ZenvovoPluginHelper.callFunction(activity, ZenvovoCustomManagerImpl.getInstance(), "showZenvovoAccount");
	}
	
	public static void CustomManagerAppflyer(Activity activity, String funcName, String jsonpackge) {
		Log.e("Appflyer", jsonpackge);
		Object[] arrayObject = new Object[1];
		// The JSON is decoded into one ParamsContainer, which is the only argument. Malformed JSON
		// gives an empty container rather than an exception, because jsonToParamsContainer catches
		// JSONException.
		arrayObject[0] =  JsonObjectCoder.jsonToParamsContainer(jsonpackge,null);
		ZenvovoPluginHelper.callFunction(activity, ZenvovoCustomManagerImpl.getInstance(), funcName, arrayObject);
	}

    public static void EventCreateRole(String userMark, String rolename) {
        ParamsContainer paramsContainer = new ParamsContainer();
        paramsContainer.put(ZenvovoAnalyticsEventKey.create_role, rolename);
        // New roles are always recorded at level 1.
        paramsContainer.put(ZenvovoAnalyticsEventKey.level, 1);
        paramsContainer.put("usermark", userMark);
        LogEvent(ZenvovoAnalyticsEventType.create_role, paramsContainer);
    }

    public static void EventLevelUp(String userMark, String level) {
        ParamsContainer paramsContainer = new ParamsContainer();
        paramsContainer.put("usermark", userMark);
        // The level_achieved key holds the literal text "level_achieved"; the real level goes
        // under the level key, as the caller's string.
        paramsContainer.put(ZenvovoAnalyticsEventKey.level_achieved, "level_achieved");
        paramsContainer.put(ZenvovoAnalyticsEventKey.level, level);

        LogEvent(ZenvovoAnalyticsEventType.level_achieved, paramsContainer);
    }

    public static void EventLogin(String userMark) {
        ParamsContainer paramsContainer = new ParamsContainer();
        paramsContainer.put("usermark", userMark);
        paramsContainer.put(ZenvovoAnalyticsEventKey.login, "login");

        // Uses the String overload with the literal name "login" rather than an event-type enum.
        LogEvent("login", paramsContainer);
    }

    public static void EventPay(String userMark, String purchase_revenue, String purchase_content_type,
                                String purchase_content_id, String purchase_currency) {
        ParamsContainer paramsContainer = new ParamsContainer();
        paramsContainer.put("usermark", userMark);
        // Holds the current channel name, so after SetAnalyticsType("x") this value becomes "x".
        paramsContainer.put(ZenvovoAnalyticsEventKey.purchase_success, _analyticsType);
        paramsContainer.put(ZenvovoAnalyticsEventKey.purchase_revenue, purchase_revenue);
        paramsContainer.put(ZenvovoAnalyticsEventKey.purchase_content_type, purchase_content_type);
        paramsContainer.put(ZenvovoAnalyticsEventKey.purchase_content_id, purchase_content_id);
        paramsContainer.put(ZenvovoAnalyticsEventKey.purchase_currency, purchase_currency);

        LogEvent(ZenvovoAnalyticsEventType.purchase_success, paramsContainer);
    }

    public static void EventTutorial(String userMark, String p1, String p2, String p3) {
        ParamsContainer paramsContainer = new ParamsContainer();
        paramsContainer.put(ZenvovoAnalyticsEventKey.tutorial_completed,
                String.format("%s_%s_%s", p3, p1, p2));
        LogEvent(ZenvovoAnalyticsEventType.tutorial_completed, paramsContainer);
    }

    public static void LogEvent(ZenvovoAnalyticsEventType eventName, ParamsContainer extraParams) {
        ZenvovoSDKAnalytics.getInstance().logEvent(_analyticsType, eventName.toString(), extraParams);
        Log.e(Appflyer.class.getName(), "LogEvent：" + eventName.toString());
    }

    public static void LogEvent(String eventName, ParamsContainer extraParams) {
        ZenvovoSDKAnalytics.getInstance().logEvent(_analyticsType, eventName, extraParams);
        Log.e(Appflyer.class.getName(), "LogEvent：" + eventName);
    }

    /**
     * Unlike the other overloads, this one decodes its extras from JSON and writes no log line.
     */
    public static void LogEvent(String eventName, String extraParams) {
        ParamsContainer pc = JsonObjectCoder.jsonToParamsContainer(extraParams, null);
        ZenvovoSDKAnalytics.getInstance().logEvent(_analyticsType, eventName, pc);
    }

    public static void OnPause() {
        // Paired with OnResume: the session is stopped here and started again there, so the two
        // calls are meant to follow the activity's pause and resume.
        ZenvovoSDKAnalytics.getInstance().stopSession();
        Log.e(Appflyer.class.getName(), "OnPause");
    }

    public static void OnResume() {
        ZenvovoSDKAnalytics.getInstance().startSession();
        Log.e(Appflyer.class.getName(), "OnResume");
    }

    public static void SetAnalyticsType(String name) {
        // Takes effect for every event logged after this call, including the purchase_success
        // value in EventPay.
        _analyticsType = name;
    }
}
