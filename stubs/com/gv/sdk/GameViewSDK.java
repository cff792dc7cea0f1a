package com.gv.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.gv.utils.LoginCallBack;
import com.gv.utils.PurchaseCallBack;
import com.gv.utils.ShareCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * STAND-IN for the GameView channel SDK, whose servers sign users in, bill purchases, show boards
 * and panels, and take tracking data. Here sign-in gives this device's guest user; billing answers
 * unpaid and holds no purchase unless a test's own call (setPaying, holdPurchase) says otherwise;
 * a Facebook share succeeds only with an image; everything else is logged with its values
 * (tag "GameViewSDK").
 */
public class GameViewSDK {

    private static final String TAG = "GameViewSDK";
    private static final GameViewSDK instance = new GameViewSDK();
    private final List<String[]> purchases = new ArrayList<String[]>();
    private boolean paying;
    private int orders;

    public static GameViewSDK getInstance() {
        return instance;
    }

    public static void appsflyInit(Activity act, String devKey) {
        Log.i(TAG, "appsflyInit " + devKey);
    }

    public static void SDKInitialize(Activity act, String channel, String appId, String secretKey, boolean debug, int option1, int option2) {
        Log.i(TAG, "SDKInitialize " + channel + " " + appId + " " + debug + " " + option1 + " " + option2);
    }

    public static void updateLang(int lang) {
        Log.i(TAG, "updateLang " + lang);
    }

    public static FacebookSupport getFacebookSupport(Activity act) {
        return new FacebookSupport();
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void login(Activity act, LoginCallBack callBack) {
        SharedPreferences prefs = act.getSharedPreferences(TAG, Activity.MODE_PRIVATE);
        String guest = prefs.getString("guest", null);
        if (guest == null) {
            guest = "guest_" + UUID.randomUUID().toString().substring(0, 8);
            prefs.edit().putString("guest", guest).apply();
        }
        Log.i(TAG, "login " + guest);
        callBack.callBack(guest, "Guest " + guest.substring(6), UUID.randomUUID().toString());
    }

    public void logout(Activity act) {
        Log.i(TAG, "logout");
    }

    /**
     * Answers on the main thread once the caller has returned, as a purchase screen would.
     */
    public void pay(Activity act, String itemId, final String cpOrder, final PurchaseCallBack callBack) {
        Log.i(TAG, "pay " + itemId + " for order " + cpOrder);
        final String orderId = paying ? "GV" + (++orders) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callBack(orderId != null, cpOrder, orderId);
            }
        });
    }

    public void queryInventory(Activity act, PurchaseCallBack callBack) {
        for (String[] purchase : purchases) {
            callBack.callBack(true, purchase[0], purchase[1]);
        }
    }

    /**
     * For tests only: whether billing answers paid.
     */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    /**
     * For tests only: a purchase that the inventory holds.
     */
    public void holdPurchase(String cpOrder, String orderId) {
        purchases.add(new String[] {cpOrder, orderId});
    }

    public void showAccount(Activity act) {
        Log.i(TAG, "showAccount");
    }

    public void startBoard(Activity act) {
        Log.i(TAG, "startBoard");
    }

    public void SendGameData(Activity act, String serverId, String serverName, String roleId, String roleName, String roleLevel) {
        Log.i(TAG, "SendGameData " + serverId + " " + serverName + " " + roleId + " " + roleName + " " + roleLevel);
    }

    public void GameDoevent(Activity act, String roleId, String serverId) {
        Log.i(TAG, "GameDoevent " + roleId + " " + serverId);
    }

    public void TrackingLevel(Activity act, String level) {
        Log.i(TAG, "TrackingLevel " + level);
    }

    public void TrackingTutorialCompletion(Activity act) {
        Log.i(TAG, "TrackingTutorialCompletion");
    }

    /**
     * STAND-IN for the SDK's Facebook sharing: a share succeeds only with an image.
     */
    public static class FacebookSupport {

        public void FbSharePublishLocationPhoto(Bitmap photo, ShareCallBack callBack) {
            Log.i(TAG, "FbSharePublishLocationPhoto " + photo);
            callBack.callBack(photo != null);
        }

        public void FbSharePublish(String appName, String linkUrl, String image, String description, String title, ShareCallBack callBack) {
            Log.i(TAG, "FbSharePublish " + appName + " " + linkUrl + " " + image + " " + description + " " + title);
            callBack.callBack(!TextUtils.isEmpty(image));
        }
    }
}
