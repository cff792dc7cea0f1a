/*
 * Contract for passing data the game reports, tagged by type and held in a key-value container, to
 * the channel.
 */
package com.zenvovo.platform.android.game.proxy.data;

import android.app.Activity;

/**
 * 渠道数据管理：游戏上报的角色数据
 */
public interface IZenvovoDataManager {

    void setDatas(Activity mContext, ZenvovoDataTypes zenvovoDataTypes, ParamsContainer paramsContainer);
}
