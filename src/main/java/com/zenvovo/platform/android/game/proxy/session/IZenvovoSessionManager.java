/*
 * Channel login contract; each call reports its result through the callback it is given.
 */
package com.zenvovo.platform.android.game.proxy.session;

import android.app.Activity;

/**
 * 渠道的登录管理
 */
public interface IZenvovoSessionManager {

    void Login(Activity act, IZenvovoSessionCallBack callBack);

    void Logout(Activity act, IZenvovoSessionCallBack callBack);
}
