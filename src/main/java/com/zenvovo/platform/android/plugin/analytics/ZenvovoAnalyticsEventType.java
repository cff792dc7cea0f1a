/*
 * Lists the analytics event kinds the plugins report, one lowercase constant each.
 */
package com.zenvovo.platform.android.plugin.analytics;

/**
 * 统计事件
 */
public enum ZenvovoAnalyticsEventType {
    create_role,
    level_achieved,
    purchase_success,
    tutorial_completed
}
