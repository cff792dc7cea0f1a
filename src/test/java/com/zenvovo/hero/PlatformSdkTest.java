/*
 * Drives the SDK bridge through ClientToSDK request names and SetDatas keys, as the Unity side
 * does. It checks what reaches Unity through callbacks(), the GameViewSDK channel log and the
 * analytics log. Purchases answer through GameViewSDK.pay, which posts to the main looper, so pay
 * tests idle before reading. A paid answer needs a prior login and setPaying(true) on the shared
 * GameViewSDK instance. Config queries for the client id, platform data, pay lists and notices
 * answer from shipped values such as client id 10001.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gv.sdk.GameViewSDK;
import com.zenvovo.platform.android.ZenvovoGameSdkProxy;
import com.zenvovo.platform.android.game.proxy.init.IPlatformNoticeListCallBack;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlatformSdkTest extends GameScreen {

    /**
     * Role data for a purchase: setter names as keys, with the level given as a string.
     */
    private static final String ROLE = "{\"setRoleLevel\":\"12\"}";

    /**
     * Builds pay params keyed by setter names; the amount is passed as text, so a test can also
     * give an empty one.
     */
    private static String pay(String order, String amount) {
        return "{\"setmOrderId\":\"" + order + "\",\"setmItemId\":\"gold_300\",\"setmItemName\":\"300 Gold\","
                + "\"setmCurrency\":\"USD\",\"setmItemAmount\":\"" + amount + "\"}";
    }

    /**
     * Logs in, lets billing answer paid, and pays. setPaying is reset in finally because
     * GameViewSDK is one instance shared by every test in the run.
     */
    private void payLoggedInAndPaid(String payParams) {
        game.ClientToSDK("ReqLogin");
        GameViewSDK.getInstance().setPaying(true);
        try {
            game.ClientToSDK("ReqPay", ROLE, payParams);
            // GameViewSDK.pay posts its answer to the main looper, so nothing reaches Unity until
            // this idle.
            idle();
        } finally {
            GameViewSDK.getInstance().setPaying(false);
        }
    }

    private static String last(List<String> messages) {
        // An empty list throws IndexOutOfBoundsException, which fails the test.
        return messages.get(messages.size() - 1);
    }

    private static JSONObject lastJson(String prefix) throws Exception {
        String message = last(callbacks());
        // The message itself is the failure text, so a mismatch shows what Unity actually got.
        assertTrue(message, message.startsWith(prefix));
        return new JSONObject(message.substring(prefix.length()));
    }

    @Test
    public void loginSignsInTheGuestAndTellsUnityAndAnalytics() throws Exception {
        game.ClientToSDK("ReqLogin");

        JSONObject login = lastJson("LoginCallback_Success_");
        String userId = login.getString("userID");
        // GameViewSDK signs in a guest named guest_ plus eight characters and keeps it in shared
        // preferences, so the same device keeps the same guest.
        assertTrue(userId.startsWith("guest_"));
        assertEquals(userId, login.getString("username"));
        // 36 is the length of a UUID string, 32 hex digits plus 4 hyphens, which is what
        // GameViewSDK.login passes as the token.
        assertEquals(36, login.getString("token").length());
        List<String> analytics = logs("Analytics");
        // The same user id reaches three analytics channels, keyed usermark for the reyun ones and
        // userId for ats.
        assertTrue(analytics.contains("reyun register {usermark=" + userId + "}"));
        assertTrue(analytics.contains("reyun_game login {usermark=" + userId + "}"));
        assertTrue(analytics.contains("ats login {userId=" + userId + "}"));
    }

    @Test
    public void logoutSignsOutOnlyWhileLoggedIn() {
        game.ClientToSDK("ReqLogin");
        game.ClientToSDK("ReqLogout");
        // A logout while logged in reports success to Unity and shows no toast.
        assertEquals("LogoutCallback_Success_{\"Logout\":\"onLogout\"}", last(callbacks()));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        game.ClientToSDK("ReqLogout");
        // A second logout only shows a toast. The channel log must still hold a single logout, so
        // GameViewSDK.logout was not called again.
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs("GameViewSDK").stream().filter("logout"::equals).count());
    }

    @Test
    public void unpaidPurchaseFails() {
        // There is no login and no setPaying, so GameViewSDK answers with a null order id and the
        // purchase fails.
        game.ClientToSDK("ReqPay", ROLE, pay("o-1", "6"));
        idle();

        assertEquals("PayCallback_Fail_{\"pay\":\"onFail\"}", last(callbacks()));
        String analytics = logs("Analytics").toString();
        assertTrue(analytics.contains("purchase_order_id=o-1"));
        // Analytics logs the order even when the purchase fails; an amount of 6 gives 60 virtual
        // coins.
        assertTrue(analytics.contains("purchase_virtualCoinAmount=60"));
    }

    @Test
    public void paidPurchaseCarriesBothOrdersToUnity() throws Exception {
        payLoggedInAndPaid(pay("o-2", "4.99"));

        JSONObject purchase = lastJson("PayCallback_Success_");
        // GameViewSDK numbers paid orders GV1, GV2 and so on across the whole run, so only the
        // prefix is fixed.
        assertTrue(purchase.getString("purchase_order").startsWith("GV"));
        assertEquals("4.99", purchase.getString("purchase_revenue"));
        // 4.99 gives 40, which fits the amount being cut to its whole part, 4, and then multiplied
        // by 10, just as 6 gave 60.
        assertEquals("40", purchase.getString("purchase_virtualCoinAmount"));
        assertEquals("gold_300", purchase.getString("purchase_goodsId"));
        assertEquals("12", purchase.getString("purchase_level"));
        // The game's own order id, o-2, is logged under the activity's class name as the tag.
        assertTrue(logs(UnityPlayerActivity.class.getName()).contains("cpOrder:o-2"));
        assertTrue(logs("Analytics").toString().contains("ats purchase_success {"));
    }

    @Test
    public void paidPurchaseWithAnUnreadableAmountStillReachesUnity() throws Exception {
        // An empty amount still lets the purchase succeed; the coin amount is then left out of the
        // callback.
        payLoggedInAndPaid(pay("o-3", ""));

        JSONObject purchase = lastJson("PayCallback_Success_");
        assertFalse(purchase.has("purchase_virtualCoinAmount"));
        assertEquals("12", purchase.getString("purchase_level"));
        // This checks the reyun_game channel, showing that the success event goes there too.
        assertTrue(logs("Analytics").toString().contains("reyun_game purchase_success {"));
    }

    @Test
    public void exitGoesToTheGameAsTheConfigSays() {
        // An exit UI setting of 0 goes with ReqExit answering Unity with onGameExit.
        assertEquals(0, game.GetExitUI());
        game.ClientToSDK("ReqExit");

        assertEquals("ExitCallback_Success_{\"Exit\":\"onGameExit\"}", last(callbacks()));
        assertTrue(logs("Analytics").contains("reyun exit {}"));
    }

    @Test
    public void platformQueriesAnswerFromTheShippedConfig() throws Exception {
        game.ClientToSDK("ReqClientID");
        assertEquals("ClientIDCallback_Success_10001", last(callbacks()));

        game.ClientToSDK("ReqEveData");
        JSONObject eveData = lastJson("EveDataCallback_Success_");
        assertEquals("google", eveData.getString("PlatformType"));
        assertEquals("10001", eveData.getString("ClientId"));

        game.ClientToSDK("ReqPayList", "gold");
        // Only the start is fixed: the list for pay code gold begins with item gold_60.
        assertTrue(last(callbacks()).startsWith("PayListCallback_Success_[{\"itemId\":\"gold_60\""));

        final StringBuilder notices = new StringBuilder();
        // The notices are read right after the call with no idle, which means the callback runs
        // before GetNoticeList returns.
        ZenvovoGameSdkProxy.getInstance().GetNoticeList(game, new IPlatformNoticeListCallBack() {
            @Override
            public void onSuccess(String noticeList) {
                notices.append(noticeList);
            }

            @Override
            public void onFailure(String message) {
                notices.append("failed");
            }
        }, "1", "u1");
        assertTrue(notices.toString(), notices.toString().startsWith("[{\"title\":\"Welcome\""));
    }

    @Test
    public void unknownOrEmptyPayCodeFails() {
        game.ClientToSDK("ReqPayList", "silver");
        // The failure text ends with the pay code as given, so an empty code leaves a trailing
        // space.
        assertEquals("PayListCallback_Fail_no pay list for pay code silver", last(callbacks()));
        game.ClientToSDK("ReqPayList", "");
        assertEquals("PayListCallback_Fail_no pay list for pay code ", last(callbacks()));
    }

    @Test
    public void unknownRequestNameThrows() {
        // An unknown request name is not ignored: it throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> game.ClientToSDK("ReqNothing"));
    }

    @Test
    public void roleDataReachesGameViewSdkAndAnalytics() {
        game.ClientToSDK("ReqLogin");
        // role_level is a JSON number, yet it reaches the channel as the text 12.
        String role = "{\"serverno\":\"1\",\"server_name\":\"S1\",\"role_id\":\"1001\",\"role_name\":\"Bob\",\"role_level\":12}";
        // Three keys, for server role info, role creation and level-up, each expected to produce
        // its own channel and analytics calls.
        game.SetDatas("DATA_SERVER_ROLE_INFO", role);
        game.SetDatas("DATA_CREATE_ROLE", role);
        game.SetDatas("DATA_ROLE_LEVELUP", role);
        idle();

        List<String> channel = logs("GameViewSDK");
        assertTrue(channel.contains("startBoard"));
        // The SendGameData order is server id, server name, role id, role name, level.
        assertTrue(channel.contains("SendGameData 1 S1 1001 Bob 12"));
        // GameDoevent takes the role id before the server id: 1001, then 1.
        assertTrue(channel.contains("GameDoevent 1001 1"));
        assertTrue(channel.contains("TrackingLevel 12"));
        String analytics = logs("Analytics").toString();
        assertTrue(analytics.contains("appsflyer create_role {"));
        // The create_role value joins the role id and role name with an underscore.
        assertTrue(analytics.contains("create_role=1001_Bob"));
        assertTrue(analytics.contains("ats level_achieved {"));
    }

    @Test
    public void reInitTellsUnityAgain() {
        game.ReInitSDK();
        // Two callbacks: one from the start-up init in GameScreen and one from ReInitSDK.
        assertEquals(2, callbacks().stream().filter(m -> m.startsWith("InitCallback_Success_")).count());
    }
}
