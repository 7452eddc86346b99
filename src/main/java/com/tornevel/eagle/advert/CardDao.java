/*
 * Stores the card list in eagle.db through one lazily created xUtils DbUtils handle. saveCards
 * swaps the whole table, and loadCards reads it back sorted by the no column.
 */
package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.CardBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

public class CardDao {
	
	private static CardDao instance;
	
	public synchronized static CardDao getInstance(Context context) {
		if(instance == null) {
			instance = new CardDao(context);
		}
		return instance;
	}
	
	
	private CardDao(Context context) {
		db = DbUtils.create(context,"eagle.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	
	public void saveCards(ArrayList<CardBean> cards) throws DbException {
		// Deleting first makes the stored rows exactly the given list rather than a merge.
		db.deleteAll(CardBean.class);
		db.saveAll(cards);
	}
	
	public List<CardBean> loadCards() throws DbException  {
		Selector query = Selector.from(CardBean.class).orderBy("no");
		return db.findAll(query);
	}
	
}
