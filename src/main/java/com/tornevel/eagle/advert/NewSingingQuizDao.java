/*
 * Keeps the daily quiz questions and their options in eagle.db. saveDailyQuiz clears both tables,
 * then saves the questions and the options stamped with their question's questionId. loadDailyQuiz
 * reads up to size questions and fetches each one's options by that id.
 */
package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日竞猜题目及选项的本地存储
 *
 */
public class NewSingingQuizDao {
	
	private static NewSingingQuizDao instance;
	
	public synchronized static NewSingingQuizDao getInstance(Context context) {
		if(instance == null) {
			instance = new NewSingingQuizDao(context);
		}
		return instance;
	}
	
	
	private NewSingingQuizDao(Context context) {
		db = DbUtils.create(context,"eagle.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	public boolean saveDailyQuiz(List<NewSingingDailyQuizFirstBean> list) {
		try {
			// The two clears are separate calls that run before any save, so if a later save
			// throws, the old rows are already gone and the result is false.
			db.deleteAll(NewSingingDailyQuizFirstBean.class);
			db.deleteAll(NSDQFChooseOptionBean.class);
			
			db.saveOrUpdateAll(list);
			ArrayList<NSDQFChooseOptionBean> options = new ArrayList<NSDQFChooseOptionBean>();
			for(NewSingingDailyQuizFirstBean b : list) {
				// Each question's chooseOptions must be non-null; the questionId stamp is what
				// loadDailyQuiz matches on.
				for (NSDQFChooseOptionBean o : b.chooseOptions) {
					o.questionId = b.questionId;
				}
				options.addAll(b.chooseOptions);
			}
			db.saveOrUpdateAll(options);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public List<NewSingingDailyQuizFirstBean> loadDailyQuiz(int size) throws DbException  {
		// limit without orderBy returns the first rows SQLite yields; e.g. size 5 gives at most
		// five questions.
		Selector query = Selector.from(NewSingingDailyQuizFirstBean.class).limit(size);
		List<NewSingingDailyQuizFirstBean> list = db.findAll(query);
		//加载选项了
		for (NewSingingDailyQuizFirstBean b : list) {
			List<NSDQFChooseOptionBean> options = db.findAll(Selector.from(NSDQFChooseOptionBean.class).where("questionId", "=", b.questionId));
			b.chooseOptions = (ArrayList<NSDQFChooseOptionBean>) options;
		}
		return list;
	}
}
