package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.lidroid.xutils.b_2;

import java.util.List;

/**
 * Single instance over "eaglemusic2.db", kept apart from both eagle.db and eaglemusic.db.
 */
public class NewMusic2Dao {
	
	private static NewMusic2Dao instance;
	
	public synchronized static NewMusic2Dao getInstance(Context context) {
		if(instance == null) {
			instance = new NewMusic2Dao(context);
		}
		return instance;
	}
	
	
	private NewMusic2Dao(Context context) {
		db = b_2.a(context,"eaglemusic2.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	/**
	 * Only this method swallows library exceptions, printing them and returning false. The rest
	 * throw them to the caller.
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
