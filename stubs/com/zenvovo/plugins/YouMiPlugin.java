package com.zenvovo.plugins;

import android.app.Activity;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.plugin.callback.IZenvovoVoiceCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the YouMi voice SDK behind the plugin name youmi, whose servers hold the voice
 * rooms. This one keeps the rooms (channelId -> userIds) and the mute states in memory, and tells
 * the callback of the last join each change, with the params it was given.
 */
public class YouMiPlugin {

    private final Map<String, Set<String>> rooms = new HashMap<String, Set<String>>();
    private boolean microphoneMute;
    private boolean speakerMute;
    private IZenvovoVoiceCallBack<ParamsContainer> callBack;

    /**
     * args: the params (channelId, userId) and the callback.
     */
    @SuppressWarnings("unchecked")
    public void joinVoiceRoom(Activity act, Object... args) {
        ParamsContainer params = (ParamsContainer) args[0];
        callBack = (IZenvovoVoiceCallBack<ParamsContainer>) args[1];
        room(params).add(params.getString("userId"));
        report("joinVoiceRoom", params);
    }

    public void leaveAllVoiceRoom(Activity act, Object... args) {
        rooms.clear();
        report("leaveAllVoiceRoom", new ParamsContainer());
    }

    public void funKickOtherFromChannel(Activity act, Object... args) {
        ParamsContainer params = (ParamsContainer) args[0];
        room(params).remove(params.getString("userId"));
        report("kickOtherFromChannel", params);
    }

    public Object funQueryUserList(Activity act, Object... args) {
        return new ArrayList<String>(room((ParamsContainer) args[0]));
    }

    public void funSetMicrophoneMute(Activity act, Object... args) {
        microphoneMute = isClose(args);
        report("setMicrophoneMute", (ParamsContainer) args[0]);
    }

    public void funSetSpeakerMute(Activity act, Object... args) {
        speakerMute = isClose(args);
        report("setSpeakerMute", (ParamsContainer) args[0]);
    }

    public Object funGetMicrophoneStatus(Activity act, Object... args) {
        return microphoneMute;
    }

    public Object funGetSpeakerStatus(Activity act, Object... args) {
        return speakerMute;
    }

    /**
     * Another user's microphone or speaker is theirs to mute: the request goes to the callback.
     */
    public void funSetOtherMicMute(Activity act, Object... args) {
        report("setOtherMicMute", (ParamsContainer) args[0]);
    }

    public void funSetOtherSpeakerMute(Activity act, Object... args) {
        report("setOtherSpeakerMute", (ParamsContainer) args[0]);
    }

    private Set<String> room(ParamsContainer params) {
        String channelId = params.getString("channelId");
        if (!rooms.containsKey(channelId)) {
            rooms.put(channelId, new LinkedHashSet<String>());
        }
        return rooms.get(channelId);
    }

    private static boolean isClose(Object[] args) {
        return Boolean.parseBoolean(((ParamsContainer) args[0]).getString("isClose"));
    }

    private void report(String eventName, ParamsContainer params) {
        if (callBack != null) {
            callBack.onTalkResponse(eventName, params);
        }
    }
}
