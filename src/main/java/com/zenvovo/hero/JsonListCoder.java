/*
 * Turns JSON array text into a Java list, recursing into nested arrays and handing nested objects
 * to JsonObjectCoder.
 */
package com.zenvovo.hero;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonListCoder {

	/**
	 * A JSON array as a list. Nested objects go through JsonObjectCoder.decode and nested arrays
	 * through this method. As in JsonObjectCoder.decode, invalid JSON returns null.
	 */
	public static List<Object> decode(String jsonString, Void t) {
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < jsonArray.length(); i++) {
				Object value = jsonArray.get(i);
				if (value instanceof JSONObject) {
					// The nested object is turned back into text and parsed again, so each level
					// of nesting is parsed twice.
					list.add(JsonObjectCoder.decode(value.toString(), t));
				} else if (value instanceof JSONArray) {
					list.add(decode(value.toString(), t));
				} else {
					// Strings, numbers, booleans and JSONObject.NULL are kept as org.json gives
					// them.
					list.add(value);
				}
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
