/*
 * Looks up a string resource id by name at run time, in the package of the context that is passed
 * in.
 */
package com.zenvovo.platform.android;

import android.content.Context;

/**
 * 运行时按名字取资源id
 */
public class ZenvovoRUtils {

    /**
     * The id of the string resource of that name in the app's package, 0 if there is none.
     */
    public static int string(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
