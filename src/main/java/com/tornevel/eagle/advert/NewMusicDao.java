/*
 * Stores NewMusciListItem2Bean rows in eaglemusic.db through one lazily created DbUtils handle;
 * NewMusic2Dao offers the same methods on a separate file.
 */
package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

public class NewMusicDao {
	
	private static NewMusicDao instance;
	
	public synchronized static NewMusicDao getInstance(Context context) {
		if(instance == null) {
			instance = new NewMusicDao(context);
		}
		return instance;
	}
	
	
	private NewMusicDao(Context context) {
		db = DbUtils.create(context,"eaglemusic.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	/**
	 * A DbException is printed and turned into false, so callers check the result instead of
	 * catching.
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
		// Selects every row with no ordering.
		Selector query = Selector.from(NewMusciListItem2Bean.class);
		return db.findAll(query);
	}

	/**
	 * Removes the listed rows and inserts none; adding the new items is left to saveMusicItem.
	 */
	public void replaceMusicItems(List<NewMusciListItem2Bean> list) throws DbException {
		db.deleteAll(list);
	}

	public void deleteMusicItem(NewMusciListItem2Bean bean) throws DbException {
		db.delete(bean);
	}
}
