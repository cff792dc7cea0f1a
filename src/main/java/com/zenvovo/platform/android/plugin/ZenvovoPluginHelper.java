/*
 * Calls functions by name on plugin objects listed in the XML config. A plugin element is found by
 * name or by type through ZenvovoConfig. Its class is instantiated reflectively once and cached by
 * class name. The function is looked up as a public method taking an Activity and an Object array,
 * and a failure at any step is logged and gives null rather than an exception.
 */
package com.zenvovo.platform.android.plugin;

import android.app.Activity;
import android.util.Log;

import com.zenvovo.platform.android.ZenvovoConfig;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * 插件调用：按名字调用对象或插件的函数。A function is a public method name(Activity, Object...);
 * the plugins are the plugin elements of assets/funcellconfig.xml (name, type, class).
 */
public class ZenvovoPluginHelper {

    private static final String TAG = "ZenvovoPluginHelper";
    /**
     * Cache keyed by class name and guarded by plugin's lock; a class that failed to load is never
     * stored, so it is tried again on the next call.
     */
    private static final Map<String, Object> plugins = new HashMap<String, Object>();

    /**
     * Calls target's function name with args and returns its result. A missing or failing
     * function is logged and gives null.
     */
    public static Object callFunction(Activity act, Object target, String name, Object... args) {
        try {
            // getMethod finds public methods only, inherited ones included; the varargs arrive as
            // one array, e.g. callFunction(act, t, "f", 1, 2) calls f(act, new Object[]{1, 2}).
            return target.getClass().getMethod(name, Activity.class, Object[].class).invoke(target, act, args);
        } catch (NoSuchMethodException e) {
            Log.w(TAG, target.getClass().getName() + " has no function " + name);
        } catch (Exception e) {
            Log.e(TAG, "function " + name + " failed", e);
        }
        return null;
    }

    /**
     * The same on the plugin of that name. An unknown plugin is logged and gives null.
     */
    public static Object callFunction(Activity act, String plugin, String name, Object... args) {
        List<Element> entries = ZenvovoConfig.find(act, "plugin", "name", plugin);
        // If two entries share a name, only the first is used.
        Object target = entries.isEmpty() ? null : plugin(entries.get(0));
        if (target == null) {
            Log.e(TAG, "unknown plugin " + plugin);
            return null;
        }
        return callFunction(act, target, name, args);
    }

    /**
     * Calls the function on every plugin of that type, once on each instance.
     */
    public static void callEach(Activity act, String type, String name, Object... args) {
        // A linked set keeps config order and drops repeats, so two entries of one class call the
        // shared instance once.
        Set<Object> targets = new LinkedHashSet<Object>();
        for (Element entry : ZenvovoConfig.find(act, "plugin", "type", type)) {
            targets.add(plugin(entry));
        }
        // Classes that could not be loaded give null, which is dropped here.
        targets.remove(null);
        for (Object target : targets) {
            callFunction(act, target, name, args);
        }
    }

    /**
     * Plugin names of one class share its instance, made when first needed; null if it cannot be.
     */
    private static synchronized Object plugin(Element entry) {
        String className = entry.getAttribute("class");
        if (!plugins.containsKey(className)) {
            try {
                // The class needs a constructor with no arguments, which newInstance runs.
                plugins.put(className, Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (Exception e) {
                Log.e(TAG, "cannot load plugin " + className, e);
            }
        }
        return plugins.get(className);
    }
}
