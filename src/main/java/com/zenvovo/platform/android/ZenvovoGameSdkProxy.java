/*
 * Singleton facade the game calls for the platform SDK. Init stores the session and pay callbacks
 * in the fields inherited from ZenvovoPlatformInterface, then hands them to the channel's activity
 * stub; Login, Logout and Pay pass their answers to those fields, so they need Init first.
 * Platform parameters, exit mode, pay list and notices are read from the XML config through
 * ZenvovoConfig. Role data goes to the data manager, and every lifecycle event is forwarded
 * unchanged to the activity stub.
 */
package com.zenvovo.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvovo.platform.android.game.proxy.BaseZenvovoGameSdkProxy;
import com.zenvovo.platform.android.game.proxy.IZenvovoActivityStub;
import com.zenvovo.platform.android.game.proxy.ZenvovoActivityStubImpl;
import com.zenvovo.platform.android.game.proxy.ZenvovoDataManagerImpl;
import com.zenvovo.platform.android.game.proxy.data.IZenvovoDataManager;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.data.ZenvovoDataTypes;
import com.zenvovo.platform.android.game.proxy.exit.IZenvovoExitCallBack;
import com.zenvovo.platform.android.game.proxy.init.IPlatformNoticeListCallBack;
import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.init.PlatformParamsType;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayListCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;

import org.json.JSONObject;

/**
 * 平台SDK的入口：初始化、生命周期、登录、支付、退出与平台查询。Login, Logout and Pay come
 * from ZenvovoPlatformInterface; the lifecycle goes to the channel's activity stub.
 */
public class ZenvovoGameSdkProxy extends BaseZenvovoGameSdkProxy {

    /**
     * Created eagerly with the class, so the instance and both collaborators exist before the
     * first call.
     */
    private static final ZenvovoGameSdkProxy instance = new ZenvovoGameSdkProxy();
    private final IZenvovoActivityStub activityStub = ZenvovoActivityStubImpl.getInstance();
    private final IZenvovoDataManager dataManager = ZenvovoDataManagerImpl.getInstance();

    public static ZenvovoGameSdkProxy getInstance() {
        return instance;
    }

    public void Init(Activity act, IZenvovoInitCallBack initCallBack, IZenvovoSessionCallBack sessionCallBack, IZenvovoPayCallBack payCallBack) {
        // Stored before the stub starts, since answers to Login, Logout and Pay on this object go
        // to these fields.
        this.sessionCallBack = sessionCallBack;
        this.payCallBack = payCallBack;
        activityStub.applicationInit(act, initCallBack, sessionCallBack, payCallBack);
    }

    /**
     * The element of the type's name in assets/funcellconfig.xml.
     */
    public String GetPlatformParams(Activity act, PlatformParamsType type) {
        // The enum constant's name is the tag, e.g. ClientId reads the ClientId element's text;
        // the result is null if that element is absent.
        return ZenvovoConfig.value(act, type.name(), null, null);
    }

    /**
     * Every platform parameter as JSON, e.g. {"PlatformType":"google","ClientId":"10001"}.
     */
    public String GetEveData() {
        ParamsContainer eveData = new ParamsContainer();
        for (PlatformParamsType type : PlatformParamsType.values()) {
            // A null activity finds values only when an earlier call with a context has loaded the
            // config; otherwise every value is null.
            eveData.putString(type.name(), GetPlatformParams(null, type));
        }
        return new JSONObject(eveData).toString();
    }

    /**
     * 1 when the channel shows its own exit UI, 0 when the game shows one.
     */
    public int GetExitUI(Activity act) {
        // The channelExitUI element's text must be an integer; any value other than 1 sends Exit
        // to the game's exit UI.
        return Integer.parseInt(ZenvovoConfig.value(act, "channelExitUI", null, null));
    }

    public void Exit(Activity act, IZenvovoExitCallBack exitCallBack) {
        if (GetExitUI(act) == 1) {
            exitCallBack.onChannelExit();
        } else {
            exitCallBack.onGameExit();
        }
    }

    /**
     * The list is the JSON of the payList element whose code is payCode; the config is read once,
     * so refresh changes nothing.
     */
    public void GetPayList(Activity act, boolean refresh, String payCode, IZenvovoPayListCallBack callBack) {
        // Matches on the payList element's code attribute, e.g. payCode "p1" picks the payList
        // element whose code is "p1".
        String payList = ZenvovoConfig.value(act, "payList", "code", payCode);
        // An element that exists but has empty text also counts as a failure here.
        if (TextUtils.isEmpty(payList)) {
            callBack.onFail("no pay list for pay code " + payCode);
        } else {
            callBack.onSuccess(payList);
        }
    }

    public void GetNoticeList(Activity act, IPlatformNoticeListCallBack callBack, String needFlush, String userId) {
        String notices = ZenvovoConfig.value(act, "notices", null, null);
        // Unlike the pay list, only a missing element fails here; an empty notices element still
        // succeeds.
        if (notices == null) {
            callBack.onFailure("no notices");
        } else {
            callBack.onSuccess(notices);
        }
    }

    public void setDatas(Activity act, ZenvovoDataTypes dataType, ParamsContainer paramsContainer) {
        // Role data, such as login or level-up reports, goes straight to the channel's data
        // manager.
        dataManager.setDatas(act, dataType, paramsContainer);
    }

    public Object callFunction(Activity act, String function, Object... params) {
        // Channel functions outside this interface are reached by name through the stub, which
        // returns their result.
        return activityStub.callFunction(act, function, params);
    }

    public void onCreate(Activity act) {
        // Each lifecycle method must be called from the matching callback of the game's activity;
        // the stub sees only what is forwarded here.
        activityStub.onCreate(act);
    }

    public void onNewIntent(Intent intent) {
        activityStub.onNewIntent(intent);
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        activityStub.onActivityResult(act, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityStub.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart(Activity act) {
        activityStub.onRestart(act);
    }

    public void onStart(Activity act) {
        activityStub.onStart(act);
    }

    public void onResume(Activity act) {
        activityStub.onResume(act);
    }

    public void onPause(Activity act) {
        activityStub.onPause(act);
    }

    public void onStop(Activity act) {
        activityStub.onStop(act);
    }

    public void onDestroy(Activity act) {
        activityStub.onDestroy(act);
    }
}
