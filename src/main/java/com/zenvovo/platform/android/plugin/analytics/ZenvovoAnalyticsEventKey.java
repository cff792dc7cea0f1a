/*
 * Fixed event and parameter names for analytics calls, each constant equal to its own name so that
 * plugins get the same text.
 */
package com.zenvovo.platform.android.plugin.analytics;

/**
 * 统计事件的参数名
 */
public class ZenvovoAnalyticsEventKey {

    public static final String create_role = "create_role";
    public static final String level = "level";
    public static final String level_achieved = "level_achieved";
    public static final String login = "login";
    public static final String purchase_success = "purchase_success";
    /**
     * The purchase_ names group a purchase event's revenue, content type, content id and currency.
     */
    public static final String purchase_revenue = "purchase_revenue";
    public static final String purchase_content_type = "purchase_content_type";
    public static final String purchase_content_id = "purchase_content_id";
    public static final String purchase_currency = "purchase_currency";
    public static final String tutorial_completed = "tutorial_completed";
}
