/*
 * Keeps NewMusciListItem2Bean rows in eaglemusic2.db, a file separate from the eaglemusic.db that
 * NewMusicDao uses, so the two stores never share rows.
 */
package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

public class NewMusic2Dao {
	
	private static NewMusic2Dao instance;
	
	public synchronized static NewMusic2Dao getInstance(Context context) {
		if(instance == null) {
			instance = new NewMusic2Dao(context);
		}
		return instance;
	}
	
	
	private NewMusic2Dao(Context context) {
		db = DbUtils.create(context,"eaglemusic2.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	/**
	 * Returns false instead of throwing when the upsert fails.
	 */
	public boolean saveMusicItem (NewMusciListItem2Bean bean) {
		try {
			db.saveOrUpdate(bean);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public List<NewMusciListItem2Bean> loadMusicItems()  throws DbException  {
		// No ordering is applied, so rows come back in whatever order SQLite yields.
		Selector query = Selector.from(NewMusciListItem2Bean.class);
		return db.findAll(query);
	}

	/**
	 * Only deletes the given rows and saves nothing; new items must be stored separately, e.g.
	 * through saveMusicItem.
	 */
	public void replaceMusicItems(List<NewMusciListItem2Bean> list) throws DbException {
		db.deleteAll(list);
	}

	public void deleteMusicItem(NewMusciListItem2Bean bean) throws DbException {
		db.delete(bean);
	}
}
