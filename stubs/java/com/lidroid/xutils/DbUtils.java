// Stand-in for xUtils 2 (com.lidroid.xutils.DbUtils): stores annotated entities in an app SQLite database
// (android.database.sqlite), one instance per database name, every value bound as a '?' parameter.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DbUtils {

	private static final HashMap<String, DbUtils> DAO_MAP = new HashMap<String, DbUtils>();

	private final SQLiteDatabase database;
	private final HashSet<String> knownTables = new HashSet<String>();
	private boolean debug = false;
	private boolean allowTransaction = false;
	/** Depth of relation loading on this thread; @Foreign/@Finder fields are filled one level deep. */
	private final ThreadLocal<Integer> loadDepth = new ThreadLocal<Integer>();

	private DbUtils(Context context, String dbName) {
		// The database is opened with no version check or upgrade step, unlike xUtils 2, whose
		// DaoConfig carries a version and an upgrade listener.
		this.database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}

	public static DbUtils create(Context context) {
		return create(context, "xUtils.db");
	}

	/** One instance per database file. */
	public static synchronized DbUtils create(Context context, String dbName) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		String path = app.getDatabasePath(dbName).getPath();
		DbUtils dao = DAO_MAP.get(path);
		if (dao == null) {
			dao = new DbUtils(app, dbName);
			DAO_MAP.put(path, dao);
		}
		return dao;
	}

	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	// ---------------------------------------------------------------- save / update

	public void save(Object entity) throws DbException {
		List<Object> list = new ArrayList<Object>();
		list.add(entity);
		saveAll(list);
	}

	public void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		begin();
		try {
			createTableIfNotExist(entities.get(0).getClass());
			for (Object entity : entities) {
				insert(entity, "INSERT");
			}
			success();
		} finally {
			end();
		}
	}

	public void saveOrUpdate(Object entity) throws DbException {
		List<Object> list = new ArrayList<Object>();
		list.add(entity);
		saveOrUpdateAll(list);
	}

	/** Rows with an unset autoincrement id are inserted (and get their id); others replace the row with their id. */
	public void saveOrUpdateAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		begin();
		try {
			createTableIfNotExist(entities.get(0).getClass());
			for (Object entity : entities) {
				Table table = Table.get(entity.getClass());
				if (table.isIdAutoIncrement()) {
					if (table.getIdValue(entity) != null) {
						update(entity);
					} else {
						insert(entity, "INSERT");
						setId(table, entity, lastInsertRowId());
					}
				} else {
					insert(entity, "REPLACE");
				}
			}
			success();
		} finally {
			end();
		}
	}

	/**
	 * This method is private here and always writes every non-id column, while xUtils 2 has a
	 * public update(entity, updateColumnNames...) that can limit the columns it sets.
	 */
	private void update(Object entity) throws DbException {
		Table table = Table.get(entity.getClass());
		StringBuilder sql = new StringBuilder("UPDATE \"").append(table.tableName).append("\" SET ");
		List<Object> args = new ArrayList<Object>();
		boolean first = true;
		for (Table.Col col : table.columns) {
			if (col == table.id) {
				continue;
			}
			sql.append(first ? "" : ",").append('"').append(col.name).append("\"=?");
			args.add(col.getDbValue(entity));
			first = false;
		}
		if (first) {
			return;
		}
		sql.append(" WHERE \"").append(table.id.name).append("\"=?");
		args.add(table.id.getDbValue(entity));
		execNonQuery(sql.toString(), args);
	}

	private void insert(Object entity, String verb) throws DbException {
		Table table = Table.get(entity.getClass());
		boolean skipId = table.isIdAutoIncrement() && table.getIdValue(entity) == null;
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		for (Table.Col col : table.columns) {
			if (skipId && col == table.id) {
				continue;
			}
			names.append(names.length() == 0 ? "" : ",").append('"').append(col.name).append('"');
			marks.append(marks.length() == 0 ? "?" : ",?");
			args.add(col.getDbValue(entity));
		}
		String sql = names.length() == 0
				? verb + " INTO \"" + table.tableName + "\" DEFAULT VALUES"
				: verb + " INTO \"" + table.tableName + "\" (" + names + ") VALUES (" + marks + ")";
		execNonQuery(sql, args);
	}

	private long lastInsertRowId() throws DbException {
		Cursor cursor = rawQuery("SELECT last_insert_rowid()", new ArrayList<Object>());
		try {
			return cursor.moveToFirst() ? cursor.getLong(0) : -1;
		} finally {
			cursor.close();
		}
	}

	private void setId(Table table, Object entity, long rowId) {
		try {
			Class<?> t = table.id.field.getType();
			if (t == int.class || t == Integer.class) {
				table.id.field.set(entity, (int) rowId);
			} else {
				table.id.field.set(entity, rowId);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// ---------------------------------------------------------------- delete

	public void delete(Object entity) throws DbException {
		List<Object> list = new ArrayList<Object>();
		list.add(entity);
		deleteAll(list);
	}

	public void deleteAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) {
			return;
		}
		begin();
		try {
			for (Object entity : entities) {
				Table table = Table.get(entity.getClass());
				if (table.id == null) {
					throw new DbException("this entity[" + entity.getClass() + "] has no id");
				}
				List<Object> args = new ArrayList<Object>();
				args.add(table.id.getDbValue(entity));
				execNonQuery("DELETE FROM \"" + table.tableName + "\" WHERE \"" + table.id.name + "\"=?", args);
			}
			success();
		} finally {
			end();
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		if (!tableIsExist(entityType)) {
			return;
		}
		String sql = "DELETE FROM \"" + Table.get(entityType).tableName + "\"";
		List<Object> args = new ArrayList<Object>();
		if (whereBuilder != null && whereBuilder.getSql().length() > 0) {
			sql += " WHERE " + whereBuilder.getSql();
			args = whereBuilder.getArgs();
		}
		begin();
		try {
			execNonQuery(sql, args);
			success();
		} finally {
			end();
		}
	}

	// ---------------------------------------------------------------- find

	public <T> T findFirst(Class<T> entityType) throws DbException {
		return findFirst(Selector.from(entityType));
	}

	/** The first row, or null when the table is missing or no row matches. */
	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		List<Object> list = query(selector.limit(1));
		return list == null || list.isEmpty() ? null : (T) list.get(0);
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	/** Every matching row as an ArrayList; null when the table does not exist yet. */
	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		return (List<T>) (List<?>) query(selector);
	}

	private List<Object> query(Selector selector) throws DbException {
		Class<?> entityType = selector.getEntityType();
		if (!tableIsExist(entityType)) {
			return null;
		}
		Table table = Table.get(entityType);
		ArrayList<Object> result = new ArrayList<Object>();
		Cursor cursor = rawQuery(selector.getSql(), selector.getArgs());
		try {
			while (cursor.moveToNext()) {
				result.add(toEntity(table, cursor));
			}
		} finally {
			cursor.close();
		}
		Integer depth = loadDepth.get();
		if ((depth == null || depth == 0) && hasRelations(table)) {
			loadDepth.set(1);
			try {
				for (Object entity : result) {
					loadRelations(table, entity);
				}
			} finally {
				loadDepth.set(0);
			}
		}
		return result;
	}

	private Object toEntity(Table table, Cursor cursor) throws DbException {
		Object entity;
		try {
			Constructor<?> constructor = table.entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			entity = constructor.newInstance();
		} catch (Exception e) {
			throw new DbException(e);
		}
		for (Table.Col col : table.columns) {
			int index = cursor.getColumnIndex(col.name);
			if (index >= 0 && col.foreign == null) {
				col.setFromCursor(entity, cursor, index);
			}
		}
		return entity;
	}

	private boolean hasRelations(Table table) {
		if (!table.finders.isEmpty()) {
			return true;
		}
		for (Table.Col col : table.columns) {
			if (col.foreign != null) {
				return true;
			}
		}
		return false;
	}

	/** Fills @Foreign fields with the related row and @Finder fields with the matching rows. */
	private void loadRelations(Table table, Object entity) throws DbException {
		try {
			for (Table.Col col : table.columns) {
				if (col.foreign == null) {
					continue;
				}
				Object value = columnValue(table, entity, col.name);
				if (value != null) {
					Object related = findFirst(Selector.from(col.field.getType()).where(col.foreign.foreign(), "=", value));
					col.field.set(entity, related);
				}
			}
			for (Field field : table.finders) {
				Finder finder = field.getAnnotation(Finder.class);
				Object value = columnValue(table, entity, finder.valueColumn());
				boolean many = List.class.isAssignableFrom(field.getType());
				Class<?> target = many ? listElementType(field) : field.getType();
				if (value == null || target == null) {
					continue;
				}
				Selector selector = Selector.from(target).where(finder.targetColumn(), "=", value);
				field.set(entity, many ? findAll(selector) : findFirst(selector));
			}
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	/** The stored value of a column of a loaded row (a @Foreign column is read back from the table). */
	private Object columnValue(Table table, Object entity, String name) throws DbException {
		Table.Col col = table.getColumn(name);
		if (col == null) {
			return null;
		}
		if (col.foreign == null) {
			return col.getDbValue(entity);
		}
		if (table.id == null) {
			return null;
		}
		List<Object> args = new ArrayList<Object>();
		args.add(table.id.getDbValue(entity));
		Cursor cursor = rawQuery("SELECT \"" + name + "\" FROM \"" + table.tableName + "\" WHERE \"" + table.id.name + "\"=?", args);
		try {
			return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private static Class<?> listElementType(Field field) {
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class) {
				return (Class<?>) arg;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- tables and SQL

	private boolean tableIsExist(Class<?> entityType) throws DbException {
		Table table = Table.get(entityType);
		synchronized (knownTables) {
			if (knownTables.contains(table.tableName)) {
				return true;
			}
		}
		List<Object> args = new ArrayList<Object>();
		args.add(table.tableName);
		Cursor cursor = rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", args);
		try {
			boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
			if (exists) {
				synchronized (knownTables) {
					knownTables.add(table.tableName);
				}
			}
			return exists;
		} finally {
			cursor.close();
		}
	}

	private void createTableIfNotExist(Class<?> entityType) throws DbException {
		if (tableIsExist(entityType)) {
			return;
		}
		Table table = Table.get(entityType);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.tableName).append("\" (");
		boolean first = true;
		for (Table.Col col : table.columns) {
			sql.append(first ? "" : ", ").append('"').append(col.name).append("\" ");
			if (col == table.id) {
				sql.append(table.isIdAutoIncrement() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : col.sqlType() + " PRIMARY KEY");
			} else {
				sql.append(col.sqlType());
			}
			first = false;
		}
		if (first) {
			sql.append("\"_rowid\" INTEGER PRIMARY KEY AUTOINCREMENT");
		}
		sql.append(')');
		execNonQuery(sql.toString(), new ArrayList<Object>());
	}

	private void execNonQuery(String sql, List<Object> args) throws DbException {
		debugSql(sql);
		try {
			database.execSQL(sql, args.toArray());
		} catch (Throwable e) {
			throw new DbException(e);
		}
	}

	private Cursor rawQuery(String sql, List<Object> args) throws DbException {
		debugSql(sql);
		String[] strings = new String[args.size()];
		for (int i = 0; i < strings.length; i++) {
			Object arg = args.get(i);
			strings[i] = arg == null ? null : String.valueOf(arg);
		}
		try {
			return database.rawQuery(sql, strings);
		} catch (Throwable e) {
			throw new DbException(e);
		}
	}

	private void debugSql(String sql) {
		if (debug) {
			Log.d("DbUtils", sql);
		}
	}

	private void begin() {
		if (allowTransaction) {
			database.beginTransaction();
		}
	}

	private void success() {
		if (allowTransaction) {
			database.setTransactionSuccessful();
		}
	}

	private void end() {
		if (allowTransaction) {
			database.endTransaction();
		}
	}
}
