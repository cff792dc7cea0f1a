package com.gv.utils;

/**
 * STAND-IN type of the GameView channel SDK: the user that signed in.
 */
public interface LoginCallBack {

    void callBack(String userId, String userName, String token);
}
