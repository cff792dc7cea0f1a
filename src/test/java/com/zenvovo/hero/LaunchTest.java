/*
 * Follows the real start path: the launcher activity starts the game screen, which is then built
 * from that very intent. After the main looper drains, the test expects SDK init to be finished
 * and reported to Unity exactly once. It also expects the init-time analytics and channel calls to
 * be logged.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheGameScreenWhoseSdkInitReachesUnity() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK starts the game screen in a fresh task, so the
        // launcher no longer sits beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        // Work posted during init only runs once the looper is idled.
        GameScreen.idle();

        assertTrue(game.IsSDKInitFinish());
        // There is exactly one callback so far: the init success with its JSON body.
        assertEquals("[InitCallback_Success_{\"Init\":\"onInitSuccess\"}]", GameScreen.callbacks().toString());
        assertTrue(GameScreen.logs("Analytics").contains("ats device_active {}"));
        assertTrue(GameScreen.logs("GameViewSDK").contains("appsflyInit hero-dev-key"));
    }
}
