package com.zenvovo.plugins;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * STAND-IN for the HelpShift support SDK behind the plugin name helpshift, which opens its help
 * screens. This one logs what it would open (tag "HelpShiftPlugin").
 */
public class HelpShiftPlugin {

    private static final String TAG = "HelpShiftPlugin";

    public void showHelpShift(Activity act, Object... args) {
        Log.i(TAG, "show help");
    }

    /**
     * args: the tag, the function type and the params array.
     */
    public void callFunction(Activity act, Object... args) {
        Log.i(TAG, args[1] + " for " + args[0] + " with " + Arrays.deepToString((Object[]) args[2]));
    }
}
