/*
 * Reports account, purchase, exit, task and trade events to ZenvovoSDKAnalytics, each as one
 * logEvent call with an event name and a ParamsContainer of string values. Register and login send
 * to "reyun" and then chain into their "reyun_game" twin, so one call yields two events. Purchase
 * and exit have separate methods per channel, and the caller invokes each one itself. Purchase
 * methods take the price as a ready string and store it in "purchase_revenue" unchanged, and
 * TaskEvent also hands its values on to Appflyer.EventTutorial.
 */
package com.zenvovo.hero;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;
import com.zenvovo.platform.android.game.proxy.session.ZenvovoSession;
import com.zenvovo.platform.android.plugin.ZenvovoSDKAnalytics;

/**
 * Static helpers that send events to ZenvovoSDKAnalytics under the channel name "reyun" or
 * "reyun_game". Each call builds a fresh ParamsContainer, so no state is kept between events.
 */
public class Reyun {


	 /**
	  * Sends "register" with the session's user ID as "usermark" to "reyun", then calls
	  * ReyunGameRegister for the same event on "reyun_game"; calling ReyunGameRegister again
	  * afterwards records the game event twice.
	  */
	 public static void ReyunRegister(ZenvovoSession session)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	// session must be non-null, as getmUserID is called on it directly.
	 	params.putString("usermark",session.getmUserID());

	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun","register",params);

	 	// game
	 	ReyunGameRegister(session);
	 }

	 public static void ReyunGameRegister(ZenvovoSession session)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("usermark",session.getmUserID());

	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","register",params);
	 }

	 /**
	  * Same two-step pattern as ReyunRegister, with event name "login" and ReyunGameLogin as the
	  * second step.
	  */
	 public static void ReyunLogin(ZenvovoSession session)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("usermark",session.getmUserID());


	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun","login",params);

	 	ReyunGameLogin(session);
	 }

	 public static void ReyunGameLogin(ZenvovoSession session)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("usermark",session.getmUserID());
	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","login",params);
	 }

	 /**
	  * Type and currency are fixed to "online" and "CNY"; unlike register and login, no
	  * "reyun_game" event is chained from here.
	  */
	 public static void ReyunPayOpen(String orderId,String price)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("purchase_order_id",orderId);
	 	params.putString("purchase_type","online");
	 	params.putString("purchase_currency","CNY");
	 	params.putString("purchase_revenue",price);

	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun","purchase_open",params);
	 }

	 /**
	  * The virtual coin amount is ten times the item amount's intValue(). For example, an amount
	  * whose intValue() is 6 gives "60", and an amount that could not be read gives null.
	  */
	 public static void ReyunGamePayOpen(ZenvovoPayParams payparams,String price)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("purchase_order_id",payparams.getmOrderId());
	 	params.putString("purchase_type","online");
	 	params.putString("purchase_currency","CNY");
	 	params.putString("purchase_revenue",price);
	 	params.putString("purchase_virtualCoinAmount",payparams.getmItemAmount() == null ? null : (payparams.getmItemAmount().valueOfMoney().intValue()*10) + "");
	 	params.putString("purchase_goodsName",payparams.getmItemName());
	 	params.putString("purchase_goodsNum","1");


	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","purchase_open",params);
	 }

	 public static void ReyunPaySuccess(String orderId,String price)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("purchase_order_id",orderId);
	 	params.putString("purchase_type","online");
	 	params.putString("purchase_currency","CNY");
	 	params.putString("purchase_revenue",price);

	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun","purchase_success",params);
	 }

	 /**
	  * Differs from ReyunGamePayOpen: the order ID comes from the orderId argument rather than
	  * payparams, the currency comes from payparams.getmCurrency() instead of "CNY", and the role
	  * level is added.
	  */
	 public static void ReyunGamePaySuccess(ZenvovoPayParams payparams,String price,String orderId)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("purchase_order_id",orderId);
	 	params.putString("purchase_type","online");
	 	params.putString("purchase_currency",payparams.getmCurrency());
	 	params.putString("purchase_revenue",price);
	 	params.putString("purchase_virtualCoinAmount",payparams.getmItemAmount() == null ? null : (payparams.getmItemAmount().valueOfMoney().intValue()*10) + "");
	 	params.putString("purchase_goodsName",payparams.getmItemName());
	 	params.putString("purchase_goodsNum","1");
	 	// getmRoleInfo() is dereferenced without a check, so payparams must carry role info; the
	 	// level value is turned to text by string concatenation.
	 	params.putString("purchase_level",payparams.getmRoleInfo().getRoleLevel() + "");
	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","purchase_success",params);
	 }

	 /**
	  * Sends an "exit" event with an empty ParamsContainer to "reyun" only; ReyunGameExitGame is
	  * the "reyun_game" counterpart and is not called from here.
	  */
	 public static void ReyunExitGame()
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun","exit",params);
	 }

	 public static void ReyunGameExitGame()
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","exit",params);
	 }

	 /**
	  * Keys do not follow the parameter names: phasename goes to "ectype_order", taskname to
	  * "ectype_status" and taskstatus to "ectype_type".
	  */
	 public static void TaskEvent(String phasename,String taskname,String taskstatus)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("ectype_order",phasename);
	 	params.putString("ectype_status",taskname);
	 	params.putString("ectype_type",taskstatus);

	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","ectype",params);
	 	// After the analytics event, the same three values go to Appflyer.EventTutorial with an
	 	// empty string as its first argument.
	 	Appflyer.EventTutorial("",phasename,taskname,taskstatus);
	 }

	 /**
	  * All three values are passed through as given strings to "reyun_game" only; no total is
	  * computed here.
	  */
	 public static void TradeEvent(String goodsName,String goodsNum,String totalPrice)
	 {
	 	ParamsContainer params = new ParamsContainer();
	 	params.putString("trade_goodsName",goodsName);
	 	params.putString("trade_goodsNum",goodsNum);
	 	params.putString("trade_totalPrice",totalPrice);
	 	ZenvovoSDKAnalytics.getInstance().logEvent("reyun_game","trade",params);
	 }

}
