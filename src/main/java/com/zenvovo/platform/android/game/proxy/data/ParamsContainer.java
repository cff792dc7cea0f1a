/*
 * String-keyed map of loose values used to pass parameters between the game, the platform and
 * plugins.
 */
package com.zenvovo.platform.android.game.proxy.data;

import java.util.HashMap;

/**
 * 参数容器：键为字符串的 HashMap
 */
public class ParamsContainer extends HashMap<String, Object> {

    /**
     * Typed only on the way in; the value is stored as a plain object.
     */
    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * A value of another type gives its text, e.g. 5 gives "5"; a missing key gives null.
     */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
