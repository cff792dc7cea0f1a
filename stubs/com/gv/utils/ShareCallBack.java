package com.gv.utils;

/**
 * STAND-IN type of the GameView channel SDK: the answer of a share.
 */
public interface ShareCallBack {

    void callBack(boolean success);
}
