package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.ChildrenBean;
import com.lidroid.xutils.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Single lazily created instance over "eagle.db", the same file CardDao uses. The Context from
 * later getInstance calls is ignored.
 */
public class ChildrenDao {
	
	private static ChildrenDao instance;
	
	public synchronized static ChildrenDao getInstance(Context context) {
		if(instance == null) {
			instance = new ChildrenDao(context);
		}
		return instance;
	}
	
	
	private ChildrenDao(Context context) {
		db = b_2.a(context,"eagle.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	/**
	 * saveChildren and saveChild lock this instance, so they never interleave with each other. The
	 * load methods take no lock.
	 */
	public synchronized void saveChildren(ArrayList<ChildrenBean> children) throws com.lidroid.xutils.c.b {
		db.a(ChildrenBean.class);
		db.b(children);
	}
	
	public List<ChildrenBean> loadChildren() throws com.lidroid.xutils.c.b  {
		return db.c(ChildrenBean.class);
	}
	
	public ChildrenBean loadFirstChild() throws com.lidroid.xutils.c.b {
		return db.b(ChildrenBean.class);
	}
	
	public synchronized void saveChild(ChildrenBean child) throws com.lidroid.xutils.c.b {
		db.a(child);
	}
	

}
