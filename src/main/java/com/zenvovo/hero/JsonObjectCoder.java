/*
 * Converts between JSON text and map-like structures. In decode and jsonToParamsContainer, nested
 * objects become nested maps through recursive decode calls, arrays go to JsonListCoder.decode,
 * and other values are kept as org.json returns them. Parse errors are printed and swallowed:
 * JsonToMap and jsonToParamsContainer return whatever was collected (empty when the top-level
 * parse fails), while decode returns null. The trailing Void parameters carry no data, and callers
 * pass null.
 */
package com.zenvovo.hero;

import com.zenvovo.platform.android.game.proxy.data.ParamsContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectCoder {
    
	public static HashMap<String, String> JsonToMap(String jsonText, Void t) {
	    HashMap<String, String> result = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            Iterator<String> iterator = jsonObject.keys();
            String key = null;
            String value = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                // getString coerces non-string values to text, so {"n":1} is stored as "1"; this
                // map holds only flat strings.
                value = jsonObject.getString(key);
                result.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	    return result;
	}
	public static Map<String, ?> decode(String jsonString, Void t) {
		Map<String, Object> map = null;

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			map = new HashMap<String, Object>();

			Iterator<String> iterator = jsonObject.keys();
			String key = null;
			Object value = null;

			while (iterator.hasNext()) {
				key = iterator.next();
				value = jsonObject.get(key);
				if (value instanceof JSONObject) {
					// Recursion handles any depth: {"a":{"b":1}} yields a map with a -> map with b
					// -> 1.
					map.put(key, decode(value.toString(), t));
				} else if (value instanceof JSONArray) {
					map.put(key, JsonListCoder.decode(value.toString(), t));
				} else {
					map.put(key, value);
				}
			}
			return map;
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error the whole result is null, even if some keys were already copied.
			map = null;
		}
		return map;
	}

	public static String encode(Map<String, ?> map, Void t) {
		// Builds the JSON through the JSONObject(Map) constructor and returns it as compact text.
		return new JSONObject(map).toString();
	}
	public static ParamsContainer jsonToParamsContainer(String jsonString, Void t) {
		ParamsContainer paramsContainer = new ParamsContainer();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);

			Iterator<String> iterator = jsonObject.keys();
			String key = null;
			Object value = null;

			while (iterator.hasNext()) {
				key = iterator.next();
				value = jsonObject.get(key);
				if (value instanceof JSONObject) {
					// Nested objects are stored as plain Maps from decode, not as ParamsContainer
					// instances.
					paramsContainer.put(key, decode(value.toString(), t));
				} else if (value instanceof JSONArray) {
					paramsContainer.put(key, JsonListCoder.decode(value.toString(), t));
				} else {
					paramsContainer.put(key, value);
				}
			}
			return paramsContainer;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns the container even after a parse error, so callers see an empty container for
		// invalid JSON instead of null.
		return paramsContainer;
	}
	public static String paramsContainerToJson(ParamsContainer paramsContainer) {
		return new JSONObject(paramsContainer).toString();
	}
}
