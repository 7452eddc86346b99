// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.WhereBuilder): a WHERE clause whose values are bound as '?' parameters.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.Table;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<Object> args = new ArrayList<Object>();

	private WhereBuilder() {
	}

	/** columnName op value; op is "=", "!=", "<", ">", "like", "in", "not in"... */
	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().append(null, columnName, op, value);
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		return append(sql.length() == 0 ? null : "AND", columnName, op, value);
	}

	private WhereBuilder append(String conj, String columnName, String op, Object value) {
		if (conj != null) {
			sql.append(' ').append(conj).append(' ');
		}
		sql.append('"').append(columnName).append('"');
		String o = op.trim().toUpperCase();
		if (value == null && ("=".equals(o) || "==".equals(o) || "IS".equals(o))) {
			sql.append(" IS NULL");
		} else if (value == null && ("!=".equals(o) || "<>".equals(o) || "IS NOT".equals(o))) {
			sql.append(" IS NOT NULL");
		} else if ("IN".equals(o) || "NOT IN".equals(o)) {
			List<Object> items = new ArrayList<Object>();
			if (value instanceof Collection) {
				items.addAll((Collection<?>) value);
			} else if (value != null && value.getClass().isArray()) {
				for (int i = 0; i < Array.getLength(value); i++) {
					items.add(Array.get(value, i));
				}
			} else {
				items.add(value);
			}
			sql.append(' ').append(o).append(" (");
			for (int i = 0; i < items.size(); i++) {
				sql.append(i == 0 ? "?" : ",?");
				args.add(Table.toDbValue(items.get(i)));
			}
			sql.append(')');
		} else {
			sql.append(' ').append(o).append(" ?");
			args.add(Table.toDbValue(value));
		}
		return this;
	}

	/** The clause without "WHERE", with '?' for each value. */
	public String getSql() {
		return sql.toString();
	}

	/**
	 * Values are bound as '?' parameters here, while xUtils 2 writes them into the SQL text as
	 * quoted literals.
	 */
	public List<Object> getArgs() {
		return args;
	}
}
