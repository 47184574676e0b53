/*
 * Keeps the classify list parsed from the JSON cached under the key classify in a static field,
 * rebuilt by getInstance whenever the instance or the list is missing. The static lookups read
 * that field directly, so getInstance has to run before them.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.entry.ClassifyInfo;

import java.util.List;

/**
 * Cache of the classify infos.
 */
public final class ClassifyCache {
	private static ClassifyCache instance;
	public static List<ClassifyInfo> classifies;
	/** Constructors. */
	private ClassifyCache() {
		classifies = ResponseParser.parseClassifyInfos(JsonCacheDao.getJson("classify"));
	}
	
	public static ClassifyCache getInstance() {
		if (instance == null || classifies == null) {
			instance = new ClassifyCache();
		}
		return instance;
	}
	
	public static String getNameById(final int id) {
		String classifyName = null;
		// Scanning continues after a hit, so with duplicate ids the last match wins; null when
		// none match.
		for (final ClassifyInfo classifyInfo : classifies) {
			if (classifyInfo.getId() == id) {
				classifyName = classifyInfo.getName();
			}
		}
		return classifyName;
	}
	
	public static int findIndexByName(final String name) {
		int id = 0;
		// Returns the last matching index, or 0 when nothing matches, the same as a match at index
		// 0.
		for (int i = 0; i < classifies.size(); i++) {
			if (name.equals(classifies.get(i).getName())) {
				id = i;
			}
		}
		return id;
	}
	
	public static int getDefaultId() {
		int classifyId = 0;
		for (final ClassifyInfo classifyInfo : classifies) {
			if (classifyInfo.getName().equals("")) {
				classifyId = classifyInfo.getId();
				break;
			}
		}
		return classifyId;
	}
	public static String[] getNames() {
		String[] names = new String[classifies.size()];
		for (int k=0;k<classifies.size();k++) {
			names[k] = new String(classifies.get(k).getName());
		}
		
		return names;
	}
}
