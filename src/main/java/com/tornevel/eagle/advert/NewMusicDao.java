package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.lidroid.xutils.b_2;

import java.util.List;

/**
 * Single instance over "eaglemusic.db", a separate file from eagle.db.
 */
public class NewMusicDao {
	
	private static NewMusicDao instance;
	
	public synchronized static NewMusicDao getInstance(Context context) {
		if(instance == null) {
			instance = new NewMusicDao(context);
		}
		return instance;
	}
	
	
	private NewMusicDao(Context context) {
		db = b_2.a(context,"eaglemusic.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	/**
	 * Library exceptions here are printed and turned into false. The other methods throw them to
	 * the caller instead.
	 */
	public boolean saveMusicItem (NewMusciListItem2Bean bean) {
		try {
			db.a(bean);
			return true;
		} catch (com.lidroid.xutils.c.b e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public List<NewMusciListItem2Bean> loadMusicItems()  throws com.lidroid.xutils.c.b  {
		com.lidroid.xutils.db.b.e query = com.lidroid.xutils.db.b.e.a(NewMusciListItem2Bean.class);
		return db.b(query);
	}

	public void replaceMusicItems(List<NewMusciListItem2Bean> list) throws com.lidroid.xutils.c.b {
		db.c(list);
	}

	public void deleteMusicItem(NewMusciListItem2Bean bean) throws com.lidroid.xutils.c.b {
		db.c(bean);
	}
}
