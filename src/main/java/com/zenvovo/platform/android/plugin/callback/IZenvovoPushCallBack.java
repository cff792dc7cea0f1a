/*
 * Callback through which a push plugin hands over each message, typed by a string.
 */
package com.zenvovo.platform.android.plugin.callback;

/**
 * 推送插件的回调：消息类型与内容
 */
public interface IZenvovoPushCallBack<T> {

    void onMessageReceived(String type, T message);
}
