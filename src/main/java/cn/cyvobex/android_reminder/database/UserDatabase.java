/*
 * Keeps the signed-in user's profile as a single row in the user table of user.db. saveUser clears
 * the table before inserting, so it holds at most that one row. Each getter reads the first row
 * and returns null, or 0 for the id, when there is none; each setter updates every row with no
 * filter. No method is synchronized, and each opens its own connection from a new helper and
 * closes it before returning.
 */
package cn.cyvobex.android_reminder.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.entry.LoginData;

public final class UserDatabase extends SQLiteOpenHelper {
	
	/**
	 * Deleting all rows before the insert replaces any previous user, so later setters and getters
	 * act on just this one.
	 */
	public static void saveUser(LoginData login){
		SQLiteDatabase database = openDatabase();
		database.delete("user", null, null);
		ContentValues values = new ContentValues();
		values.put("account_type", login.getAccount_type());
		values.put("avatar", login.getAvatar());
		values.put("credit", login.getCredit());
		values.put("email", login.getEmail());
		values.put("id", login.getId());
		values.put("name", login.getName());
		values.put("shout", login.getShout());
		database.insert("user", null, values);
		database.close();
	}

	/**
	 * Reads the avatar from the first row, or null when no user has been saved.
	 */
	public static String getAvatar(){
		SQLiteDatabase database = openDatabase();
		String result = null;
		Cursor cursor = database.query("user", null, null, null, null, null, null);
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			result = cursor.getString(cursor.getColumnIndex("avatar"));
		}
		cursor.close();
		database.close();
		return result;
	}
	
	/**
	 * Updates with no where clause, so every row is changed; with an empty table nothing happens.
	 */
	public static void setAvatar(String avatar){
		SQLiteDatabase database = openDatabase();
		ContentValues values = new ContentValues();
		values.put("avatar", avatar);
		database.update("user", values,null,null);
		database.close();
	}
	
	/**
	 * Returns the first row's shout with surrounding whitespace trimmed; null or empty values are
	 * returned unchanged.
	 */
	public static String getShout(){
		SQLiteDatabase database = openDatabase();
		String result = null;
		Cursor cursor = database.query("user", null, null, null, null, null, null);
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			result = cursor.getString(cursor.getColumnIndex("shout"));
			if(!TextUtils.isEmpty(result)){
				result = result.trim();
			}
		}
		cursor.close();
		database.close();
		return result;
	}
	
	/**
	 * Changes the name on every row; nothing happens when no user has been saved.
	 */
	public static void setName(String name){
		SQLiteDatabase database = openDatabase();
		ContentValues values = new ContentValues();
		values.put("name", name);
		database.update("user", values,null,null);
		database.close();
	}
	
	public static String getName(){
		SQLiteDatabase database = openDatabase();
		String result = null;
		Cursor cursor = database.query("user", null, null, null, null, null, null);
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			result = cursor.getString(cursor.getColumnIndex("name"));
		}
		cursor.close();
		database.close();
		return result;
	}
	
	/**
	 * Changes the shout on every row; nothing happens when no user has been saved.
	 */
	public static void setShout(String shout){
		SQLiteDatabase database = openDatabase();
		ContentValues values = new ContentValues();
		values.put("shout", shout);
		database.update("user", values,null,null);
		database.close();
	}
	
	/**
	 * Credit is stored as text, so it is returned as a string, or null when no user has been
	 * saved.
	 */
	public static String getCredit(){
		SQLiteDatabase database = openDatabase();
		String result = null;
		Cursor cursor = database.query("user", null, null, null, null, null, null);
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			result = cursor.getString(cursor.getColumnIndex("credit"));
		}
		cursor.close();
		database.close();
		return result;
	}
	
	/**
	 * Returns 0 when no user row exists, so callers cannot tell an empty table from a stored id of
	 * 0.
	 */
	public static int getId(){
		SQLiteDatabase database = openDatabase();
		int result = 0;
		Cursor cursor = database.query("user", null, null, null, null, null, null);
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			result = cursor.getInt(cursor.getColumnIndex("id"));
		}
		cursor.close();
		database.close();
		return result;
	}
	
	/**
	 * Uses the database file user.db at schema version 1.
	 */
	private UserDatabase(Context context) {
		this(context,"user.db");
	}
	
	private UserDatabase(Context context,String name) {
		super(context, name, null, 1);
	}

	/**
	 * Each call builds a new helper from the application instance; callers close the returned
	 * database themselves.
	 */
	private static SQLiteDatabase openDatabase() {
		UserDatabase helper = new UserDatabase(DuoCApp.getInstance());
		return helper.getWritableDatabase();
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		// The id column is the integer primary key, so saving the same id twice without the delete
		// in saveUser would conflict.
		database.execSQL("create table user" + "("
						+ "id integer primary key ," 
						+ "account_type text,"
						+ "avatar text,"
						+ "email text,"
						+ "name text,"
						+"shout text,"
						+ "credit text)");
	}

	/**
	 * Empty, so the schema stays at version 1.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldversion,
			int newversion) {
	}
}
