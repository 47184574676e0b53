/*
 * Rebuilds org.json objects from nested HashMap and ArrayList values, and reads single int fields
 * from JSON text. toJsonObject and toJsonArray call each other, turning every HashMap into a
 * JSONObject and every ArrayList into a JSONArray at any depth; other values pass through
 * unchanged.
 */
package cn.cyvobex.android_reminder.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper {
	
	/**
	 * Returns 0 both for a real 0 and when the text isn't JSON or the key is missing or not
	 * numeric.
	 */
	public static int getIntField(String jsonStr, String key) {
		int value = 0;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			value = jsonObject.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Maps or lists that are not a HashMap or ArrayList go in as plain values, not converted.
	 */
	private JSONArray toJsonArray(ArrayList<Object> list) throws JSONException {
		JSONArray json = new JSONArray();

		for (Object o : list) {
			if (o instanceof HashMap<?, ?>) {
				HashMap<String, Object> map = (HashMap<String, Object>) o;
				json.put(toJsonObject(map));
			} else if (o instanceof ArrayList<?>) {
				ArrayList<Object> list1 = (ArrayList<Object>) o;
				json.put(toJsonArray(list1));
			} else {
				json.put(o);
			}
		}
		return json;
	}

	public final JSONObject toJsonObject(HashMap<String, Object> map)
			throws JSONException {
		JSONObject json = new JSONObject();

		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object o = e.getValue();

			if (o instanceof HashMap<?, ?>) {
				HashMap<String, Object> map1 = (HashMap<String, Object>) o;
				o = toJsonObject(map1);
			} else if (o instanceof ArrayList<?>) {
				ArrayList<Object> list1 = (ArrayList<Object>) o;
				o = toJsonArray(list1);
			}

			json.put(e.getKey(), o);
		}
		return json;
	}
}
