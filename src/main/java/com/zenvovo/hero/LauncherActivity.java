/*
 * Entry activity that starts the game SDK and, once initialization succeeds, launches
 * UnityPlayerActivity. During initialization it registers session and payment callbacks. Each
 * callback turns an SDK event into a small JSON payload plus a CallbackType and ResultCode pair,
 * and sends them through UnityPlayerActivity.sendMsg2Unity to the object named by
 * UnityPlayerActivity.mGameObject. A successful login also stores the session in the static
 * UnityPlayerActivity.mSession.
 */
package com.zenvovo.hero;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.zenvovo.hero.ZenvovoSDKUtils.CallbackType;
import com.zenvovo.hero.ZenvovoSDKUtils.ResultCode;
import com.zenvovo.platform.android.ZenvovoGameSdkProxy;
import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class LauncherActivity extends Activity {
	private String TAG = getClass().getName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this comes ahead of
		// super.onCreate and all other window setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		// Uses a 16-bit RGB pixel format for the window surface.
		getWindow().setFormat(PixelFormat.RGB_565);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Starts SDK initialization only after the window has been fully configured.
		doInit();
	}

	private void doInit() {
		ZenvovoGameSdkProxy.getInstance().Init(this, new IZenvovoInitCallBack() {
			@Override
			public void onInitSuccess() {
				Intent intent = new Intent();   
				intent.setClass(LauncherActivity.this, UnityPlayerActivity.class);    
				// NEW_TASK together with CLEAR_TASK clears any existing task for
				// UnityPlayerActivity before it starts, so it becomes the root of its task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  
				startActivity(intent);
			}

			@Override
			public void onInitFailure(String msg) {
			}
		}, new IZenvovoSessionCallBack() {

			@Override
			public void onSwitchAccount(ZenvovoSession zenvovoSession) {
				Log.e(TAG, "------onSwitchAccount");
				JSONObject jobject = new JSONObject();
				try {
					
					jobject.put("SwitchAccount", "onSwitchAccount");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sends {"SwitchAccount":"onSwitchAccount"} with SwitchAccountCallback and
				// Success; the new session is not forwarded here.
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.SwitchAccountCallback, ResultCode.Success.toString(), jobject.toString());
			}

			@Override
			public void onLoginSuccess(ZenvovoSession zenvovoSession) {
				Log.e(TAG, "-------onLoginSuccess");
				Log.e(TAG, "-------session");

				// Stored before the message is sent, so the session is already in place when the
				// login message goes out.
				UnityPlayerActivity.mSession = zenvovoSession;
				JSONObject jobject = new JSONObject();
				try {
					// Payload looks like {"username":...,"userID":...,"token":...}. If a put
					// fails, the stack trace is printed and whatever was built so far is still
					// sent.
					jobject.put("username", zenvovoSession.getmUsername());
					jobject.put("userID", zenvovoSession.getmUserID());
					jobject.put("token", zenvovoSession.getmToken());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.LoginCallback, ResultCode.Success.toString(), jobject.toString());
			}

			@Override
			public void onLoginFailed(String msg) {
				Log.e(TAG, "paramString:" + msg);
				Log.e(TAG, "------onLoginFailed");
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("Login", "onLoginFailed");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The failure text in msg is only logged; Unity gets the fixed payload with the
				// Fail code.
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.LoginCallback, ResultCode.Fail.toString(), jobject.toString());
			}

			@Override
			public void onLoginCancel() {
				Log.e(TAG, "------onLoginCancel");
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("Login", "onLoginCancel");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Cancellation uses the same LoginCallback type as success and failure; only the
				// ResultCode tells them apart.
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.LoginCallback, ResultCode.Cancel.toString(), jobject.toString());
			}

			@Override
			public void onLogout() {
				Log.e(TAG, "------onLogout");
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("Logout", "onLogout");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A logout is reported as LogoutCallback with Success.
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.LogoutCallback, ResultCode.Success.toString(), jobject.toString());
			}
		}, new IZenvovoPayCallBack() {
			@Override
			public void onSuccess(String cpOrder, String sdkOrder, String extrasParams) {
				Log.e(TAG, "IZenvovoPayCallBack onSuccess");
				Log.e(TAG, "cpOrder:" + cpOrder);
				Log.e(TAG, "sdkOrder:" + sdkOrder);
				// Both order ids and the extras are only logged; Unity receives just the fixed
				// {"pay":"onSuccess"} payload.
				Log.e(TAG, "extrasParams:" + extrasParams);
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("pay", "onSuccess");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.PayCallback, ResultCode.Success.toString(), jobject.toString());
			}

			@Override
			public void onFail(String cpOrder) {
				Log.e(TAG, "IZenvovoPayCallBack onFail");
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("pay", "onFail");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.PayCallback, ResultCode.Fail.toString(), jobject.toString());
			}

			@Override
			public void onCancel(String cpOrder) {
				Log.e(TAG, "IZenvovoPayCallBack onCancel");
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("pay", "onCancel");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.PayCallback, ResultCode.Cancel.toString(), jobject.toString());
			}

			@Override
			public void onClosePayPage(String cpOrder, String sdkOrder, String extrasParams) {
				JSONObject jobject = new JSONObject();
				try {
					jobject.put("pay", "onClosePayPage");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Closing the pay page is reported with Unknown rather than Success, Fail or
				// Cancel.
				UnityPlayerActivity.sendMsg2Unity(UnityPlayerActivity.mGameObject, CallbackType.PayCallback, ResultCode.Unknown.toString(), jobject.toString());
			}
		});
	}
}
