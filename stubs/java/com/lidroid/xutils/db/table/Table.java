// Stand-in for xUtils 2 (com.lidroid.xutils.db.table.Table): how DbUtils maps an entity class onto a SQLite table
// (@Table name or the class name with '.' as '_'; @Id field or the field "id"/"_id"; one column per stored field).
package com.lidroid.xutils.db.table;

import android.database.Cursor;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Table {

	private static final HashMap<Class<?>, Table> TABLES = new HashMap<Class<?>, Table>();

	public final Class<?> entityType;
	public final String tableName;
	/** The primary-key column, or null when the class has none. */
	public final Col id;
	/** Every stored column, the id included. */
	public final List<Col> columns = new ArrayList<Col>();
	/** @Finder fields, filled on load and never stored. */
	public final List<Field> finders = new ArrayList<Field>();

	private Table(Class<?> entityType) {
		this.entityType = entityType;
		com.lidroid.xutils.db.annotation.Table table = entityType.getAnnotation(com.lidroid.xutils.db.annotation.Table.class);
		this.tableName = table != null && table.name().length() > 0 ? table.name() : entityType.getName().replace('.', '_');
		Col idCol = null;
		Col namedId = null;
		for (Class<?> type = entityType; type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.getAnnotation(Transient.class) != null) {
					continue;
				}
				if (field.getAnnotation(Finder.class) != null) {
					field.setAccessible(true);
					finders.add(field);
					continue;
				}
				Foreign foreign = field.getAnnotation(Foreign.class);
				if (foreign == null && !isSupported(field.getType())) {
					continue;
				}
				Col col = new Col(field, foreign);
				if (field.getAnnotation(Id.class) != null) {
					idCol = col;
				} else if (namedId == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
					namedId = col;
				}
				// xUtils keeps the id apart from its other columns, while here the id is added to
				// columns like any other field.
				columns.add(col);
			}
		}
		this.id = idCol != null ? idCol : namedId;
	}

	/**
	 * Cached by class alone, where xUtils' Table.get also takes the DbUtils and keys its cache by
	 * database name and class, giving each database its own Table.
	 */
	public static synchronized Table get(Class<?> entityType) {
		Table table = TABLES.get(entityType);
		if (table == null) {
			table = new Table(entityType);
			TABLES.put(entityType, table);
		}
		return table;
	}

	public boolean isIdAutoIncrement() {
		if (id == null) {
			return false;
		}
		Class<?> t = id.field.getType();
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	/** The id value of the entity; null for an unset autoincrement id (0). */
	public Object getIdValue(Object entity) {
		Object value = id.getValue(entity);
		if (value != null && isIdAutoIncrement() && ((Number) value).longValue() == 0) {
			return null;
		}
		return value;
	}

	public Col getColumn(String name) {
		for (Col col : columns) {
			if (col.name.equals(name)) {
				return col;
			}
		}
		return null;
	}

	static boolean isSupported(Class<?> t) {
		return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
				|| t == Byte.class || t == Boolean.class || t == Float.class || t == Double.class || t == Character.class
				|| t == byte[].class || Date.class.isAssignableFrom(t);
	}

	/** Turns a Java value into the value SQLite stores (booleans as 1/0, dates as milliseconds). */
	public static Object toDbValue(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		if (value instanceof Date) {
			return ((Date) value).getTime();
		}
		if (value instanceof Character) {
			return value.toString();
		}
		return value;
	}

	public static class Col {
		public final Field field;
		public final String name;
		/** Set for a @Foreign field. */
		public final Foreign foreign;

		Col(Field field, Foreign foreign) {
			field.setAccessible(true);
			this.field = field;
			this.foreign = foreign;
			String n = null;
			Column column = field.getAnnotation(Column.class);
			Id id = field.getAnnotation(Id.class);
			if (foreign != null) {
				n = foreign.column();
			} else if (column != null) {
				n = column.column();
			} else if (id != null) {
				n = id.column();
			}
			this.name = n != null && n.length() > 0 ? n : field.getName();
		}

		public Object getValue(Object entity) {
			try {
				return field.get(entity);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}

		/** The value to store: converted, and for a @Foreign field the related entity's "foreign" column. */
		public Object getDbValue(Object entity) {
			Object value = getValue(entity);
			if (foreign != null) {
				if (value == null) {
					return null;
				}
				Col target = Table.get(value.getClass()).getColumn(foreign.foreign());
				return target == null ? null : target.getDbValue(value);
			}
			return toDbValue(value);
		}

		public String sqlType() {
			Class<?> t = field.getType();
			if (foreign != null) {
				Col target = Table.get(t).getColumn(foreign.foreign());
				return target == null ? "TEXT" : target.sqlType();
			}
			if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
				return "REAL";
			}
			if (t == byte[].class) {
				return "BLOB";
			}
			if (t == String.class || t == char.class || t == Character.class) {
				return "TEXT";
			}
			return "INTEGER";
		}

		/** Sets the field from a cursor column (not for @Foreign fields). */
		public void setFromCursor(Object entity, Cursor cursor, int index) {
			Class<?> t = field.getType();
			try {
				if (cursor.isNull(index)) {
					if (!t.isPrimitive()) {
						field.set(entity, null);
					}
					return;
				}
				Object value;
				if (t == String.class) {
					value = cursor.getString(index);
				} else if (t == int.class || t == Integer.class) {
					value = cursor.getInt(index);
				} else if (t == long.class || t == Long.class) {
					value = cursor.getLong(index);
				} else if (t == boolean.class || t == Boolean.class) {
					value = cursor.getInt(index) == 1;
				} else if (t == float.class || t == Float.class) {
					value = cursor.getFloat(index);
				} else if (t == double.class || t == Double.class) {
					value = cursor.getDouble(index);
				} else if (t == short.class || t == Short.class) {
					value = cursor.getShort(index);
				} else if (t == byte.class || t == Byte.class) {
					value = (byte) cursor.getInt(index);
				} else if (t == char.class || t == Character.class) {
					String s = cursor.getString(index);
					value = s.length() > 0 ? s.charAt(0) : null;
				} else if (t == byte[].class) {
					value = cursor.getBlob(index);
				} else if (t == java.sql.Date.class) {
					value = new java.sql.Date(cursor.getLong(index));
				} else if (Date.class.isAssignableFrom(t)) {
					value = new Date(cursor.getLong(index));
				} else {
					return;
				}
				if (value != null) {
					field.set(entity, value);
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
