/*
 * Turns role data reported by the game into GameViewSDK calls. setDatas picks a handler by
 * ZenvovoDataTypes value, and each handler reads fixed keys from the ParamsContainer. Entering the
 * game shows the board and sends server and role details, role creation sends the role and server
 * IDs, and level-up sends the level.
 */
package com.zenvovo.platform.android.game.proxy;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.game.proxy.data.ZenvovoDataTypes;
import com.zenvovo.platform.android.game.proxy.data.IZenvovoDataManager;
import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.gv.sdk.GameViewSDK;

/**
 * 渠道数据管理的实现
 */
public class ZenvovoDataManagerImpl implements IZenvovoDataManager {

    private static ZenvovoDataManagerImpl instance;
    private String TAG = this.getClass().getSimpleName();

    /**
     * Lazily creates the one instance under a class lock; later calls return it.
     */
    public static ZenvovoDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (ZenvovoDataManagerImpl.class) {
                if (instance == null) {
                    instance = new ZenvovoDataManagerImpl();
                }
            }
        }
        return instance;
    }

    //进入游戏事件--渠道展示公告
    private void startGameEvent(final Activity ctx, ParamsContainer paramsContainer) {
        Log.e(TAG,"****startGameEvent,show notice");

        // The try covers reading the keys and posting the runnable; when the caller is not on the
        // UI thread, the runnable runs later and its exceptions fall outside this catch.
        try {
            //角色服务器编号
            final String serverID = paramsContainer.getString("serverno");
            Log.i(TAG, "serverno " + serverID);

            //角色服务器名称
            final String serverName = paramsContainer.getString("server_name");
            Log.i(TAG, "server_name " + serverName);

            //角色编号
            final String roleID = paramsContainer.getString("role_id");
            Log.i(TAG, "role_id " + roleID);

            //角色等级
            final String roleLevel = paramsContainer.getString("role_level");
            Log.i(TAG, "role_level " + roleLevel);

            //角色名字
            final String roleName = paramsContainer.getString("role_name");
            Log.i(TAG, "role_name " + roleName);
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameViewSDK.getInstance().startBoard(ctx);
                    // Arguments go in the order server ID, server name, role ID, role name, role
                    // level, which differs from the order in which the keys are read above.
                    GameViewSDK.getInstance().SendGameData(ctx, serverID, serverName, roleID, roleName, roleLevel);
                }
            });
        } catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

    }

    //角色创建事件
    private void createRoleEvent(Activity ctx, ParamsContainer paramsContainer) {
        Log.e(TAG,"进入日志上报-进入游戏startGameEvent");
        //角色服务器编号
        final String serverID = paramsContainer.getString("serverno");
        Log.i(TAG, "serverno " + serverID);
        //角色编号
        final String roleID = paramsContainer.getString("role_id");
        Log.i(TAG, "role_id " + roleID);
        // Role ID comes before server ID here; this call runs on the caller's thread with no
        // exception handling, unlike startGameEvent.
        GameViewSDK.getInstance().GameDoevent(ctx,roleID, serverID);
    }

    //角色升级事件
    private void levelUpEvent(Activity ctx, ParamsContainer paramsContainer) {
        Log.e(TAG,"进入日志上报-角色升级levelUpEvent");
        //角色等级
        final String roleLevel = paramsContainer.getString("role_level");
        Log.i(TAG, "role_level " + roleLevel);

        // The level is passed on as the string read from "role_level", without parsing.
        GameViewSDK.getInstance().TrackingLevel(ctx,roleLevel);
    }



    /**
     * Only these three data types are handled. Any other ZenvovoDataTypes value is silently
     * ignored.
     */
    @Override
    public void setDatas(Activity mContext, ZenvovoDataTypes zenvovoDataTypes, ParamsContainer paramsContainer) {
        // Enum values are compared by identity, so a null zenvovoDataTypes matches no branch and
        // does nothing.
        if (ZenvovoDataTypes.DATA_SERVER_ROLE_INFO == zenvovoDataTypes) {
            //角色进入游戏
            startGameEvent(mContext,paramsContainer);
        } else if (ZenvovoDataTypes.DATA_CREATE_ROLE == zenvovoDataTypes) {
            //角色创建
            createRoleEvent(mContext, paramsContainer);
        } else if (ZenvovoDataTypes.DATA_ROLE_LEVELUP == zenvovoDataTypes) {
            //角色升级
            levelUpEvent(mContext, paramsContainer);
        }
    }
}
