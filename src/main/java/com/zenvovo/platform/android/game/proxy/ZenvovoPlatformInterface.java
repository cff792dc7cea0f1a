/*
 * Base of the proxy that drives login, logout and pay through the channel. The session manager
 * reports back to this object, which updates loggedIn and then forwards each event to the game's
 * sessionCallBack. Pay results go from GameViewSDK's purchase callback to payCallBack. The
 * subclass's Init sets both callback fields, so it must run before Login, Logout or Pay.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;

import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionManager;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.gv.sdk.GameViewSDK;
import com.gv.utils.PurchaseCallBack;

/**
 * 渠道平台接口：登录状态、登录、注销与支付。It takes the session manager's answers, keeps the
 * login state and hands each answer on to the game's session callback.
 */
public class ZenvovoPlatformInterface implements IZenvovoSessionCallBack {

    /**
     * True while a user is logged in.
     */
    boolean loggedIn;
    protected IZenvovoSessionCallBack sessionCallBack;
    protected IZenvovoPayCallBack payCallBack;
    /**
     * Each instance has its own session manager, and this object is the callback for all of its
     * answers.
     */
    private final IZenvovoSessionManager sessionManager = new ZenvovoSessionManagerImpl();

    /**
     * Clears the login once LogoutRunnable has logged out.
     */
    static void clearLogin(ZenvovoPlatformInterface platform) {
        platform.loggedIn = false;
    }

    public void Login(Activity act) {
        // Passes this object rather than the game's callback, so the login state is updated before
        // the game hears of the login.
        sessionManager.Login(act, this);
    }

    /**
     * Runs on the UI thread, since a user who is not logged in gets a toast.
     */
    public void Logout(Activity act) {
        // The callback is captured as it is now; a later change to sessionCallBack does not reach
        // this runnable.
        act.runOnUiThread(new LogoutRunnable(this, act, sessionManager, sessionCallBack));
    }

    /**
     * GameViewSDK's billing answers later; the pay callback gets the game's order id, and on
     * success the channel's order id too.
     */
    public void Pay(Activity act, final ZenvovoPayParams payParams) {
        GameViewSDK.getInstance().pay(act, payParams.getmItemId(), payParams.getmOrderId(), new PurchaseCallBack() {
            @Override
            public void callBack(boolean paid, String cpOrder, String orderId) {
                // cpOrder is the game's order id echoed back, and extrasParams is always empty
                // here.
                if (paid) {
                    payCallBack.onSuccess(cpOrder, orderId, "");
                } else {
                    payCallBack.onFail(cpOrder);
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(ZenvovoSession zenvovoSession) {
        loggedIn = true;
        sessionCallBack.onLoginSuccess(zenvovoSession);
    }

    @Override
    public void onLoginCancel() {
        sessionCallBack.onLoginCancel();
    }

    @Override
    public void onLoginFailed(String msg) {
        sessionCallBack.onLoginFailed(msg);
    }

    @Override
    public void onLogout() {
        sessionCallBack.onLogout();
    }

    @Override
    public void onSwitchAccount(ZenvovoSession zenvovoSession) {
        // A switched account counts as logged in, the same as a fresh login.
        loggedIn = true;
        sessionCallBack.onSwitchAccount(zenvovoSession);
    }
}
