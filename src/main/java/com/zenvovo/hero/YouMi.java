/*
 * Bridges game calls to the "youmi" voice plugin: JSON strings are parsed into ParamsContainer
 * with JsonObjectCoder, and booleans are stored as "true" or "false" under "isClose". Joining and
 * leaving rooms go through ZenvovoSDKVoice, while kick, user list, mute and status calls name a
 * plugin function for ZenvovoPluginHelper.callFunction. Talk events from the plugin return to the
 * game as JSON through one shared static callback.
 */
package com.zenvovo.hero;

import android.app.Activity;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.ZenvovoPluginHelper;
import com.zenvovo.platform.android.plugin.ZenvovoSDKVoice;
import com.zenvovo.platform.android.plugin.callback.IZenvovoVoiceCallBack;

/**
 * Wrappers that drive the "youmi" plugin through ZenvovoSDKVoice and ZenvovoPluginHelper.
 * Arguments travel as ParamsContainer, and results come back as a plain Object.
 */
public class YouMi {

	static String TAG = "ZenvovoYouMi";

	/**
	 * One instance serves every JoinRoom call; it adds the event name into the received container
	 * and sends the whole container as JSON to UnityPlayerActivity's "ThirdVoiceCallback".
	 */
	static IZenvovoVoiceCallBack<ParamsContainer> voiceCallBack = new IZenvovoVoiceCallBack<ParamsContainer>() {
	        @Override
	        public void onTalkResponse(String eventName, ParamsContainer paramsContainer) {
	            paramsContainer.putString("eventName",eventName);
	           UnityPlayerActivity.SendMessage("ThirdVoiceCallback",JsonObjectCoder.paramsContainerToJson(paramsContainer));
	        }
	    };

	    //加入房间
	    public static void JoinRoom(String params)
	    {
	        // params must be JSON text; the container and the shared callback are passed together
	        // as the Object array that joinVoiceRoom takes.
	        ParamsContainer paramsContainer = JsonObjectCoder.jsonToParamsContainer(params,null);
	        Object[] objects = {paramsContainer,voiceCallBack};
	        ZenvovoSDKVoice.getInstance().joinVoiceRoom("youmi", objects);
	    }

	    //离开房间
	    public static void LeaveRoom()
	    {
	        // Leaves every "youmi" room at once; there is no per-room leave here.
	        ZenvovoSDKVoice.getInstance().leaveAllVoiceRoom("youmi");
	    }


		//扩展接口
		public static Object ExpandFunc(Activity main,String plugin,String funcName,String params)
		{
			// The plugin and function names come from the caller unchecked, and the plugin's
			// return value is passed back as is.
			return ZenvovoPluginHelper.callFunction(main,plugin,funcName,JsonObjectCoder.jsonToParamsContainer(params,null));
		}


	    //踢人
	    public static void KickOutRoom(Activity act,String targetId)
	    {
	        // targetId goes through the JSON parser like JoinRoom's params, so it must be JSON
	        // text, not a bare ID.
	        ZenvovoPluginHelper.callFunction(act,"youmi","funKickOtherFromChannel",JsonObjectCoder.jsonToParamsContainer(targetId,null));
	    }

	    //查询房间用户列表
	    public static Object QueryUserList(Activity act,String channelId)
	    {
	        return ZenvovoPluginHelper.callFunction(act,"youmi","funQueryUserList",JsonObjectCoder.jsonToParamsContainer(channelId,null));
	    }

	    //设置麦克风静音
	    public static void SetMicrophoneMute(Activity act,boolean isClose)
	    {
	        ParamsContainer paramsContainer = new ParamsContainer();
	        paramsContainer.put("isClose",String.valueOf(isClose));
	        ZenvovoPluginHelper.callFunction(act,"youmi","funSetMicrophoneMute",paramsContainer);
	    }
	    //设置扬声器静音
	    public static void SetSpeakerMute(Activity act,boolean isClose)
	    {
	        ParamsContainer paramsContainer = new ParamsContainer();
	        paramsContainer.put("isClose",String.valueOf(isClose));
	        ZenvovoPluginHelper.callFunction(act,"youmi","funSetSpeakerMute",paramsContainer);
	    }

	    //获得麦克风状态
	    public static boolean GetMicrophoneMuteStatus(Activity act)
	    {
	        // The Object result is cast and unboxed, so the plugin must return a Boolean: null
	        // throws NullPointerException and other types throw ClassCastException.
	        return (boolean) ZenvovoPluginHelper.callFunction(act,"youmi","funGetMicrophoneStatus");
	    }

	    //获得扬声器状态
	    public static boolean GetSpeakerMuteStatus(Activity act)
	    {
	        return (boolean) ZenvovoPluginHelper.callFunction(act,"youmi","funGetSpeakerStatus");
	    }

	    //设置玩家麦克风
	    public static void SetTargetMicMute(Activity act,String userId,boolean isClose)
	    {
	        ParamsContainer paramsContainer = new ParamsContainer();
	        paramsContainer.put("userId",userId);
	        paramsContainer.put("isClose",String.valueOf(isClose));

	        ZenvovoPluginHelper.callFunction(act,"youmi","funSetOtherMicMute",paramsContainer);
	    }

	    //设置玩家扬声器
	    public static void SetTargetSpeakerMute(Activity act,String userId,boolean isClose)
	    {
	        ParamsContainer paramsContainer = new ParamsContainer();
	        paramsContainer.put("userId",userId);
	        paramsContainer.put("isClose",String.valueOf(isClose));

	        ZenvovoPluginHelper.callFunction(act,"youmi","funSetOtherSpeakerMute",paramsContainer);
	    }
}
