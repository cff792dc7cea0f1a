/*
 * Shared enums for the string codes exchanged with Unity, plus helpers that turn JSON into method
 * calls. Each enum keeps its own name string, which toString returns and equalsName compares
 * against. ParseJsonAndRunMethod walks a JSON object, and for each key CallMethod invokes a public
 * one-argument method of that name on the target, trying a String parameter first and then an int
 * one. ParseJsonToParamsContainer decodes JSON and adds the given key under "usermark".
 */
package com.zenvovo.hero;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenvovoSDKUtils {

    /**
     * Each constant's text matches its name, so toString gives strings such as "Success", as
     * passed to sendMsg2Unity.
     */
    public static enum ResultCode {
        Success("Success"),
        Fail("Fail"),
        Cancel("Cancel"),
        Unknown("Unknown");

        private final String name;

        private ResultCode(String s) {
            name = s;
        }

        public boolean equalsName(String otherName) {
            // The comparison is case-sensitive, and null gives false instead of throwing:
            // Success.equalsName("success") is false.
            return (otherName == null) ? false : name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static enum RequestOptType {
        ReqLogin("ReqLogin"),
        ReqLogout("ReqLogout"),
        ReqExit("ReqExit"),
        ReqPay("ReqPay"),
        ReqEveData("ReqEveData"),
        ReqClientID("ReqClientID"),
        ReqPayList("ReqPayList"),
        ReqCallFunction("ReqCallFunction"),
        ReqThirdPayList("ReqThirdPayList");

        private final String name;

        private RequestOptType(String s) {
            name = s;
        }

        public boolean equalsName(String otherName) {
            return (otherName == null) ? false : name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static enum CallbackType {
        InitCallback("InitCallback"),
        LoginCallback("LoginCallback"),
        LogoutCallback("LogoutCallback"),
        SwitchAccountCallback("SwitchAccountCallback"),
        ExitCallback("ExitCallback"),
        PayCallback("PayCallback"),
        EveDataCallback("EveDataCallback"),
        ClientIDCallback("ClientIDCallback"),
        PayListCallback("PayListCallback"),
        CallFunctionCallback("CallFunctionCallback");

        private final String name;

        private CallbackType(String s) {
            name = s;
        }

        public boolean equalsName(String otherName) {
            return (otherName == null) ? false : name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static void ParseJsonAndRunMethod(Object target, String jsonText) {
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            Iterator<String> iterator = jsonObject.keys();
            String key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                // Every value is read as text, so {"SetLevel":5} passes "5", and CallMethod parses
                // it back to 5 if only an int overload exists.
                String valueObj = jsonObject.getString(key);
                // Each key is handled on its own; if a key has no matching method, only stack
                // traces are printed and the loop continues.
                CallMethod(target, key, valueObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void CallMethod(Object target, String functionName, String param) {
        Method functionMethod = null;
        boolean isString = true;

        try {
            // getMethod finds only public methods, inherited ones included; a missing String
            // overload is the normal route to the int fallback below.
            functionMethod = target.getClass().getMethod(functionName, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Fall back to an int overload when no String overload exists
        if (functionMethod == null) {
            try {
                functionMethod = target.getClass().getMethod(functionName, int.class);
                isString = false;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        if (functionMethod != null) {
            try {
                // isString picks the argument form: for the int overload the text "5" is parsed to
                // 5 before the call.
                functionMethod.invoke(target, isString ? param : Integer.parseInt(param));
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        }
    }

    public static ParamsContainer ParseJsonToParamsContainer(String jsonText, String key) {
        ParamsContainer result = JsonObjectCoder.jsonToParamsContainer(jsonText, null);
        // Stores the key argument under "usermark", the same key the Appflyer events use.
        result.putString("usermark", key);
        return result;
    }
}
