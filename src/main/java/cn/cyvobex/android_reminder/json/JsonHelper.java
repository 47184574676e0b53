/*
 * Stores objects as Gson JSON in ObjectCacheHelper keyed by their full class name and reads them
 * back by that same name. Class.forName resolves the name, so deserialize needs the form getName
 * produces; bad JSON or an unknown class prints the trace and yields null.
 */
package cn.cyvobex.android_reminder.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cn.cyvobex.android_reminder.database.ObjectCacheHelper;

/**
 * Helper to deserialize Json Object.
 */
public final class JsonHelper {
	/**
	 * Deserialize class.
	 */
	public static Object deserialize(final String className) {
		Object after = null;
		Gson gson = new Gson();
		try {
			after = gson.fromJson(ObjectCacheHelper.getObject(className), Class.forName(className));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return after;
	}
	
	/**
	 * Serialize object to string.
	 */
	public static void serialize(final Object obj) {
		if (obj != null) {
			Gson gson = new Gson();
			String out = gson.toJson(obj);
			ObjectCacheHelper.saveObject(obj.getClass().getName(), out);
		}
	}
}
