/*
 * Keeps ChildrenBean rows in eagle.db behind a lazily created singleton. saveChildren replaces the
 * table and saveChild inserts or updates one row. Every read goes through loadChildren, including
 * the four alias finders and findById.
 */
package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.ChildrenBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class ChildrenDao {
	
	private static ChildrenDao instance;
	
	public synchronized static ChildrenDao getInstance(Context context) {
		if(instance == null) {
			instance = new ChildrenDao(context);
		}
		return instance;
	}
	
	
	private ChildrenDao(Context context) {
		db = DbUtils.create(context,"eagle.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	/**
	 * Synchronized on this instance, so two replacements cannot interleave their delete and save;
	 * the reads are not synchronized.
	 */
	public synchronized void saveChildren(ArrayList<ChildrenBean> children) throws DbException {
		db.deleteAll(ChildrenBean.class);
		db.saveAll(children);
	}
	
	public List<ChildrenBean> loadChildren() throws DbException  {
		return db.findAll(ChildrenBean.class);
	}
	
	/**
	 * findFirst returns the first row the query yields, with no ordering applied.
	 */
	public ChildrenBean loadFirstChild() throws DbException {
		return db.findFirst(ChildrenBean.class);
	}
	
	public synchronized void saveChild(ChildrenBean child) throws DbException {
		db.saveOrUpdate(child);
	}
	

	public List<ChildrenBean> findAll() throws DbException {
		return loadChildren();
	}

	public List<ChildrenBean> findAllChildren() throws DbException {
		return loadChildren();
	}

	public List<ChildrenBean> findChildren() throws DbException {
		return loadChildren();
	}

	public List<ChildrenBean> getChildren() throws DbException {
		return loadChildren();
	}

	/**
	 * The stored child with this childId, or null.
	 */
	public ChildrenBean findById(String childId) throws DbException {
		// Loads every row and compares in Java. A null childId matches nothing, and when ids
		// repeat the first row returned wins.
		List<ChildrenBean> children = loadChildren();
		if (children != null) {
			for (ChildrenBean child : children) {
				if (childId != null && childId.equals(child.getChildId())) {
					return child;
				}
			}
		}
		return null;
	}
}
