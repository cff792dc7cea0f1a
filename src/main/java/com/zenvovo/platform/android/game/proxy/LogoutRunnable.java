/*
 * Performs one logout on the given activity. If the platform is marked logged in, it asks the
 * session manager to log out with the stored callback and then clears the platform's login state;
 * otherwise it only shows a not-logged-in toast. All inputs are fixed at construction.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.widget.Toast;

import com.zenvovo.platform.android.ZenvovoRUtils;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionManager;

/**
 * 注销任务
 * 
 */
final class LogoutRunnable implements Runnable {

	final ZenvovoPlatformInterface platform;
	private final Activity activity;
	private final IZenvovoSessionManager sessionManager;
	private final IZenvovoSessionCallBack callBack;


	LogoutRunnable(ZenvovoPlatformInterface platform, Activity activity,
			IZenvovoSessionManager sessionManager,
			IZenvovoSessionCallBack callBack) {
		this.platform = platform;
		this.activity = activity;
		this.sessionManager = sessionManager;
		this.callBack = callBack;
	}

	@Override
	public final void run() {

		// When platform.loggedIn is false, only a short toast shows
		// ZENVOVO_NOT_LOGIN_FLAG_TEST, and Logout is not called.
		if (!platform.loggedIn) {
			Toast.makeText(activity, activity.getResources().getString(
					ZenvovoRUtils.string(activity,
							"ZENVOVO_NOT_LOGIN_FLAG_TEST")), Toast.LENGTH_SHORT).show();
		} else {
			sessionManager.Logout(activity, callBack);
			// clearLogin runs right after Logout returns, not when callBack is notified.
			ZenvovoPlatformInterface.clearLogin(platform);
		}
	}
}
