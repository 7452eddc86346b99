package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.CardBean;
import com.lidroid.xutils.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One lazily created instance per process over the shared "eagle.db" file. getInstance is
 * synchronized, so concurrent first calls build only one, and the Context passed on later calls is
 * ignored.
 */
public class CardDao {
	
	private static CardDao instance;
	
	public synchronized static CardDao getInstance(Context context) {
		if(instance == null) {
			instance = new CardDao(context);
		}
		return instance;
	}
	
	
	private CardDao(Context context) {
		db = b_2.a(context,"eagle.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	
	public void saveCards(ArrayList<CardBean> cards) throws com.lidroid.xutils.c.b {
		db.a(CardBean.class);
		db.b(cards);
	}
	
	public List<CardBean> loadCards() throws com.lidroid.xutils.c.b  {
		com.lidroid.xutils.db.b.e query = com.lidroid.xutils.db.b.e.a(CardBean.class).a("no");
		return db.b(query);
	}
	
}
