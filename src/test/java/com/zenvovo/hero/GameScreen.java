/*
 * Base class for the screen tests. Before each test it builds and fully starts a
 * UnityPlayerActivity, then drains the main looper so that work posted during start-up has run;
 * after each test it tears the activity down. Subclasses drive game directly or through
 * controller, and call idle() after anything that posts to the main looper. They then check
 * results by reading back ShadowLog messages per tag through logs() and callbacks().
 */
package com.zenvovo.hero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helper: a started UnityPlayerActivity whose SDK init has run, and the logs of the
 * stand-ins ("Unity" holds what the game received).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreen {

    protected ActivityController<UnityPlayerActivity> controller;
    protected UnityPlayerActivity game;

    @Before
    public void startGame() {
        // setup() runs create, start, postCreate and resume and makes the activity visible, so
        // onResume has already run when a test begins.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
        // Robolectric's paused main looper holds posted tasks until it is idled; without this,
        // answers posted during start-up would not yet be logged.
        idle();
    }

    @After
    public void closeGame() {
        // Ends the lifecycle so that each test's activity is destroyed before the next one is
        // built.
        controller.pause().stop().destroy();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the message texts, in the order they were logged.
     */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * What SDK_Object got through its "Callback" method.
     */
    protected static List<String> callbacks() {
        List<String> messages = new ArrayList<String>();
        for (String message : logs("Unity")) {
            if (message.startsWith("SDK_Object got \"Callback\" with ")) {
                // 31 is the length of the prefix SDK_Object got "Callback" with  (10 + 1 + 3 + 1 +
                // 10 + 1 + 4 + 1), so what remains is the callback text itself, such as
                // InitCallback_Success_{...}.
                messages.add(message.substring(31));
            }
        }
        return messages;
    }
}
