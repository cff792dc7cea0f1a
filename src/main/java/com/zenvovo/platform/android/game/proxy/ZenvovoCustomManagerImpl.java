/*
 * Provides extra channel functions on top of GameViewSDK: Facebook photo sharing, language
 * switching, the board and account panels, tutorial tracking and a query of purchases the
 * inventory still holds. Each public function takes an Activity plus an Object varargs array and
 * pulls its arguments out by position and cast. Work that touches the SDK's UI is posted with
 * runOnUiThread. Share results return through the caller's IZenvovoCallBack, while inventory
 * results go out as events through ZenvovoEventPublisher.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovo.platform.android.event.ZenvovoEventPublisher;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.gv.sdk.GameViewSDK;
import com.gv.utils.PurchaseCallBack;
import com.gv.utils.ShareCallBack;

/**
 * 自定义管理器的实现基类
 *
 */
public class ZenvovoCustomManagerImpl  {

    private static ZenvovoCustomManagerImpl instance;
    private String TAG = "ZenvovoCustomManagerImpl";

    /**
     * Lazily creates the one instance under a class lock; later calls return it.
     */
    public static ZenvovoCustomManagerImpl getInstance() {
        if (instance == null) {
            synchronized (ZenvovoCustomManagerImpl.class) {
                if (instance == null) {
                    instance = new ZenvovoCustomManagerImpl();
                }
            }
        }
        return instance;
    }



    /**
     * objects[0] must be a ParamsContainer and objects[1] an IZenvovoCallBack<String>. Anything
     * else fails with a cast or index exception.
     */
    public void facebookShare(final Activity act, Object... objects) {
        final ParamsContainer params = (ParamsContainer)objects[0];
        Log.e(TAG,"****invoke facebookShare,params:" + params.toString());
        final IZenvovoCallBack<String> callBack = (IZenvovoCallBack<String>) objects[1];
        sharePhoto(act, params,callBack);
    }

    /**
     * Reads "image" as a local file path, decodes it to a Bitmap on the UI thread and shares it
     * through FbSharePublishLocationPhoto, mapping the SDK's boolean result to
     * onSuccess("success") or onError("failed").
     */
    private void sharePhoto(final Activity act,final ParamsContainer params,final IZenvovoCallBack<String> callBack) {
        Log.e(TAG,"****invoke--sharePhoto");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String path = params.getString("image");
                // With a null or empty "image" the whole block is skipped, and the callback
                // receives neither success nor error.
                if (!TextUtils.isEmpty(path)){
                    try {
                        // decodeFile returns null when the file is missing or is not an image, and
                        // the null check below handles that case.
                        bitmap = BitmapFactory.decodeFile(path);
                    }catch (OutOfMemoryError e){
                        Log.e(TAG,"OutOfMemoryError");
                    }
                    // A file that cannot be decoded, or an OutOfMemoryError, is reported once and
                    // nothing is shared.
                    if (bitmap == null) {
                        callBack.onError(new ZenvovoException("path parse error"));
                        return;
                    }

                    Log.e(TAG,"****start facebook share");
                    GameViewSDK.getFacebookSupport(act).FbSharePublishLocationPhoto(bitmap, new ShareCallBack() {
                        @Override
                        public void callBack(boolean success) {
                            if (success){
                                callBack.onSuccess("success");
                            }else {
                                callBack.onError(new ZenvovoException("failed"));
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Shares a link post built from the app name and the "linkUrl", "image", "description" and
     * "title" values, reporting the result to callBack the same way as sharePhoto.
     */
    private void shareText(final Activity act,final ParamsContainer params, final IZenvovoCallBack<String> callBack) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameViewSDK.getFacebookSupport(act).FbSharePublish(getAppName(act), params.getString("linkUrl"),
                        params.getString("image"), params.getString("description"), params.getString("title"), new ShareCallBack() {
                            @Override
                            public void callBack(boolean success) {
                                if (success){
                                    callBack.onSuccess("success");
                                }else {
                                    callBack.onError(new ZenvovoException("failed"));
                                }
                            }
                        });
            }
        });
    }

    /**
     * Looks up the application's label resource and returns its text; if the package is not found,
     * the default "appName" is returned.
     */
    public String getAppName(Context mContext) {
        String appName = "appName";
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = mContext.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    public void appFlyer(Activity act, Object... objects){
        Log.e(TAG,"****invoke--appflyer");
        // Ignores objects and records a tutorial completion with GameViewSDK.
        GameViewSDK.getInstance().TrackingTutorialCompletion(act);
    }

    public void funUpdateLang(Activity act, Object... objects){
        Log.e(TAG,"****invoke--updateLang");
        ParamsContainer param = (ParamsContainer) objects[0];
        // A missing or empty "type" selects language 3; otherwise the text is parsed, e.g. "1"
        // gives 1, and non-numeric text throws NumberFormatException to the caller.
        GameViewSDK.updateLang(TextUtils.isEmpty(param.getString("type"))? 3:Integer.parseInt(param.getString("type")));
    }

    /**
     * Opens GameViewSDK's board on the UI thread; objects is not read.
     */
    public void funShowBoard(final Activity act, Object... objects){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameViewSDK.getInstance().startBoard(act);
            }
        });
    }

    /**
     * Each purchase that GameViewSDK's inventory still holds is published as
     * "googleFunctionCallBack" with this function's name, the game's order and the channel's order.
     */
    public void queryInventoryAsync(Activity act, Object... objects){
        Log.e(TAG,"****invoke--queryInventoryAsync");
        GameViewSDK.getInstance().queryInventory(act, new PurchaseCallBack() {
            @Override
            public void callBack(boolean paid, String cpOrder, String orderId) {
                // The paid flag is not forwarded; listeners get only the function name and the two
                // order IDs, once per callback.
                ZenvovoEventPublisher.getInstance().publish("googleFunctionCallBack", "queryInventoryAsync", cpOrder, orderId);
            }
        });
    }

    /**
     * Shows GameViewSDK's account panel, on the UI thread like funShowBoard.
     */
    public void showZenvovoAccount(final Activity act, Object... objects){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameViewSDK.getInstance().showAccount(act);
            }
        });
    }
}
