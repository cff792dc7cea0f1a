/*
 * Tells the game which side handles exit; Exit calls exactly one of these methods.
 */
package com.zenvovo.platform.android.game.proxy.exit;

/**
 * 退出回调：渠道退出，或交给游戏自己的退出界面
 */
public interface IZenvovoExitCallBack {

    void onChannelExit();

    void onGameExit();
}
