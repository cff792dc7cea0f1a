/*
 * Receives the notices text on success, or a reason message on failure.
 */
package com.zenvovo.platform.android.game.proxy.init;

/**
 * 公告列表回调
 */
public interface IPlatformNoticeListCallBack {

    void onSuccess(String noticeListCallBackMess);

    void onFailure(String noticeListCallBackMess);
}
