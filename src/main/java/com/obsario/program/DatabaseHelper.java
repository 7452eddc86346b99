/*
 * Opens the tjl.db SQLite database at schema version 10 through one shared helper. Table creation
 * is handed to ProgramDao, and an upgrade drops the Programs and ProgramHistory tables before
 * recreating them, so all rows stored in them are lost.
 */
package com.obsario.program;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "tjl.db";
	private static final int DATABASE_VERSION = 10;
	static DatabaseHelper instance;
	
	Context context;

	/**
	 * Builds the helper lazily, one per process. Later calls ignore ctx, so the context passed on
	 * the first call is the one kept.
	 */
	public static synchronized DatabaseHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new DatabaseHelper(ctx);
		}
		return instance;
	}

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Context appContext = context;
		new ProgramDao(appContext).createTable(db);
	}

	/**
	 * 升级时删除旧表并重建
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS Programs");
		db.execSQL("DROP TABLE IF EXISTS ProgramHistory");
		// Create tables again
		onCreate(db);
	}

}
