// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.Selector): a SELECT over one entity table, run by DbUtils.findFirst/findAll.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.Table;

import java.util.ArrayList;
import java.util.List;

public class Selector {

	private final Class<?> entityType;
	private WhereBuilder whereBuilder;
	private final List<String> orderBy = new ArrayList<String>();
	private int limit = 0;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(WhereBuilder whereBuilder) {
		this.whereBuilder = whereBuilder;
		return this;
	}

	public Selector where(String columnName, String op, Object value) {
		this.whereBuilder = WhereBuilder.b(columnName, op, value);
		return this;
	}

	/**
	 * Always ascending here; xUtils also offers orderBy(columnName, desc).
	 */
	public Selector orderBy(String columnName) {
		orderBy.add(columnName);
		return this;
	}

	/**
	 * No offset is kept here, unlike xUtils, whose Selector also has offset(int) and writes OFFSET
	 * after LIMIT.
	 */
	public Selector limit(int limit) {
		this.limit = limit;
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The SELECT with '?' for each value of getArgs(). */
	public String getSql() {
		StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(Table.get(entityType).tableName).append('"');
		if (whereBuilder != null && whereBuilder.getSql().length() > 0) {
			sql.append(" WHERE ").append(whereBuilder.getSql());
		}
		for (int i = 0; i < orderBy.size(); i++) {
			sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
		}
		if (limit > 0) {
			sql.append(" LIMIT ").append(limit);
		}
		return sql.toString();
	}

	public List<Object> getArgs() {
		return whereBuilder == null ? new ArrayList<Object>() : whereBuilder.getArgs();
	}
}
