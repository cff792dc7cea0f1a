/*
 * Voice chat facade over plugins. Room calls go to the one plugin the caller names, while activity
 * events fan out to every plugin of type voice, with each class instance called once. Plugin
 * functions receive the event's values inside their Object array.
 */
package com.zenvovo.platform.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 语音：房间交给指定的语音插件，生命周期交给每个语音插件
 */
public class ZenvovoSDKVoice {

    private static final ZenvovoSDKVoice instance = new ZenvovoSDKVoice();

    public static ZenvovoSDKVoice getInstance() {
        return instance;
    }

    public void joinVoiceRoom(String plugin, Object... objects) {
        // No activity is passed, so this relies on the config already being loaded.
        ZenvovoPluginHelper.callFunction(null, plugin, "joinVoiceRoom", objects);
    }

    public void leaveAllVoiceRoom(String plugin) {
        ZenvovoPluginHelper.callFunction(null, plugin, "leaveAllVoiceRoom");
    }

    public void onNewIntent(Intent intent) {
        ZenvovoPluginHelper.callEach(null, "voice", "onNewIntent", intent);
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        // The ints are boxed into the Object array, e.g. request 3 and result -1 arrive as args
        // {3, -1, data}.
        ZenvovoPluginHelper.callEach(act, "voice", "onActivityResult", requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Activity act, Configuration newConfig) {
        ZenvovoPluginHelper.callEach(act, "voice", "onConfigurationChanged", newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Also runs with no activity; the state bundle is the only argument.
        ZenvovoPluginHelper.callEach(null, "voice", "onSaveInstanceState", outState);
    }

    public void onStart(Activity act) {
        ZenvovoPluginHelper.callEach(act, "voice", "onStart");
    }

    public void onRestart(Activity act) {
        ZenvovoPluginHelper.callEach(act, "voice", "onRestart");
    }

    public void onResume(Activity act) {
        ZenvovoPluginHelper.callEach(act, "voice", "onResume");
    }

    public void onPause(Activity act) {
        ZenvovoPluginHelper.callEach(act, "voice", "onPause");
    }

    public void onStop(Activity act) {
        ZenvovoPluginHelper.callEach(act, "voice", "onStop");
    }

    public void onDestroy(Activity act) {
        ZenvovoPluginHelper.callEach(act, "voice", "onDestroy");
    }
}
