/*
 * Opens a SQLite database named after the app package plus ".cache", at schema version 1. On first
 * creation it builds one table whose name joins the strategy and config strings. The table has
 * columns for a cached URL, creation time, use count, file name and size.
 */
package com.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {

	private String tableName;

	public CacheDbHelper(Context context, String strategy, String config) {
		// The database name is the package name plus ".cache", so every helper in the app shares
		// one file and differs only by table.
		super(context, new StringBuilder()
				.append(context.getPackageName()).append(".cache").toString(), null, 1);
		// For example, strategy "fixed_timed_used" and config "ad" give the table
		// "fixed_timed_usedad".
		tableName = new StringBuilder()
				.append(strategy).append(config).toString();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "
				+ tableName
				+ "  (_id integer primary key autoincrement,"
				+ "cache_url varchar(50), create_time integer, usetimes integer,"
				+ "cache_filename varchar(50),cache_size integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
