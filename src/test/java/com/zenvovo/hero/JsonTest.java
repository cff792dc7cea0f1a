/*
 * Checks the JSON helpers: JsonObjectCoder and JsonListCoder decoding into plain Java maps and
 * lists, the ParamsContainer conversions, and how each helper treats input that is not JSON. It
 * also checks ZenvovoSDKUtils calling the setter methods named by JSON keys. It runs under
 * Robolectric, though no activity is started.
 */
package com.zenvovo.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;
import com.zenvovo.platform.android.game.proxy.pay.ZenvovoPayParams;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {

    /**
     * Covers a nested object and an array holding an int, a string, an object and another array,
     * so each kind of value the coders map appears at least once.
     */
    private static final String NESTED = "{\"role\":{\"id\":7},\"items\":[1,\"two\",{\"id\":3},[4]]}";

    @Test
    public void decodeTurnsNestedObjectsAndArraysIntoMapsAndLists() {
        Map<String, ?> decoded = JsonObjectCoder.decode(NESTED, null);
        // Comparing with Integer 7 checks that small whole numbers decode as Integer, since Map
        // equality would fail against a Long 7.
        assertEquals(Collections.singletonMap("id", 7), decoded.get("role"));
        assertEquals(Arrays.asList(1, "two", Collections.singletonMap("id", 3), Arrays.asList(4)), decoded.get("items"));

        ParamsContainer params = JsonObjectCoder.jsonToParamsContainer(NESTED, null);
        // A ParamsContainer is expected to equal the plain decoded map, entry for entry.
        assertEquals(decoded, params);
        // Round trip: encoding the container and decoding it again must give the same entries.
        assertEquals(decoded, JsonObjectCoder.decode(JsonObjectCoder.paramsContainerToJson(params), null));
        assertEquals("{\"id\":3}", JsonObjectCoder.encode(Collections.singletonMap("id", 3), null));
        // JsonToMap keeps nested values as JSON text instead of maps, so role comes back as the
        // string {"id":7}.
        assertEquals("{\"id\":7}", JsonObjectCoder.JsonToMap(NESTED, null).get("role"));
    }

    @Test
    public void invalidJsonGivesNullOrEmptyAsEachCoderSays() {
        // Each helper answers bad input in its own way: the decoders give null, JsonToMap and
        // jsonToParamsContainer give an empty result, and ParseJsonToParamsContainer gives a map
        // holding only the usermark argument.
        assertNull(JsonObjectCoder.decode("not json", null));
        assertNull(JsonListCoder.decode("[1,", null));
        assertTrue(JsonObjectCoder.JsonToMap("not json", null).isEmpty());
        assertTrue(JsonObjectCoder.jsonToParamsContainer("not json", null).isEmpty());
        assertEquals(Collections.singletonMap("usermark", "u1"), ZenvovoSDKUtils.ParseJsonToParamsContainer("not json", "u1"));
    }

    /**
     * A class with only an int setter, showing that setters taking an int are found as well as
     * String ones.
     */
    public static class Level {
        int level;

        public void setLevel(int level) {
            this.level = level;
        }
    }

    @Test
    public void parseJsonAndRunMethodCallsStringThenIntSetters() {
        ZenvovoPayParams pay = new ZenvovoPayParams();
        // Keys are setter names. The 4.99 amount reads back as 4 in whole units, and setNothing,
        // which matches no method, is skipped without an exception.
        ZenvovoSDKUtils.ParseJsonAndRunMethod(pay, "{\"setmOrderId\":\"o1\",\"setmItemAmount\":4.99,\"setNothing\":\"x\"}");
        assertEquals("o1", pay.getmOrderId());
        assertEquals(4, pay.getmItemAmount().valueOfMoney().intValue());

        Level level = new Level();
        ZenvovoSDKUtils.ParseJsonAndRunMethod(level, "{\"setLevel\":12}");
        assertEquals(12, level.level);
    }

    @Test
    public void enumsMatchTheirNamesExactly() {
        // equalsName compares against the constant's name exactly: case counts, and null never
        // matches.
        assertTrue(ZenvovoSDKUtils.ResultCode.Success.equalsName("Success"));
        assertFalse(ZenvovoSDKUtils.ResultCode.Success.equalsName("success"));
        assertFalse(ZenvovoSDKUtils.CallbackType.PayCallback.equalsName(null));
    }
}
