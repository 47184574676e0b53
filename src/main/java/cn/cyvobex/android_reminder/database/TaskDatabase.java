/*
 * Keeps a local SQLite copy of reminder tasks in the single table of task.db, where rows are found
 * by publication id and, for some writes, also by task type. saveTasks inserts or updates habit
 * tasks from a list, and loadHabitTasks reads recent undone habits back. The update methods fill
 * in completion state, images, leave words, share platforms and the commit flag on existing rows.
 * loadDoneTasks turns done or deleted rows not yet marked committed into a TaskDone, and
 * updateCommitState then drops a row from that set. Every method is static and synchronized on the
 * class, and each pairs openDatabase with releaseDatabase so the shared openCount decides when the
 * connection closes.
 */
package cn.cyvobex.android_reminder.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.entry.TaskBase;
import cn.cyvobex.android_reminder.entry.TaskDone;
import cn.cyvobex.android_reminder.entry.TaskHabit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TaskDatabase extends SQLiteOpenHelper {
	/**
	 * Column names used both in createTableSql and in every query; onUpgrade does nothing, so a
	 * renamed column here would not match a table already created on a device.
	 */
	private static String tableName = "task";
	private static String idColumn = "_id";
	private static String typeColumn = "taskType";
	private static String taskIdColumn = "taskId";
	private static String pubIdColumn = "pubId";
	private static String contentColumn = "taskContent";
	private static String doneImgColumn = "taskDoneImg";
	private static String doneImgUrlColumn = "taskDoneImgUrl";
	private static String doneTimeColumn = "taskDoneTime";
	private static String timestampColumn = "taskTimestamp";
	private static String leaveWordColumn = "taskDoneLeaveWord";
	private static String sharePlatColumn = "taskDoneSharePlatForm";
	private static String doneStateColumn = "taskDoneState";
	private static String doneCommitStateColumn = "taskDoneCommitState";
	
	private static String styleNameColumn = "styleName";
	private static String taskNameColumn = "taskName";
	private static String sharedPlatColumn = "taskDoneSharedPlatForm";
	private static String sharedSuccessPlatColumn = "taskDoneSharedSuccessPlatForm";
	
	/**
	 * Stores the item's shared platform list as Gson JSON, which loadDoneTasks reads back with
	 * ResponseParser.parseStringList; a null item, a null list or an empty pubId returns before
	 * the database is opened, so openCount is untouched.
	 */
	public synchronized static void updateSharedPlats(TaskDone.TaskDoneItem item) {
		if (item == null || item.getSharedPlats() == null || TextUtils.isEmpty(item.getPub_id())) {
			return;
		}
		SQLiteDatabase database = openDatabase();
		String selection = pubIdColumn + "=?";
		Cursor cursor = database.query(tableName, null, selection, new String[] { item.getPub_id() }, null, null, null);
		// The query only checks that a row with this pubId exists; when none does, nothing is
		// written and no row is created.
		if (cursor.getCount() > 0) {
			ContentValues values = new ContentValues();
			values.put(sharedPlatColumn, new Gson().toJson(item.getSharedPlats()));
			database.update(tableName, values, selection, new String[] { item.getPub_id() });
		}
		cursor.close();
		releaseDatabase(database);
	}
	
	public synchronized static void updateSharedSuccessPlats(TaskDone.TaskDoneItem item) {
		if (item == null || item.getSharedSuccessPlats() == null || TextUtils.isEmpty(item.getPub_id())) {
			return;
		}
		SQLiteDatabase database = openDatabase();
		String selection = pubIdColumn + "=?";
		Cursor cursor = database.query(tableName, null, selection, new String[] { item.getPub_id() }, null, null, null);
		if (cursor.getCount() > 0) {
			ContentValues values = new ContentValues();
			values.put(sharedSuccessPlatColumn, new Gson().toJson(item.getSharedSuccessPlats()));
			database.update(tableName, values, selection, new String[] { item.getPub_id() });
		}
		cursor.close();
		releaseDatabase(database);
	}
	
	/**
	 * Marks every row with this pubId as committed, which makes loadDoneTasks skip it from then
	 * on.
	 */
	public synchronized static void updateCommitState(String pubId) {
		if (!TextUtils.isEmpty(pubId)) {
			SQLiteDatabase database = openDatabase();
			ContentValues values = new ContentValues();
			// Stored as the text "true", the same string loadDoneTasks compares against.
			values.put(doneCommitStateColumn, "true");
			database.update(tableName, values, pubIdColumn + "=?", new String[] { pubId + "" });
			releaseDatabase(database);
		}
	}
	
	/**
	 * Overwrites the leave word, image and share-platform columns and the JSON content of rows
	 * matching pubId; absent values are written as empty strings rather than kept.
	 */
	public synchronized static void updateTask(final String pubId, final TaskBase task) {
		ContentValues values = new ContentValues();
		if (!TextUtils.isEmpty(task.getLeaveWord())) {
			values.put(leaveWordColumn, task.getLeaveWord());
		} else {
			values.put(leaveWordColumn, "");
		}
		// Both image columns are kept only as a pair: if either the done image or the share image
		// is empty, both are cleared.
		if (TextUtils.isEmpty(task.getDoneImg()) || TextUtils.isEmpty(task.getShareImg())) {
			values.put(doneImgColumn, "");
			values.put(doneImgUrlColumn, "");
		} else {
			values.put(doneImgColumn, task.getDoneImg());
			values.put(doneImgUrlColumn, task.getShareImg());
		}
		if (task.getPlatNames() != null) {
			values.put(sharePlatColumn, new Gson().toJson(task.getPlatNames()));
		} else {
			values.put(sharePlatColumn, "");
		}
		// The whole task is also serialized into the content column, which loadHabitTasks and
		// loadDoneTasks deserialize as TaskHabit.
		values.put(contentColumn, new Gson().toJson(task));
		SQLiteDatabase database = openDatabase();
		database.update(tableName, values, pubIdColumn + "=?", new String[] { pubId });
		releaseDatabase(database);
	}
	
	/**
	 * Records completion for the row matching both type and pubId; it does nothing unless the done
	 * state, type, pubId and the task's own pub id are all non-empty.
	 */
	public synchronized static void updateDoneTask(String type, String pubId, final TaskBase task) {
		if (TextUtils.isEmpty(task.getDoneState()) || TextUtils.isEmpty(type)
				|| TextUtils.isEmpty(pubId) || TextUtils.isEmpty(task.getPub_id())) {
			return;
		}
		{
			ContentValues values = new ContentValues();
			values.put(doneStateColumn, task.getDoneState());
			// A zero done time is replaced with the current time in seconds on the caller's task
			// object, before serialization, so the content JSON carries the same time as the
			// done-time column.
			if (task.getTaskDoneTime() == 0) {
				task.setTaskDoneTime(System.currentTimeMillis() / 1000);
			}
			values.put(doneTimeColumn, task.getTaskDoneTime());
			// Optional fields are put only when present, so an empty image, leave word or platform
			// list leaves the stored value unchanged.
			if (!TextUtils.isEmpty(task.getDoneImg())) {
				values.put(doneImgColumn, task.getDoneImg());
			}
			if (!TextUtils.isEmpty(task.getLeaveWord())) {
				values.put(leaveWordColumn, task.getLeaveWord());
			}
			if (task.getPlatNames() != null && task.getPlatNames().length > 0) {
				values.put(sharePlatColumn, new Gson().toJson(task.getPlatNames()));
			}
			values.put(contentColumn, new Gson().toJson(task));
			SQLiteDatabase database = openDatabase();
			String selection = typeColumn + "=? and " + pubIdColumn + "=?";
			database.update(tableName, values, selection,
					new String[] { type, pubId + "" });
			releaseDatabase(database);
		}
	}
	
	/**
	 * Sets both image columns for rows with this pubId; any empty argument returns without opening
	 * the database.
	 */
	public synchronized static void updateDoneImages(String pubId, String imageNames, String imageUrls){
		if(TextUtils.isEmpty(pubId)||TextUtils.isEmpty(imageNames)||TextUtils.isEmpty(imageUrls)){
			return;
		}else{
			ContentValues values = new ContentValues();
			values.put(doneImgColumn, imageNames);
			values.put(doneImgUrlColumn,imageUrls);
			SQLiteDatabase database = openDatabase();
			String selection = pubIdColumn + "=?";
			database.update(tableName, values, selection,
					new String[] { pubId + "" });
			releaseDatabase(database);
		}
	}

	/**
	 * Upserts each task inside one transaction, keyed by type and pubId, so a task saved twice
	 * updates its row instead of adding a second.
	 */
	public synchronized static void saveTasks(LinkedList<TaskBase> tasks) {
		if (tasks == null || tasks.isEmpty()) {
			return;
		}
		SQLiteDatabase database = openDatabase();
		database.beginTransaction();
		Iterator<TaskBase> iter = tasks.iterator();
		while (iter.hasNext()) {
			TaskBase task = iter.next();
			ContentValues values = new ContentValues();
			// Only TaskHabit entries are handled; the first task of another class ends the loop,
			// and it and every later task are not saved.
			if (task instanceof TaskHabit) {
				values.put(typeColumn, ((TaskHabit) task).getType());
				String json = new Gson().toJson(task);
				values.put(contentColumn, json);
				values.put(taskIdColumn, ((TaskHabit) task).getHabit_id());
				values.put(pubIdColumn, ((TaskHabit) task).getPub_id());
				values.put(doneStateColumn, ((TaskHabit) task).getStatus());
				values.put(styleNameColumn, ((TaskHabit) task).getStyle_name());
				values.put(taskNameColumn, ((TaskHabit) task).getHabit_name());
				values.put(timestampColumn, ((TaskHabit) task).getTimestamp());
			} else {
				break;
			}
			String selection = typeColumn + "=? and " + pubIdColumn + "=?";
			Cursor cursor = database.query(tableName, null, selection,
					new String[] { task.getType(), task.getPub_id() + "" }, null,
					null, null);
			// An existing row is updated in place, which keeps its _id and any completion, image
			// or commit columns not set in values.
			if (cursor.getCount() > 0) {
				database.update(tableName, values, selection,
						new String[] { task.getType(), task.getPub_id() + "" });
			} else {
				database.insert(tableName, null, values);
			}
			cursor.close();
		}
		// Marking the transaction successful before ending it commits all the inserts and updates
		// at once.
		database.setTransactionSuccessful();
		database.endTransaction();
		try {
			releaseDatabase(database);
		} catch (Exception e) {
			e.printStackTrace();
			openCount--;
		}
	}

	public synchronized static ArrayList<TaskBase> loadHabitTasks() {
		ArrayList<TaskBase> tasks = new ArrayList<TaskBase>();
		SQLiteDatabase database = openDatabase();
		// only tasks whose timestamp lies within the last 5370 seconds
		long oldestTimestamp = System.currentTimeMillis() / 1000 - 90 * 60 + 30;
		String selection = doneStateColumn + "=? and " + timestampColumn
				+ ">?";
		// Example: at now = 10000 the bound is 10000 - 5400 + 30 = 4630, so only rows with
		// timestamp above 4630 and done state TASK_UNDO are read, newest first.
		Cursor cursor = database.query(tableName, null, selection,
				new String[] { Constants.TASK_UNDO, oldestTimestamp + "" }, null, null,
				timestampColumn + " DESC");
		Gson gson = new Gson();
		while (cursor.moveToNext()) {
			final String type = cursor.getString(cursor
					.getColumnIndex(typeColumn));
			final String json = cursor.getString(cursor
					.getColumnIndex(contentColumn));
			// Rows of any other type are skipped, so the list holds only habits.
			if (type.equals(Constants.HABIT)) {
				TaskHabit task = gson.fromJson(json, TaskHabit.class);
				tasks.add(task);
			}
		}
		cursor.close();
		releaseDatabase(database);
		return tasks;
	}

	/**
	 * Must stay below the column-name fields, since static initializers run in textual order; the
	 * commit-state column defaults to false so new rows count as uncommitted.
	 */
	private static String createTableSql = "create table " + tableName + "("
			+ idColumn + " integer primary key autoincrement, " + typeColumn
			+ " text, " + taskIdColumn + " integer," + pubIdColumn + " text, "
			+ timestampColumn + " integer, " + doneTimeColumn + " integer, "
			+ contentColumn + " text, " + doneImgColumn + " text, "
			+ doneImgUrlColumn + " text, " + leaveWordColumn + " text, "
			+ sharePlatColumn + " text, " + sharedPlatColumn + " text, " + sharedSuccessPlatColumn + " text, "
			+ doneStateColumn + " text, " + styleNameColumn + " text, "
			+ taskNameColumn + " text, " + doneCommitStateColumn + " text DEFAULT false)";
	/**
	 * Counts callers currently holding the connection from openDatabase; releaseDatabase closes it
	 * only when the count returns to zero.
	 */
	private static int openCount = 0;

	/**
	 * Returns null when no row matches, otherwise a TaskDone whose array has one item per matching
	 * row.
	 */
	public synchronized static TaskDone loadDoneTasks() {
		TaskDone list = null;
		SQLiteDatabase database = openDatabase();
		// SQL binds and before or, so this reads (done and not committed) or (deleted and not
		// committed).
		String selection = doneStateColumn + "=? and " + doneCommitStateColumn + "!=? or " + doneStateColumn + "=? and " + doneCommitStateColumn + "!=?";
		Cursor cursor = database.query(tableName, null, selection,
				new String[] { Constants.TASK_DONE, "true", Constants.TASK_DELETE, "true" }, null, null,
				null);
		if (cursor.getCount() > 0) {
			list = new TaskDone();
			list.setDetail(true);
			// The array is sized from the row count, and each item is stored at its cursor
			// position, 0 up to count minus 1.
			TaskDone.TaskDoneItem[] items = new TaskDone.TaskDoneItem[cursor.getCount()];
			while (cursor.moveToNext()) {
				TaskDone.TaskDoneItem item = new TaskDone.TaskDoneItem();
				item.setPub_id(cursor.getString(cursor.getColumnIndex(pubIdColumn)));
				item.setImg(cursor.getString(cursor.getColumnIndex(doneImgUrlColumn)));
				item.setLocalImg(cursor.getString(cursor.getColumnIndex(doneImgColumn)));
				String type = cursor.getString(cursor.getColumnIndex(typeColumn));
				// Only the habit type is mapped to a task type; any other stored type gets null.
				if (type.equals(Constants.HABIT)) {
					item.setTask_type(Constants.TASK_HABIT);
				} else {
					item.setTask_type(null);
				}
				item.setStatus(cursor.getString(cursor.getColumnIndex(doneStateColumn)));
				item.setDone_time(cursor.getLong(cursor.getColumnIndex(doneTimeColumn)));
				item.setComment(cursor.getString(cursor.getColumnIndex(leaveWordColumn)));
				// The three platform columns hold JSON lists written by updateDoneTask,
				// updateSharedPlats and updateSharedSuccessPlats.
				ArrayList<String> platStrList = 
						ResponseParser.parseStringList(cursor.getString(cursor.getColumnIndex(sharePlatColumn)));
				item.setSharePlats(platStrList);
				
				ArrayList<String> sharedPlatStrList = 
						ResponseParser.parseStringList(cursor.getString(cursor.getColumnIndex(sharedPlatColumn)));
				item.setSharedPlats(sharedPlatStrList);
				
				ArrayList<String> sharedSuccessPlatStrList = 
						ResponseParser.parseStringList(cursor.getString(cursor.getColumnIndex(sharedSuccessPlatColumn)));
				
				item.setSharedSuccessPlats(sharedSuccessPlatStrList);
				item.setLifeStyleName(cursor.getString(cursor.getColumnIndex(styleNameColumn)));
				
				item.setTaskName(cursor.getString(cursor.getColumnIndex(taskNameColumn)));
				String contentStr = cursor.getString(cursor
						.getColumnIndex(contentColumn));
				Gson gson = new Gson();
				// The style id is taken from the stored JSON content rather than a column, so the
				// content column must hold a TaskHabit.
				TaskHabit habit = gson.fromJson(contentStr, TaskHabit.class);
				item.setStyle_id(habit.getStyle_id());
				
				//设置本地已完成中的是否已经同步到前端的标识
				//true为已经同步到前端
				//false为未同步到前端
				item.setFrontend_share(true);
				
				//设置本地已完成中的是否已经获得反馈
				//true为已经获得反馈
				//false为未获得反馈
				item.setFeedback(false);
				
				item.setShare_img(true);
				items[cursor.getPosition()] = item;
			}
			list.setList(items);
		}
		cursor.close();
		releaseDatabase(database);
		return list;
	}

	/**
	 * Decrements openCount and closes the given connection only when no other caller still holds
	 * one.
	 */
	private synchronized static void releaseDatabase(SQLiteDatabase database) {
		openCount--;
		if (openCount == 0) {
			database.close();
		}
	}

	/**
	 * Deletes every row but keeps the table.
	 */
	public synchronized static void clearAll() {
		SQLiteDatabase database = openDatabase();
		database.delete(tableName, null, null);
		releaseDatabase(database);
	}

	/**
	 * Opens the file task.db, schema version 1, with the application instance as context.
	 */
	public TaskDatabase() {
		super(DuoCApp.getInstance(), "task.db", null, 1);
	}

	/**
	 * Increments openCount before returning a writable connection from a new helper; each call
	 * must be matched by one releaseDatabase.
	 */
	private synchronized static SQLiteDatabase openDatabase() {
		openCount++;
		TaskDatabase helper = new TaskDatabase();
		return helper.getWritableDatabase();
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.execSQL(createTableSql);
	}

	/**
	 * Empty, so the schema stays at version 1.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldversion,
			int newversion) {
	}
}
