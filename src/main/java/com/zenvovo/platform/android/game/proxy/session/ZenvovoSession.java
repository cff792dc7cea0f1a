/*
 * Immutable record of a logged-in user, holding the platform's identity, the channel's identity
 * and the login token.
 */
package com.zenvovo.platform.android.game.proxy.session;

/**
 * 登录成功后的用户会话
 */
public class ZenvovoSession {

    private final String mUsername;
    private final String mUserID;
    private final String mToken;
    private final String mChannelUserId;
    private final String mChannelUserName;

    /**
     * The order is name, id, token, channel id, channel name; the GameViewSDK login fills both
     * pairs from the same user.
     */
    public ZenvovoSession(String username, String userID, String token, String channelUserId, String channelUserName) {
        mUsername = username;
        mUserID = userID;
        mToken = token;
        mChannelUserId = channelUserId;
        mChannelUserName = channelUserName;
    }

    public String getmUsername() {
        return mUsername;
    }

    public String getmUserID() {
        return mUserID;
    }

    public String getmToken() {
        return mToken;
    }

    public String getmChannelUserId() {
        return mChannelUserId;
    }

    public String getmChannelUserName() {
        return mChannelUserName;
    }
}
