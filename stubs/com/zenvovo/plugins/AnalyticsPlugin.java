package com.zenvovo.plugins;

import android.app.Activity;
import android.util.Log;

/**
 * STAND-IN for the analytics SDKs behind the plugin names appsflyer, reyun, reyun_game and ats,
 * which send events to their servers. This one logs each event with its params (tag "Analytics").
 */
public class AnalyticsPlugin {

    private static final String TAG = "Analytics";

    /**
     * args: the plugin name, the event and its params.
     */
    public void logEvent(Activity act, Object... args) {
        Log.i(TAG, args[0] + " " + args[1] + " " + args[2]);
    }

    public void startSession(Activity act, Object... args) {
        Log.i(TAG, "startSession");
    }

    public void stopSession(Activity act, Object... args) {
        Log.i(TAG, "stopSession");
    }
}
