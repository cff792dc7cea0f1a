/*
 * Entry point for running the Android side by hand: a single test follows the launcher into the
 * game screen and prints every message Unity received, so the output shows the start-up sequence.
 * It asserts nothing.
 */
package com.zenvovo.hero;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app's Android part under Robolectric. LauncherActivity starts, the intent it
 * starts opens UnityPlayerActivity, the main looper runs, and each message sent to Unity is
 * printed. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("LauncherActivity opened " + next.getComponent().getClassName());
        // The game screen is built from the launcher's own intent, so the flags and extras set
        // there reach it.
        Robolectric.buildActivity(UnityPlayerActivity.class, next).setup();
        // Lets posted start-up work run before the messages are printed.
        GameScreen.idle();
        for (String message : GameScreen.logs("Unity")) {
            System.out.println(message);
        }
    }
}
