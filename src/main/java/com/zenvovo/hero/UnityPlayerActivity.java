/*
 * Connects a Unity game to a native game SDK and its analytics, share and voice plugins. Unity
 * calls public methods such as ClientToSDK, SetDatas and CallShare, and these forward to the
 * ZenvovoGameSdkProxy singleton. The SDK answers through callbacks that build a small JSON string
 * and send it to the Unity object named by mGameObject, as one underscore-joined message. The
 * static mSession, stored on login, and the _payParams and _payPrice fields written by doPay are
 * read later by the payment, data and analytics calls. The activity lifecycle and input events are
 * forwarded to the UnityPlayer, to the SDK proxy (only while a network is available) and to the
 * voice plugin.
 */
package com.zenvovo.hero;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.zenvovo.hero.ZenvovoSDKUtils.CallbackType;
import com.zenvovo.hero.ZenvovoSDKUtils.RequestOptType;
import com.zenvovo.hero.ZenvovoSDKUtils.ResultCode;
import com.zenvovo.platform.android.ZenvovoGameSdkProxy;
import com.zenvovo.platform.android.event.ZenvovoEventPublisher;
import com.zenvovo.platform.android.event.ZenvovoSDKEventReceiver;
import com.zenvovo.platform.android.event.Subscribe;
import com.zenvovo.platform.android.game.proxy.ZenvovoCustomManagerImpl;
import com.zenvovo.platform.android.game.proxy.data.ZenvovoDataTypes;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitCallBack;
import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.init.IPlatformNoticeListCallBack;
import com.zenvovo.platform.android.game.proxy.init.PlatformParamsType;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoRoleInfo;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayListCallBack;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.zenvovo.platform.android.plugin.ZenvovoPluginHelper;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;
import com.zenvovo.platform.android.plugin.ZenvovoSDKShare;
import com.zenvovo.platform.android.plugin.ZenvovoSDKVoice;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareChannelType;
import com.zenvovo.platform.android.plugin.share.ZenvovoShareType;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity
{
    /**
     * Stays null until a view is built: in onCreate when UseHanlder is false, otherwise in the
     * handler. Every input and lifecycle override checks it for null first.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Set to this activity in onCreate. The handler uses it as the context for a new UnityPlayer.
     */
    public static Activity _contex;
    /**
     * Name of the Unity GameObject that receives every SDK callback message sent from this class.
     */
    public static String mGameObject = "SDK_Object";
    /**
     * Written only by onLoginSuccess. SetDatas, CallShare, the pay success callback and the ATS
     * helpers dereference it, so they need a completed login first.
     */
    public static ZenvovoSession mSession;
    /**
     * Built in onCreate. The UseHanlder mode builds the Unity view when a message arrives. The
     * other mode runs SDK init when a message arrives, which is after onCreate has returned.
     */
    Handler _handler;
    private String TAG = getClass().getName();
    /**
     * Checked before SDK init in both handler paths; the shown code only reads it.
     */
    private boolean isInited = false;
    /**
     * Turns true only in onInitSuccess and is reported by IsSDKInitFinish.
     */
    private boolean sdkInitFinish = false;

    // SDK control: if init sdk when onCreate, set this to false.
    //              if init sdk when after set Unity view, set this to true
    private static boolean UseHanlder = false;
    private boolean _initVoice = false;

    /**
     * Price string of the most recent doPay call, or null when the amount could not be read. The
     * pay success callback reads it.
     */
    private String _payPrice = "";

    ZenvovoSDKEventReceiver eventReceiver = new ZenvovoSDKEventReceiver() {

        // Forwards the SDK's reply to a callFunction request through the five-argument
        // sendMsg2Unity. Unity then receives
        // "<CallFunctionCallback>_<function>_<cpOrder>_<sdkOrder>" on its CallbackByCallFunction
        // method.
        @Subscribe(event = "callFunctionCallBack")
        private void callFunctionCallBack(String function, String cpOrder, String sdkOrder) {
            Log.e("Unity","callFunctionCallBack: requestFunction: " + function + "---" + cpOrder + " : " + sdkOrder );
            UnityPlayerActivity.this.sendMsg2Unity(mGameObject, ZenvovoSDKUtils.CallbackType.CallFunctionCallback, function, cpOrder, sdkOrder);
        }

        // Handles a second event name the same way and sends a message of the same shape, so Unity
        // cannot tell the two events apart.
        @Subscribe(event = "googleFunctionCallBack")
        public void googleFunctionCallBack(String function,String cpOrder,String sdkOrder) {
            Log.e("Unity","googleFunctionCallBack: requestFunction: " + function + "---" + cpOrder + " : " + sdkOrder );
            UnityPlayerActivity.this.sendMsg2Unity(mGameObject, ZenvovoSDKUtils.CallbackType.CallFunctionCallback, function, cpOrder, sdkOrder);
        }
    };

    /**
     * Calls the named method on mGameObject with the raw message and no callback-type prefix.
     */
    public static void SendMessage(String functionName, String message)
    {
        UnityPlayer.UnitySendMessage(mGameObject, functionName, message);
    }

    /**
     * Pauses another app's music by sending an ordered ACTION_MEDIA_BUTTON broadcast that carries
     * only a pause key-down event. Nothing is sent when no music is active.
     */
    @SuppressWarnings("deprecation")
	@TargetApi(11)
    public static void PauseBackgroundMusic(Context context)
    {
        AudioManager am = (AudioManager) context.getSystemService(Activity.AUDIO_SERVICE);
        boolean isPlay = am.isMusicActive();
        if(isPlay)
        {
            Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON,null);
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
            downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);

            context.sendOrderedBroadcast(downIntent, null);
        }
    }

    /**
     * Asks for transient audio focus on the music stream with no focus listener, which asks other
     * players to pause. Nothing happens if no music is playing.
     */
    public static void PauseMusic(Context context)
    {
        AudioManager am = (AudioManager) context.getSystemService(Activity.AUDIO_SERVICE);
        boolean isPlay = am.isMusicActive();
        if(isPlay)
        {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Does exactly what PauseMusic does. onCreate calls it last, so other music is asked to pause
     * when the game starts.
     */
    public static void StopMusic(Context context)
    {
        AudioManager am = (AudioManager) context.getSystemService(Activity.AUDIO_SERVICE);
        boolean isPlay = am.isMusicActive();
        if(isPlay)
        {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Reports AudioManager.isMusicActive for any app's music.
     */
    public static boolean IsMusicPlaying(Context context)
    {
        AudioManager am = (AudioManager)context.getSystemService(Activity.AUDIO_SERVICE);
        return am.isMusicActive();
    }

    /**
     * Returns false for a null context or when there is no active network, and otherwise returns
     * isAvailable of the active network. The lifecycle overrides use it to decide whether to call
     * the SDK proxy.
     */
    public  static  boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Puts the text on the clipboard as plain text, using the same string as both the clip label
     * and its content.
     */
    @TargetApi(11)
    public static void CopyToClipboard(Activity curActivity, String toCopy) {
        ClipboardManager clipboard = (ClipboardManager) curActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(toCopy, toCopy);

        clipboard.setPrimaryClip(clip);
    }

    /**
     * Opens the URL with ACTION_VIEW. startActivity throws ActivityNotFoundException when no app
     * can handle the URI.
     */
    public static void OpenMarket(Activity curActivity, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        curActivity.startActivity(intent);
    }

    /**
     * Calls Unity's Callback method with "<type>_<code>_<msg>". For example, a failed login sends
     * the LoginCallback and Fail strings followed by {"Login":"onLoginFailed"}. The receiver
     * splits on underscores, so an underscore inside the payload changes the split.
     */
    public static void sendMsg2Unity(String gameObject, CallbackType callbackType,String errorCode,String callbackMsg)
    {
        UnityPlayer.UnitySendMessage(gameObject, "Callback", callbackType.toString()+"_"+errorCode+"_"+callbackMsg);
    }

    /**
     * Private variant used only by the event receiver. It targets CallbackByCallFunction and
     * appends a fourth underscore-separated field.
     */
    private void sendMsg2Unity(String gameObject, CallbackType callbackType,String errorCode,String callbackMsg, String cpDate)
    {
        UnityPlayer.UnitySendMessage(gameObject, "CallbackByCallFunction", callbackType.toString()+"_"+errorCode+"_"+callbackMsg + "_" + cpDate);
    }

    /**
     * Lets Unity poll whether onInitSuccess has run.
     */
    public boolean IsSDKInitFinish()
    {
        return sdkInitFinish;
    }

    /**
     * Always returns true.
     */
    public boolean UseSDK()
    {
        return true;
    }

    /*
    SDK 初始化
    */
    private void doInit()
    {
        // Starts SDK init and registers the callback objects for init, session and payment in one
        // call. Every later SDK answer arrives through these objects, so calling this again
        // (ReInitSDK) hands the SDK a new set.
        ZenvovoGameSdkProxy.getInstance().Init(this, new IZenvovoInitCallBack() {
            @Override
            public void onInitSuccess() {
                Log.e(TAG, "------onInitSuccess");
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Init","onInitSuccess");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // In the deferred-view mode, message 0 makes the handler create and show the
                // UnityPlayer, but only after SDK init has succeeded.
                if(UseHanlder)
                {
                    _handler.sendEmptyMessage(0);
                }
                // Unity is told of success first. Then the flag is set, and then ATS_Init logs the
                // device_active event.
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.InitCallback, ResultCode.Success.toString(), jsonObject.toString());
                sdkInitFinish = true;

                ATS_Init();
            }

            @Override
            public void onInitFailure(String msg) {
                // On failure sdkInitFinish stays false, and no analytics event or view message is
                // sent.
                Log.e(TAG, "-------onInitFailure");
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Init","onInitFailure");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.InitCallback, ResultCode.Fail.toString(), jsonObject.toString());
            }
        },
        new IZenvovoSessionCallBack()
        {
            @Override
            public void onLoginSuccess(ZenvovoSession zenvovoSession) {
                Log.e(TAG, "-------onLoginSuccess");
                Log.e(TAG, "-------session");
                // Stored before any other step, because the Reyun, Appflyer and ATS calls below
                // and the later pay and data calls read this static field.
                mSession = zenvovoSession;

                Reyun.ReyunRegister(mSession);
                Reyun.ReyunLogin(mSession);

                Appflyer.EventLogin(mSession.getmUserID());

                JSONObject jsonObject = new JSONObject();
                try
                {
                    // Picks the name to show. The channel user id wins if it is non-empty,
                    // otherwise the channel user name, otherwise the session username. For
                    // example, an id of "" with the name "abc" gives "abc".
                    String channelUsername = zenvovoSession.getmChannelUserId();
                    String channelUserName = zenvovoSession.getmChannelUserName();
                    channelUsername = channelUsername == null ||channelUsername.isEmpty() ? channelUserName:channelUsername;

                    String showUserName = channelUsername == null ||channelUsername.isEmpty() ? zenvovoSession.getmUsername():channelUsername;

                    jsonObject.put("username", showUserName);
                    jsonObject.put("userID", zenvovoSession.getmUserID());
                    jsonObject.put("token",zenvovoSession.getmToken());
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // Unity receives the username, userID and token JSON. ATS_Login then logs the
                // login event for the same session.
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.LoginCallback, ResultCode.Success.toString(), jsonObject.toString());

                ATS_Login(mSession);
            }

            @Override
            public void onLoginCancel() {
                Log.e(TAG, "------onLoginCancel");
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Login","onLoginCancel");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.LoginCallback, ResultCode.Cancel.toString(), jsonObject.toString());
            }

            @Override
            public void onLoginFailed(String msg) {
                Log.e(TAG, "paramString:" + msg);
                Log.e(TAG, "------onLoginFailed");
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Login","onLoginFailed");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.LoginCallback, ResultCode.Fail.toString(), jsonObject.toString());
            }

            @Override
            public void onLogout() {
                Log.e(TAG, "------onLogout");
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Logout","onLogout");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.LogoutCallback, ResultCode.Success.toString(), jsonObject.toString());
            }

            // The new session passed here is not stored, so mSession keeps the previous login's
            // session.
            @Override
            public void onSwitchAccount(ZenvovoSession zenvovoSession) {
                Log.e(TAG, "------onSwitchAccount");

                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("SwitchAccount","onSwitchAccount");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.SwitchAccountCallback, ResultCode.Success.toString(), jsonObject.toString());
            }
        },
        new IZenvovoPayCallBack() {
            @Override
            public void onFail(String cpOrder) {
                Log.e(TAG, "IZenvovoPayCallBack onFail");

                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("pay","onFail");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Each pay result calls the static four-argument sendMsg2Unity with the
                // PayCallback type. Only the code and the JSON differ between results.
                sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Fail.toString(), jsonObject.toString());
            }

            @Override
            public void onCancel(String cpOrder) {
                Log.e(TAG, "IZenvovoPayCallBack onCancel");

                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("pay","onCancel");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Cancel.toString(), jsonObject.toString());
            }

            @Override
            public void onSuccess(String cpOrder, String sdkOrder, String extrasParams) {
                Log.e(TAG, "IZenvovoPayCallBack onSuccess");
                Log.e(TAG, "cpOrder:" + cpOrder);
                Log.e(TAG, "sdkOrder:" + sdkOrder);
                Log.e(TAG, "extrasParams:" + extrasParams);

                // The price and item details come from the fields set by the most recent doPay,
                // not from this callback's arguments, which only supply sdkOrder.
                Reyun.ReyunPaySuccess(sdkOrder, _payPrice);
                Reyun.ReyunGamePaySuccess(_payParams, _payPrice, sdkOrder);

                Appflyer.EventPay(mSession.getmUserID(), _payPrice, _payParams.getmItemName(), _payParams.getmItemId(), _payParams.getmCurrency());

                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("result","onSuccess");

                    // Builds the purchase report sent to Unity. The goods number is always "1",
                    // and the level comes from the role info that doPay attached.
                    jsonObject.put("purchase_order", sdkOrder);
                    jsonObject.put("purchase_type", "online");
                    jsonObject.put("purchase_currency", _payParams.getmCurrency());
                    jsonObject.put("purchase_revenue", _payPrice);
                    // intValue drops any fraction before scaling by 10: an amount of 6 reports 60,
                    // and a fractional 4.99 reports 40. An amount that doPay could not read (null
                    // price) is left out.
                    if (_payPrice != null)
                    {
                        int amount = _payParams.getmItemAmount().valueOfMoney().intValue() * 10;
                        jsonObject.put("purchase_virtualCoinAmount", "" + amount);
                    }

                    jsonObject.put("purchase_goodsName", _payParams.getmItemName());
                    jsonObject.put("purchase_goodsNum", "1");
                    jsonObject.put("purchase_goodsId", _payParams.getmItemId());
                    jsonObject.put("purchase_level", _payParams.getmRoleInfo().getRoleLevel());

                    Log.e(TAG, "pay call back: -- " + jsonObject.toString());
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Success.toString(), jsonObject.toString());

                // The ATS purchase event is skipped when doPay could not read a price.
                if (_payPrice != null)
                {
                    ATS_PaySuccess(mSession, _payPrice);
                }
            }

            @Override
            public void onClosePayPage(String cpOrder, String sdkOrder, String extrasParams) {
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("pay","onClosePayPage");
                    }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Closing the pay page is reported with the Unknown result code.
                sendMsg2Unity(mGameObject, CallbackType.PayCallback, ResultCode.Unknown.toString(), jsonObject.toString());
            }
        });
    }

    /**
     * Written by doPay and read by the pay success callback. A second doPay before the first
     * result arrives replaces it.
     */
    private ZenvovoPayParams _payParams = null;
    /**
     * Fills a role-info object and a pay-params object from the two JSON strings, links them, and
     * starts payment. The price is read after the SDK Pay call, so a failure to read it does not
     * stop the payment.
     */
    public void doPay(String roleInfoString, String payParamsString)
    {
        ZenvovoRoleInfo roleInfo = new ZenvovoRoleInfo();
        ZenvovoSDKUtils.ParseJsonAndRunMethod(roleInfo , roleInfoString);

        ZenvovoPayParams payParams = new ZenvovoPayParams();
        ZenvovoSDKUtils.ParseJsonAndRunMethod(payParams, payParamsString);
        payParams.setmRoleInfo(roleInfo);
        // Stored before Pay is called, so the params are in place for the success callback.
        _payParams = payParams;
        ZenvovoGameSdkProxy.getInstance().Pay(this, payParams);

        // Any exception while reading the amount, such as a missing amount object, leaves
        // _payPrice null. The Reyun calls below then receive null.
        try {
            _payPrice = "" + payParams.getmItemAmount().valueOfMoney();
        } catch (Exception e)
        {
            e.printStackTrace();
            _payPrice = null;
            Log.e("ATS", "Get price fail");
        }

        Reyun.ReyunPayOpen(payParams.getmOrderId(), _payPrice);
        Reyun.ReyunGamePayOpen(payParams, _payPrice);

    }

    /**
     * The SDK decides which callback runs. The channel path ends the app, and the game path hands
     * the exit decision back to Unity.
     */
    public void doExit()
    {
        ZenvovoGameSdkProxy.getInstance().Exit(this, new IZenvovoExitCallBack() {
            @Override
            public void onChannelExit() {
                Log.e(TAG, "-------onChannelExit");
                Reyun.ReyunExitGame();

                // finish() followed by killProcess ends the whole process right away, so no
                // message reaches Unity on this path.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onGameExit() {
                Log.e(TAG, "-------onGameExit");
                Reyun.ReyunExitGame();

                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Exit","onGameExit");
                 } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Unity receives the ExitCallback and decides what to do itself; the activity
                // stays open.
                sendMsg2Unity(mGameObject, CallbackType.ExitCallback, ResultCode.Success.toString(), jsonObject.toString());

                }
        });
    }

    public void doLogin()
    {
        ZenvovoGameSdkProxy.getInstance().Login(this);
    }

    public void doLogout()
    {
        ZenvovoGameSdkProxy.getInstance().Logout(this);
    }

    /**
     * Invokes the "queryInventoryAsync" function by name on the custom manager through the plugin
     * helper. No result is sent to Unity from here.
     */
    public void ReqThirdPayList() {
        ZenvovoPluginHelper.callFunction(this, ZenvovoCustomManagerImpl.getInstance(), "queryInventoryAsync");
    }

    /**
     * Reads the client id from the SDK's platform parameters and sends it to Unity with the
     * Success code whatever its value.
     */
    public void GetClientID()
    {
        String clientID = ZenvovoGameSdkProxy.getInstance().GetPlatformParams(this, PlatformParamsType.ClientId);
        UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.ClientIDCallback, ResultCode.Success.toString(), clientID);
    }

    /**
     * Reads data from the SDK and sends it to Unity with the Success code, with no check on its
     * value.
     */
    public void GetEveData()
    {
        String eveData = ZenvovoGameSdkProxy.getInstance().GetEveData();
        UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.EveDataCallback, ResultCode.Success.toString(), eveData);
    }

    /**
     * The SDK returns the list asynchronously. Its success string or failure message is passed to
     * Unity as the payload, under PayListCallback.
     */
    public void GetPayList(String payCode)
    {
        ZenvovoGameSdkProxy.getInstance().GetPayList(this,true ,payCode, new IZenvovoPayListCallBack() {
            @Override
            public void onFail(String msg) {
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.PayListCallback, ResultCode.Fail.toString(),msg);

            }

            @Override
            public void onSuccess(String payList) {
                UnityPlayerActivity.sendMsg2Unity(mGameObject, CallbackType.PayListCallback, ResultCode.Success.toString(),payList);
            }

        });
    }

    /**
     * Passes the flush flag and the user id to the SDK. The result callbacks send nothing to
     * Unity.
     */
    public void RequestNoticeList(String need_flush, String user_id)
    {
        ZenvovoGameSdkProxy.getInstance().GetNoticeList(this,new IPlatformNoticeListCallBack() {
            @Override
            public void onSuccess(String noticeListCallBackMess) {

            }

            @Override
            public void onFailure(String noticeListCallBackMess) {

            }
        } ,need_flush , user_id);
    }

    /**
     * Returns the SDK's int value for the exit UI unchanged.
     */
    public int GetExitUI()
    {
        return ZenvovoGameSdkProxy.getInstance().GetExitUI(this);
    }

    /**
     * Single entry point from Unity. valueOf throws IllegalArgumentException for an unknown name,
     * and a type without a case does nothing.
     */
    public void ClientToSDK(String requestOptType, Object... params) {
        RequestOptType opt = RequestOptType.valueOf(requestOptType);
        switch (opt) {
            case ReqLogin:
                doLogin();
                break;
            case ReqLogout:
                doLogout();
                break;
            case ReqExit:
                doExit();
                break;
            case ReqPay:
                // ReqPay needs params[0] (role JSON) and params[1] (pay JSON) as Strings. Too few
                // arguments throw ArrayIndexOutOfBoundsException, and non-Strings throw
                // ClassCastException.
                doPay((String)params[0], (String)params[1]);
                break;
            case ReqEveData:
                GetEveData();
                break;
            case ReqClientID:
                GetClientID();
                break;
            case ReqPayList:
                GetPayList((String)params[0]);
                break;
			case ReqCallFunction:
                // params[1] has the static type Object, so Java wraps it as the only element of
                // callFunction's varargs array. A Unity call with (name, x) reaches the SDK as
                // (name, [x]).
                callFunction((String)params[0], params[1]);
                break;
            case ReqThirdPayList:
                ReqThirdPayList();
                break;
            default:
                break;
        }
    }

    /**
     * Only jsonParams[0] is read, so at least one JSON string is required. mSession is
     * dereferenced for the user id, so this needs a completed login.
     */
    public void SetDatas(String dataType, String... jsonParams) {
        // Throws IllegalArgumentException for a name that is not a ZenvovoDataTypes constant,
        // before anything is sent.
        ZenvovoDataTypes dataTypeOpt = ZenvovoDataTypes.valueOf(dataType);
        ParamsContainer paramsContainer = ZenvovoSDKUtils.ParseJsonToParamsContainer(jsonParams[0], mSession.getmUserID());

        // The SDK call runs outside the try, so its exceptions reach the caller. Exceptions from
        // the analytics calls below are caught and only printed.
        ZenvovoGameSdkProxy.getInstance().setDatas(this, dataTypeOpt, paramsContainer);
        try
        {
            //Appsflyer
            if (dataType.equals(ZenvovoDataTypes.DATA_ROLE_LEVELUP.toString()))
            {
                // A level-up report triggers both ATS_LevelUp and the Appflyer level event, with
                // the role_level value from the same container.
                ATS_LevelUp(mSession, paramsContainer.getString("role_level"));
                Appflyer.EventLevelUp("" + mSession.getmUserID(), paramsContainer.getString("role_level"));
            }
            if(dataType.equals(ZenvovoDataTypes.DATA_CREATE_ROLE.toString()))
            {
                // Sends the role as "<role_id>_<role_name>", for example "1001_Knight" for id 1001
                // and name Knight.
                Appflyer.EventCreateRole("" + mSession.getmUserID(), paramsContainer.getString("role_id") + "_" + paramsContainer.getString("role_name"));
            }
            if(dataType.equals(ZenvovoDataTypes.DATA_ROLE_LEVELUP.toString()))
            {

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Passes the function name and argument array through to the SDK proxy unchanged.
     */
    public void callFunction(String function, Object... parameaters) {
        ZenvovoGameSdkProxy.getInstance().callFunction(this, function, parameaters);
    }

    /**
     * Builds the share parameters from JSON plus the session's user id and shares as a photo
     * through the sharesdk channel, with a null final argument.
     */
    public  void CallShare(String shareDatas)
    {
        ParamsContainer params = ZenvovoSDKUtils.ParseJsonToParamsContainer(shareDatas, mSession.getmUserID());
        ZenvovoSDKShare.getInstance().share(ZenvovoShareChannelType.sharesdk, ZenvovoShareType.photo, params, null);
    }

    /**
     * Runs the full init again, including a new set of callbacks, without resetting sdkInitFinish.
     */
    public void ReInitSDK() {
        doInit();
    }

    /**
     * Only logs the string it receives.
     */
    public void ParamsTest(String name) {
        Log.e(TAG, "ParamsTest invoke json:" + name);
    }

    /**
     * ==================ATS===============
     */

    public static void ATS_Init()
    {
        // Logs device_active with an empty parameter container. It runs after every successful
        // init, so each init adds one event.
        Log.d("ATS", "ATS_Init");
        ParamsContainer pc = new ParamsContainer();
        ZenvovoSDKAnalytics.getInstance().logEvent("ats", "device_active", pc);
    }

    public static void ATS_Login(ZenvovoSession session)
    {
        // ATS_Login, ATS_LevelUp and ATS_PaySuccess all read the session's user id, so each needs
        // a non-null session.
        Log.d("ATS", "ATS_Login");
        ParamsContainer pc = new ParamsContainer();
        pc.put("userId", session.getmUserID());
        ZenvovoSDKAnalytics.getInstance().logEvent("ats", "login", pc);
    }

    public static void ATS_LevelUp(ZenvovoSession session, String level)
    {
        Log.d("ATS", "ATS_LevelUp");
        ParamsContainer pc = new ParamsContainer();
        pc.put("userId", session.getmUserID());
        pc.put("level", level);
        ZenvovoSDKAnalytics.getInstance().logEvent("ats", "level_achieved", pc);
    }

    public static void ATS_PaySuccess(ZenvovoSession session, String price)
    {
        // Sends the price string unchanged as purchase_revenue under the purchase_success event.
        Log.d("ATS", "ATS_PaySuccess");
        ParamsContainer pc = new ParamsContainer();
        pc.put("userId", session.getmUserID());
        pc.put("purchase_revenue", price);
        ZenvovoSDKAnalytics.getInstance().logEvent("ats", "purchase_success", pc);
    }

    /**
     * ==================ATS===============
     */

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multiple-key events go straight to Unity
        return event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null ?
                mUnityPlayer.injectEvent(event) : super.dispatchKeyEvent(event);
    }

    /**
     * When a player exists, every key-down goes to Unity. Because dispatchKeyEvent sends
     * non-multiple events through super, which calls this override, those keys reach Unity here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyUp(keyCode, event);
    }

    /**
     * When no player exists the activity's default handling runs.
     */
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Pass any events not handled by (unfocused) views straight to Unity
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onTouchEvent(event);
    }
    
    /*API12*/
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        // Without a player the event is reported as unhandled (false).
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : false;
    }
    
    /**
     * Sets up the window, creates the Unity view either at once or after SDK init depending on
     * UseHanlder, arranges SDK init, and forwards onCreate to the SDK.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must run before content is added, so it comes before setContentView
        // in either path.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // takeSurface(null) and the RGB_565 format set up the window surface before the
        // UnityPlayer is attached.
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        getWindow().setFormat(PixelFormat.RGB_565);

        _contex = this;
        // In the immediate mode the Unity view is shown before any SDK work starts.
        if(!UseHanlder)
        {
            mUnityPlayer = new UnityPlayer(this);
            setContentView(mUnityPlayer);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Read once and captured as final by both handlers. Init is skipped when the type equals
        // "uc" (ignoring case), but the event receiver is still registered.
        final String platformType = ZenvovoGameSdkProxy.getInstance().GetPlatformParams(this, PlatformParamsType.PlatformType);
        Log.d("Unity", "PlatformType : OnCreate: " + platformType);

        if(UseHanlder)
        {
            // Deferred-view mode. Any message here, which is message 0 from onInitSuccess, builds
            // and focuses a new UnityPlayer.
            _handler = new Handler() {
                @Override
                public void dispatchMessage(Message msg)
                {
                    super.dispatchMessage(msg);

                    Log.e(TAG, "SDK init finish, set Unity view");
                    mUnityPlayer = new UnityPlayer(_contex);
                    setContentView(mUnityPlayer);
                    mUnityPlayer.requestFocus();
                }

            };

            // Without a network, init is not tried at all, and the Unity view is built at once so
            // the game can still start.
            if(isNetworkConnected(UnityPlayerActivity.this))
            {
                if(!isInited)
                {
                    Log.e(TAG, "invoke init by SDK");

                    if(platformType == null || !platformType.equalsIgnoreCase("uc"))
                    {
                        doInit();
                    }
                    ZenvovoEventPublisher.getInstance().register(eventReceiver);
                }
            }
            else
            {
                Log.e(TAG, "Network is not avaliable, set Unity view");
                mUnityPlayer = new UnityPlayer(_contex);
                setContentView(mUnityPlayer);
                mUnityPlayer.requestFocus();
            }
        }
        else
        {
            // Immediate-view mode. SDK init runs from a message on this thread's looper, so it
            // starts only after onCreate, including the SDK onCreate call below, has returned.
            _handler = new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    Log.e(TAG, "Delay to init sdk!");
                    if (!isInited) {
                        Log.e(TAG, "invoke init by SDK");

                        if(platformType == null || !platformType.equalsIgnoreCase("uc"))
                        {
                            doInit();
                        }
                        ZenvovoEventPublisher.getInstance().register(eventReceiver);
                    }
                }
            };

            // The value 100 is the message's what code, which this handler does not read; the
            // message only triggers the deferred init.
            _handler.sendEmptyMessage(100);
        }

        // Runs whether or not init was started and before any deferred init message is handled.
        ZenvovoGameSdkProxy.getInstance().onCreate(this);
        if(!UseHanlder)
        {
            // In the deferred mode the player may still be null here, so focus is only requested
            // in the immediate mode.
            mUnityPlayer.requestFocus();
        }
        StopMusic(this);
    }

    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The SDK proxy gets intents only while a network is available, while the voice plugin
        // always gets them.
        if (isNetworkConnected(UnityPlayerActivity.this)) {
            ZenvovoGameSdkProxy.getInstance().onNewIntent(intent);
        }

        ZenvovoSDKVoice.getInstance().onNewIntent(intent);
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Same rule as onNewIntent: the SDK proxy is called only while a network is available, and
        // the voice plugin is always called.
        if (isNetworkConnected(UnityPlayerActivity.this)) {
            ZenvovoGameSdkProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }

        ZenvovoSDKVoice.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    
    @Override protected void onDestroy ()
    {
        // Unity quits first, then the SDK proxy is destroyed and the event receiver is removed, so
        // no SDK event reaches this activity after it is gone.
        if(mUnityPlayer != null)
            mUnityPlayer.quit();

        ZenvovoGameSdkProxy.getInstance().onDestroy(UnityPlayerActivity.this);

        ZenvovoEventPublisher.getInstance().unregister(eventReceiver);

        ZenvovoSDKVoice.getInstance().onDestroy(UnityPlayerActivity.this);
        super.onDestroy();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // The player is null until it is built, so configuration changes before then only reach
        // the voice plugin.
        if(mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);

        ZenvovoSDKVoice.getInstance().onConfigurationChanged(this, newConfig);
    }
    
    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if(mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are passed to the SDK proxy with no network check, unlike the other
        // lifecycle calls.
        ZenvovoGameSdkProxy.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void onPause()
    {
        super.onPause();

        // Pause goes to the SDK only while a network is available, then to Unity, the voice plugin
        // and Appflyer.
        if (isNetworkConnected(UnityPlayerActivity.this))
        {
            ZenvovoGameSdkProxy.getInstance().onPause(this);
        }
        if(mUnityPlayer != null)
            mUnityPlayer.pause();

        ZenvovoSDKVoice.getInstance().onPause(this);

        Appflyer.OnPause();
        }

    @Override protected void onRestart()
    {
        super.onRestart();

        // The onRestart, onResume, onStart and onStop calls to the SDK proxy are each skipped when
        // no network is available, while the voice plugin is always called.
        if (isNetworkConnected(UnityPlayerActivity.this))
        {
            ZenvovoGameSdkProxy.getInstance().onRestart(this);
        }

        ZenvovoSDKVoice.getInstance().onRestart(this);
    }
    
    @Override protected void onResume()
    {
        super.onResume();

        if (isNetworkConnected(UnityPlayerActivity.this))
        {
        	ZenvovoGameSdkProxy.getInstance().onResume(this);
        }
        // Unity is resumed after the SDK proxy, and the voice plugin and Appflyer follow.
        if(mUnityPlayer != null)
            mUnityPlayer.resume();

        ZenvovoSDKVoice.getInstance().onResume(this);

        Appflyer.OnResume();
        }

    @Override protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the voice plugin receives the state bundle.
        ZenvovoSDKVoice.getInstance().onSaveInstanceState(outState);
    }

    @Override protected void onStart()
    {
        super.onStart();

        if (isNetworkConnected(UnityPlayerActivity.this))
        {
            ZenvovoGameSdkProxy.getInstance().onStart(this);
        }
        ZenvovoSDKVoice.getInstance().onStart(this);
    }

    @Override protected void onStop()
    {
        super.onStop();

        if (isNetworkConnected(UnityPlayerActivity.this))
        {
            // A network check at stop time can differ from the one at start time, so the SDK may
            // receive an onStop without a matching onStart, or the reverse.
            ZenvovoGameSdkProxy.getInstance().onStop(this);
        }
        ZenvovoSDKVoice.getInstance().onStop(this);
    }
}
