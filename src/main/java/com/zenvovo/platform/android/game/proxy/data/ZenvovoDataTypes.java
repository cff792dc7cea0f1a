/*
 * Kinds of data the game reports, each holding a text name that toString returns.
 */
package com.zenvovo.platform.android.game.proxy.data;

/**
 * 游戏上报数据的类型
 */
public enum ZenvovoDataTypes {
    DATA_LOGIN("DATA_LOGIN"),
    DATA_CREATE_ROLE("DATA_CREATE_ROLE"),
    DATA_ROLE_LEVELUP("DATA_ROLE_LEVELUP"),
    DATA_SERVER_ROLE_INFO("DATA_SERVER_ROLE_INFO");

    private final String name;

    private ZenvovoDataTypes(String s) {
        name = s;
    }

    public boolean equalsName(String otherName) {
        // A null name matches nothing, and the comparison is exact, so "data_login" does not match
        // DATA_LOGIN.
        return (otherName == null) ? false : name.equals(otherName);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
