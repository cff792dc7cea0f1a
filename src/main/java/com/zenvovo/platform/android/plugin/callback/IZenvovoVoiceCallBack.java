/*
 * Callback through which a voice plugin hands over each event with its payload.
 */
package com.zenvovo.platform.android.plugin.callback;

/**
 * 语音插件的回调：事件名与内容
 */
public interface IZenvovoVoiceCallBack<T> {

    void onTalkResponse(String eventName, T response);
}
