/*
 * Session events sent to the game; ZenvovoPlatformInterface implements it as well, to relay them
 * and track the login.
 */
package com.zenvovo.platform.android.game.proxy.session;

/**
 * 登录、注销与切换账号的回调
 */
public interface IZenvovoSessionCallBack {

    void onLoginSuccess(ZenvovoSession zenvovoSession);

    void onLoginCancel();

    void onLoginFailed(String msg);

    void onLogout();

    void onSwitchAccount(ZenvovoSession zenvovoSession);
}
