/*
 * Base class for one SQLite table. Subclasses supply the table name and column list, and the
 * shared query, insert, replace and delete helpers run them against the database from the
 * singleton helper. Each query or write takes the class-wide lock, opens the database, and closes
 * the cursor and database in finally, so these calls run one at a time across threads. A
 * caller-supplied RowReader turns cursor rows into objects. Most failures are caught and become
 * null, an empty or partial list, false, or nothing.
 */
package com.obsario.program;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class DatabaseTable {

	private DatabaseHelper dbHelper;
	private Context context;
	/**
	 * Static, so one lock is shared by every table subclass and instance, not one per table.
	 */
	private static final Object lock = new Object();

	public DatabaseTable(Context context) {
		this.context = context;
	}

	private synchronized DatabaseHelper getHelper() {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(context);
		}
		return dbHelper;
	}

	
	/**
	 * 查询单个
	 */
	public Object querySingle(String selection,
			String[] selectionArgs, RowReader rowReader) {
		return querySingleOrdered(selection, selectionArgs, null, rowReader);
	}
	
	/**
	 * 查询单个（有排序）
	 */
	public Object querySingleOrdered(String selection,
			String[] selectionArgs, String orderBy, RowReader rowReader) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		synchronized (lock) {
			try {
				db = getHelper().getReadableDatabase();
				// The limit "1" fetches at most one row, read by the RowReader at offset 0.
				cursor = db.query(getTableName(), getColumns(), selection,
						selectionArgs, null, null, orderBy, "1");
				// The body returns on the first row, so the loop acts as an if. An empty result or
				// a caught exception ends at return null, after finally has closed the cursor and
				// database.
				while (cursor.moveToNext()) {
					return rowReader.readRow(cursor, 0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				closeCursor(cursor);
				closeDatabase(db);
			}
		}
		return null;
	}

	/**
	 * 用原始SQL查询多个
	 */
	public List queryList(String sql,
			String[] selectionArgs, RowReader rowReader) {
		List items = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		synchronized (lock) {
			try {
				db = getHelper().getReadableDatabase();
				cursor = db.rawQuery(sql, selectionArgs);
				int offset = 0;
				while (cursor.moveToNext()) {
					// offset counts every row, including rows whose reader returned null and were
					// skipped. It is therefore the cursor position, not the index in the returned
					// list.
					Object item = rowReader.readRow(cursor, offset++);
					if (item != null) {
						items.add(item);
					}
				}
			} catch (Exception ex) {

			} finally {
				closeCursor(cursor);
				closeDatabase(db);
			}
		}

		return items;
	}

	/**
	 * 查询多个（有排序）
	 */
	public List queryListOrdered(String selection,
			String[] selectionArgs, RowReader rowReader, String orderBy) {
		List items = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		synchronized (lock) {
			try {
				db = getHelper().getReadableDatabase();
				cursor = db.query(getTableName(), getColumns(), selection,
						selectionArgs, null, null, orderBy);
				int offset = 0;
				while (cursor.moveToNext()) {
					Object item = rowReader.readRow(cursor, offset++);
					if (item != null) {
						items.add(item);
					}
				}
			} catch (Exception ex) {

			} finally {
				closeCursor(cursor);
				closeDatabase(db);
			}
		}

		return items;
	}

	/**
	 * 插入所有
	 */
	public boolean insertAll(List cvList) {
		SQLiteDatabase db = null;
		synchronized (lock) {
			try {
				db = getHelper().getWritableDatabase();
				// Rows are inserted one at a time with no transaction, so an exception keeps the
				// earlier rows and returns false. SQLiteDatabase.insert reports a constraint
				// conflict by returning -1 rather than throwing, so such rows are skipped and the
				// result is still true.
				for (final ContentValues cv : (List<ContentValues>) cvList) {
					db.insert(getTableName(), null, cv);
				}
				return true;
			} catch (Exception ex) {
				return false;
			} finally {
				closeDatabase(db);
			}
		}
	}
	
	/**
	 * 插入或替换
	 */
	public boolean replaceAll(List cvList) {
		SQLiteDatabase db = null;
		synchronized (lock) {
			try {
				db = getHelper().getWritableDatabase();
				for (final ContentValues cv : (List<ContentValues>) cvList) {
					// replace deletes any row that conflicts on a unique key and then inserts cv.
					db.replace(getTableName(), null, cv);
				}
				return true;
			} catch (Exception ex) {
				return false;
			} finally {
				closeDatabase(db);
			}
		}
	}

	/**
	 * 删除符合条件的数据
	 */
	public void delete(String column, String[] columnValue) {
		SQLiteDatabase db = null;
		synchronized (lock) {
			try {
				db = getHelper().getWritableDatabase();
				// column is a where clause with ? placeholders bound from columnValue; a null
				// clause deletes every row. Errors are silently ignored.
				db.delete(getTableName(), column, columnValue);
			} catch (Exception ex) {

			} finally {
				closeDatabase(db);
			}
		}
	}

	/**
	 * 表名
	 */
	public abstract String getTableName();

	protected abstract String[] getColumns();

	private void closeDatabase(SQLiteDatabase db) {
		if (db != null) {
			db.close();
		}
	}

	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	// 表中是否有数据

	public boolean hasData() {
		synchronized (lock) {
			boolean hasData = false;
			SQLiteDatabase db = null;
			Cursor cursor = null;

			try {
				db = getHelper().getReadableDatabase();
				cursor = db.rawQuery("select * from " + getTableName()
						+ " limit 1", null);
				// With limit 1 the count is either 0 or 1.
				hasData = (cursor.getCount() != 0);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				closeCursor(cursor);
				closeDatabase(db);
			}
			return hasData;
		}
	}

	public static String getString(Cursor cursor, String cname) {
		// cname must be one of the queried columns, because getColumnIndex returns -1 for an
		// unknown name.
		return cursor.getString(cursor.getColumnIndex(cname));
	}

	public static int getInt(Cursor cursor, String cname) {
		return cursor.getInt(cursor.getColumnIndex(cname));
	}

	public static Date getDate(Cursor cursor, String cname) {
		// Dates are stored as epoch milliseconds. Zero or a negative value reads back as null.
		return toDate(cursor.getLong(cursor.getColumnIndex(cname)));
	}

	public static long toMillis(Date date) {
		return date == null ? 0L : date.getTime();
	}

	/**
	 * Mirrors toMillis: toMillis(null) gives 0, and toDate(0) gives null, so a null date survives
	 * the round trip.
	 */
	public static Date toDate(long millis) {
		return millis <= 0L ? null : new Date(millis);
	}
}
