/*
 * Holds the paying role's level as text, attached to the pay params.
 */
package com.zenvovo.platform.android.game.proxy.pay;

/**
 * 支付时的角色信息
 */
public class ZenvovoRoleInfo {

    private String roleLevel;

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
