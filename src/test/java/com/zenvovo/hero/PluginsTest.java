/*
 * Exercises the static plugin bridges the Unity side calls (Appflyer, Reyun, Facebook, HelpShift,
 * XGPush, YouMi). It also covers the helper that calls plugin functions by name and the event
 * publisher that forwards results to Unity. Each test starts from GameScreen's activity and checks
 * per-tag logs. Several bridges keep static state across tests, such as the analytics type, YouMi
 * rooms and GameViewSDK held purchases, so the tests reset or tolerate what earlier ones left
 * behind.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.gv.sdk.GameViewSDK;
import com.zenvovo.platform.android.event.ZenvovoEventPublisher;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class PluginsTest extends GameScreen {

    @Test
    public void appflyerBridgeReachesChannelAndAnalytics() {
        // Together the three calls must log showAccount, TrackingTutorialCompletion and updateLang
        // 5 on the channel.
        Appflyer.BindLoginPanel(game);
        Appflyer.CustomManagerAppflyer(game, "appFlyer", "{}");
        // The type arrives as the string "5" and reaches updateLang as the number 5.
        Appflyer.CustomManagerAppflyer(game, "funUpdateLang", "{\"type\":\"5\"}");
        // The idle lets any channel work posted to the main looper run before the check.
        idle();
        assertTrue(logs("GameViewSDK").containsAll(java.util.Arrays.asList("showAccount", "TrackingTutorialCompletion", "updateLang 5")));

        // The expected value c_a_b is the fourth argument followed by the second and third; the
        // empty first argument does not appear in it.
        Appflyer.EventTutorial("", "a", "b", "c");
        Appflyer.LogEvent("open", "{\"from\":\"menu\"}");
        // The analytics type is static, so it is set back to appsflyer in finally for the tests
        // that follow.
        Appflyer.SetAnalyticsType("reyun");
        try {
            Appflyer.EventLevelUp("u1", "7");
        } finally {
            Appflyer.SetAnalyticsType("appsflyer");
        }
        String analytics = logs("Analytics").toString();
        assertTrue(analytics, analytics.contains("appsflyer tutorial_completed {tutorial_completed=c_a_b}"));
        assertTrue(analytics.contains("appsflyer open {from=menu}"));
        assertTrue(analytics.contains("reyun level_achieved {"));
    }

    @Test
    public void reyunSendsEachEventToItsChannel() {
        ZenvovoPayParams pay = new ZenvovoPayParams();
        // Amount, currency and name are set through their setter names; the role info is set
        // directly below.
        ZenvovoSDKUtils.ParseJsonAndRunMethod(pay, "{\"setmItemAmount\":\"6\",\"setmCurrency\":\"USD\",\"setmItemName\":\"Gold\"}");
        pay.setmRoleInfo(new com.zenvovo.platform.android.game.proxy.pay.ZenvovoRoleInfo());
        pay.getmRoleInfo().setRoleLevel("3");
        // An amount of 6 gives 60 virtual coins, and role level 3 is reported as purchase_level.
        Reyun.ReyunGamePaySuccess(pay, "6", "GV1");
        // The second constructor argument, u9, is what ends up as the usermark.
        Reyun.ReyunGameRegister(new ZenvovoSession("n", "u9", "t", null, null));
        Reyun.TradeEvent("Gold", "2", "12");
        // TaskEvent logs an ectype event whose value, done_1_task, is the third argument followed
        // by the first and second.
        Reyun.TaskEvent("1", "task", "done");

        String analytics = logs("Analytics").toString();
        assertTrue(analytics.contains("purchase_virtualCoinAmount=60"));
        assertTrue(analytics.contains("purchase_level=3"));
        assertTrue(analytics.contains("reyun_game register {usermark=u9}"));
        assertTrue(analytics.contains("reyun_game trade {"));
        assertTrue(analytics.contains("reyun_game ectype {"));
        assertTrue(analytics.contains("tutorial_completed=done_1_task"));
    }

    @Test
    public void facebookShareAnswersUnityOnlyWithAnImage() throws Exception {
        // A real 2 by 2 PNG on disk, so the share has an image file to load.
        File image = File.createTempFile("share", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Without an image path, Unity must get no FacebookShareCallback at all.
        Facebook.Share(game, "{}", "facebookShare");
        idle();
        assertFalse(logs("Unity").toString().contains("FacebookShareCallback"));

        Facebook.Share(game, "{\"image\":\"" + image.getPath() + "\"}", "facebookShare");
        idle();
        // With an image, the callback reads 1_success.
        assertTrue(logs("Unity").contains("SDK_Object got \"FacebookShareCallback\" with 1_success"));
    }

    @Test
    public void helpShiftPushAndShareReachTheirPlugins() {
        HelpShift.ShowHelpShift(game);
        HelpShift.ShowHelpShift(game, "{\"id\":\"1\"}", "faq");
        HelpShift.ShowCustomHelpShift(game, "vip", "chat", "{}");
        // Each call logs one line in calling order, with the JSON argument shown as a list of
        // maps.
        assertEquals("[show help, faq for quick with [{id=1}], chat for vip with [{}]]", logs("HelpShiftPlugin").toString());

        XGPush.RegXGPush(game, "key");
        XGPush.RegXGPush(game, "");
        // A non-empty key is expected to register with success and an empty one to fail.
        assertEquals("[@@@@服务器推送消息是:success, @@@@服务器推送消息是:fail]", logs("ZenvovoSDKPush").toString());

        // Login comes first; the two share requests then log one success with the image path and
        // one refusal for the missing image.
        game.ClientToSDK("ReqLogin");
        game.CallShare("{\"image\":\"/sdcard/shot.png\"}");
        game.CallShare("{}");
        assertEquals("[photo shared /sdcard/shot.png, photo not shared: no image]", logs("ShareSDK").toString());
    }

    @Test
    public void youMiKeepsRoomsAndMuteStates() {
        YouMi.JoinRoom("{\"channelId\":\"r1\",\"userId\":\"u1\"}");
        YouMi.JoinRoom("{\"channelId\":\"r1\",\"userId\":\"u2\"}");
        YouMi.KickOutRoom(game, "{\"channelId\":\"r1\",\"userId\":\"u1\"}");
        // u1 and u2 join r1, and kicking u1 leaves only u2.
        assertEquals("[u2]", YouMi.QueryUserList(game, "{\"channelId\":\"r1\"}").toString());

        YouMi.SetMicrophoneMute(game, true);
        YouMi.SetSpeakerMute(game, false);
        // The mute states read back as they were last set.
        assertTrue(YouMi.GetMicrophoneMuteStatus(game));
        assertFalse(YouMi.GetSpeakerMuteStatus(game));
        YouMi.SetTargetMicMute(game, "u2", true);
        YouMi.LeaveRoom();
        // LeaveRoom leaves every room, so r1 now lists no users.
        assertEquals("[]", YouMi.QueryUserList(game, "{\"channelId\":\"r1\"}").toString());

        String voice = logs("Unity").toString();
        // Kicking, muting another user and leaving are each reported to Unity as
        // ThirdVoiceCallback JSON carrying an eventName.
        assertTrue(voice.contains("SDK_Object got \"ThirdVoiceCallback\" with {"));
        assertTrue(voice.contains("\"eventName\":\"kickOtherFromChannel\""));
        assertTrue(voice.contains("\"eventName\":\"setOtherMicMute\""));
        assertTrue(voice.contains("\"eventName\":\"leaveAllVoiceRoom\""));
        // Called by name, funGetMicrophoneStatus reads the microphone mute that was set to true
        // above.
        assertEquals(Boolean.TRUE, YouMi.ExpandFunc(game, "youmi", "funGetMicrophoneStatus", "{}"));
    }

    @Test
    public void pluginHelperCallsFunctionsByName() {
        // A function that returns nothing gives null; funShowBoard reaches the channel only after
        // the idle.
        assertNull(ZenvovoPluginHelperCallFunc.ExpandCustomManagerFunc(game, "funShowBoard", "{}"));
        idle();
        assertTrue(logs("GameViewSDK").contains("startBoard"));
        // Called by name, the speaker status reads false here.
        assertEquals(Boolean.FALSE, ZenvovoPluginHelperCallFunc.ExpandFunc(game, "youmi", "funGetSpeakerStatus", "{}"));
    }

    @Test
    public void unknownPluginOrFunctionIsLoggedAndGivesNull() {
        // An unknown plugin and an unknown function both give null instead of throwing, and each
        // is logged under ZenvovoPluginHelper.
        assertNull(ZenvovoPluginHelperCallFunc.ExpandFunc(game, "nothing", "funGetSpeakerStatus", "{}"));
        assertNull(ZenvovoPluginHelperCallFunc.ExpandFunc(game, "youmi", "funNothing", "{}"));
        assertNull(ZenvovoPluginHelperCallFunc.ExpandCustomManagerFunc(game, "funNothing", "{}"));
        assertTrue(logs("ZenvovoPluginHelper").containsAll(java.util.Arrays.asList("unknown plugin nothing",
                "com.zenvovo.plugins.YouMiPlugin has no function funNothing")));
    }

    @Test
    public void publishedEventsReachPrivateSubscribersUntilUnregistered() {
        String message = "SDK_Object got \"CallbackByCallFunction\" with CallFunctionCallback_pay_cp1_sdk1";
        // Every activity still registered gets the event, so delivered counts screens, not
        // publishes.
        ZenvovoEventPublisher.getInstance().publish("callFunctionCallBack", "pay", "cp1", "sdk1");
        long delivered = logs("Unity").stream().filter(message::equals).count();
        assertTrue(delivered > 0);

        // Screens of earlier tests may still be registered: only this one's receiver must stop.
        ZenvovoEventPublisher.getInstance().unregister(game.eventReceiver);
        ZenvovoEventPublisher.getInstance().publish("callFunctionCallBack", "pay", "cp1", "sdk1");
        // With n receivers, the first publish logs n messages and the second n - 1, making 2n - 1
        // in all; for n = 3 that is 3, then 5.
        assertEquals(2 * delivered - 1, logs("Unity").stream().filter(message::equals).count());
    }

    @Test
    public void thirdPayListPublishesEachHeldPurchase() {
        // Held purchases stay in the shared GameViewSDK for the rest of the run, and
        // queryInventory answers once for each held purchase.
        GameViewSDK.getInstance().holdPurchase("cp9", "GV-held");
        game.ClientToSDK("ReqThirdPayList");
        assertTrue(logs("Unity").contains(
                "SDK_Object got \"CallbackByCallFunction\" with CallFunctionCallback_queryInventoryAsync_cp9_GV-held"));
    }
}
