/*
 * Checks the game screen's input forwarding, lifecycle hooks and static helpers, each test
 * starting from the activity that GameScreen sets up. Results are read from per-tag logs for the
 * engine, the channel SDK and analytics. Other results come from Robolectric shadows of the audio,
 * connectivity and clipboard services, and of started activities and broadcasts.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;

public class GameScreenTest extends GameScreen {

    @Test
    public void keysTouchesAndLifecycleReachEngineChannelAndAnalytics() {
        // Both dispatch methods must report the event as handled; KEYCODE_BACK is key code 4,
        // which is what the engine log line below shows.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The arguments are down time 0, event time 0, the action, x 1, y 1 and meta state 0.
        assertTrue(game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // Stopping and then restarting, rather than only pausing, is what should make analytics
        // log stopSession and then startSession.
        controller.pause().stop();
        controller.restart().resume();

        List<String> engine = logs("UnityPlayer");
        assertTrue(engine.toString().contains("injectEvent KeyEvent { action=ACTION_DOWN, keyCode=4,"));
        assertTrue(engine.toString().contains("injectEvent MotionEvent { action=ACTION_DOWN"));
        assertTrue(engine.containsAll(java.util.Arrays.asList("pause", "resume")));
        assertTrue(logs("GameViewSDK").contains("onStop"));
        assertTrue(logs("Analytics").containsAll(java.util.Arrays.asList("stopSession", "startSession")));
        // The resume is also expected to show up under the ZenvovoActivityStubImpl tag.
        assertTrue(logs("ZenvovoActivityStubImpl").contains("****invoke--onResume"));
    }

    @Test
    public void musicHelpersPauseAndStopOnlyPlayingMusic() {
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        // With no music active, StopMusic is expected to leave audio focus alone, so no focus
        // request has been recorded.
        UnityPlayerActivity.StopMusic(game);
        assertEquals(null, shadowOf(audio).getLastAudioFocusRequest());

        // From here the shadow reports music as playing, which is what lets the calls below act.
        shadowOf(audio).setIsMusicActive(true);
        assertTrue(UnityPlayerActivity.IsMusicPlaying(game));
        UnityPlayerActivity.PauseMusic(game);
        // A duration hint of 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: pausing takes focus only
        // for a while, so the music player gives way.
        assertEquals(2, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        UnityPlayerActivity.StopMusic(game);
        // StopMusic requests the same transient focus while music is playing.
        assertEquals(2, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        UnityPlayerActivity.PauseBackgroundMusic(game);
        // Index 0 only holds because none of the earlier helper calls sent a broadcast.
        Intent pause = shadowOf(game.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_BUTTON, pause.getAction());
        // The broadcast carries a media-pause key event rather than asking for audio focus.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, ((KeyEvent) pause.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
    }

    @Test
    public void staticHelpersReachUnityNetworkClipboardAndMarket() {
        UnityPlayerActivity.SendMessage("ThirdVoiceCallback", "hi");
        assertTrue(logs("Unity").contains("SDK_Object got \"ThirdVoiceCallback\" with hi"));

        // A null context gives false instead of throwing.
        assertFalse(UnityPlayerActivity.isNetworkConnected(null));
        // Robolectric's default connectivity reports a connected active network.
        assertTrue(UnityPlayerActivity.isNetworkConnected(game));
        // Having no active network at all must read as disconnected.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(UnityPlayerActivity.isNetworkConnected(game));

        UnityPlayerActivity.CopyToClipboard(game, "code-42");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text must land as the first item of the primary clip.
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        UnityPlayerActivity.OpenMarket(game, "market://details?id=com.zenvovo.hero");
        // OpenMarket is expected to start a VIEW activity with the given URI passed through
        // unchanged.
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zenvovo.hero", market.getDataString());
    }
}
