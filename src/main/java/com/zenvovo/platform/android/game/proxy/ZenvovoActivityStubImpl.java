/*
 * Implements the activity stub for the GameViewSDK channel: onStop is forwarded to GameViewSDK and
 * applicationInit starts the SDK, while the other lifecycle hooks only log or do nothing. Init
 * first loads appsflyer_dev_key, appId and secretKey from assets/funcellconfig.xml into instance
 * fields. It then runs doInit on the UI thread, which passes those fields to GameViewSDK, and
 * reports success through BaseZenvovoGameSdkProxy. readConfig has to run before doInit, and
 * applicationInit's order of steps ensures that.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.init.IZenvovoInitCallBack;
import com.zenvovo.platform.android.game.proxy.pay.IZenvovoPayCallBack;
import com.zenvovo.platform.android.game.proxy.session.IZenvovoSessionCallBack;
import com.gv.sdk.GameViewSDK;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * activity的代理桩
 *
 */
public class ZenvovoActivityStubImpl implements IZenvovoActivityStub {

    private static ZenvovoActivityStubImpl instance;

    private Activity mContext;
    private String TAG = this.getClass().getSimpleName();

    /**
     * Creates the single instance on first use under a class lock and returns the same object
     * afterwards.
     */
    public static ZenvovoActivityStubImpl getInstance() {
        if (instance == null) {
            synchronized (ZenvovoActivityStubImpl.class) {
                if (instance == null) {
                    instance = new ZenvovoActivityStubImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(Activity act) {
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onRestart(Activity act) {
    }

    @Override
    public void onStart(Activity act) {
    }

    @Override
    public void onResume(Activity act) {
        Log.e(TAG,"****invoke--onResume");
    }

    @Override
    public void onPause(Activity act) {
    }

    @Override
    public void onStop(Activity act) {
        Log.e(TAG,"****invoke--onStop");
        GameViewSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy(Activity act) {
        Log.e(TAG,"****invoke--onDestroy");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onConfigurationChanged(Activity act, Configuration config) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public Object callFunction(Activity act, String methodName, Object... objects) {
        // No method name is handled; every call gets null.
        return null;
    }

    @Override
    public void applicationInit(final Activity act,final IZenvovoInitCallBack initCallBack, IZenvovoSessionCallBack iZenvovoSessionCallBack, IZenvovoPayCallBack iZenvovoPayCallBack) {
        Log.e(TAG,"****invoke--applicationInit");
        mContext = act;
        // When the config cannot be read, init stops here: doInit is not posted and
        // BaseInitSuccess is not called.
        if (!readConfig(act)) {
            initCallBack.onInitFailure("funcellconfig.xml cannot be read");
            return;
        }

        // 在这里做sdk初始化
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs at once if applicationInit was already on the UI thread; otherwise it
                // is queued, and the BaseInitSuccess call made after posting can run before the
                // SDK is initialised.
                doInit(act, initCallBack);
        }
        });

        // 调用初始化成功的回调
        BaseZenvovoGameSdkProxy.getInstance().BaseInitSuccess(act,initCallBack);
    }


    /**
     * Holds the text of the last appsflyer_dev_key element found by readConfig, which doInit
     * passes to appsflyInit.
     */
    private String appFlyerKey;

    /**
     * Set by readConfig from the appId element and passed to SDKInitialize together with
     * secretKey.
     */
    private String appId;

    private String secretKey;

    /**
     * A key field stays null if that key is missing from the config.
     */
    private void doInit(Activity act, IZenvovoInitCallBack initCallBack) {
	    // appsFly 初始化
		GameViewSDK.appsflyInit(act, appFlyerKey);
		
		// GameViewSDK初始化
		GameViewSDK.SDKInitialize(act, "google",
				appId,  secretKey, false,
				3, 2);
		
	}


	/**
	 * Reads assets/funcellconfig.xml. Only direct children of the root named exactly "clientKey"
	 * are scanned. Inside them, appsflyer_dev_key, appId and secretKey match case-insensitively,
	 * and a later duplicate overwrites an earlier one. Any exception is printed, leaves the
	 * fields as they were and gives false.
	 */
	public boolean readConfig(Activity act)
	{
		// 注意这里是 xml 文件的路径
		try (InputStream fileis = act.getAssets().open("funcellconfig.xml")) {

			// The try-with-resources closes the asset stream whether parsing succeeds or throws.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			DocumentBuilder builder = factory.newDocumentBuilder();

			Document document = builder.parse(fileis);

			Element root = document.getDocumentElement();

			NodeList nodes = root.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				// Text, whitespace and comment nodes are skipped.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) nodes.item(i);

					if (element.getNodeName().equals("clientKey"))
					{
						NodeList childs = node.getChildNodes();

						for (int j = 0; j < childs.getLength(); j++){

							Node child = childs.item(j);

							if (child.getNodeType() == Node.ELEMENT_NODE)
							{
								Element childele = (Element)child;
								if (childele.getNodeName().equalsIgnoreCase("appsflyer_dev_key")){
									// getTextContent returns the element's text untrimmed, so
									// "<appId> 12 </appId>" yields " 12 " with its spaces.
									appFlyerKey = childele.getTextContent();
								}

								if (childele.getNodeName().equalsIgnoreCase("appId")){
									appId = childele.getTextContent();
								}

								if (childele.getNodeName().equalsIgnoreCase("secretKey")){
									secretKey = childele.getTextContent();
								}
								
							}
						}
					}
						
				}
			}
			// true means only that the file parsed; it is returned even when no clientKey or no
			// key element was found.
			return true;
		} catch (Exception e) {
			// The error goes to standard error, not to the Android log under TAG.
			System.err.println(e);
		}
		return false;
	}
}
