/*
 * Session manager backed by GameViewSDK. Login turns the SDK's user id, name and token into a
 * ZenvovoSession for the callback. Logout reports the logout right after asking the SDK to log
 * out.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;

import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionManager;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.gv.sdk.GameViewSDK;
import com.gv.utils.LoginCallBack;

/**
 * 渠道登录管理的实现：GameViewSDK 的登录与注销
 */
public class ZenvovoSessionManagerImpl implements IZenvovoSessionManager {

    @Override
    public void Login(Activity act, final IZenvovoSessionCallBack callBack) {
        // This SDK callback has one method, so only a successful login is ever reported from here.
        GameViewSDK.getInstance().login(act, new LoginCallBack() {
            @Override
            public void callBack(String userId, String userName, String token) {
                // The channel's user is also the platform's user.
                callBack.onLoginSuccess(new ZenvovoSession(userName, userId, token, userId, userName));
            }
        });
    }

    @Override
    public void Logout(Activity act, IZenvovoSessionCallBack callBack) {
        GameViewSDK.getInstance().logout(act);
        // Reported as soon as the SDK's logout call returns.
        callBack.onLogout();
    }
}
