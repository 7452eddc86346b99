/*
 * Same quiz store as NewSingingQuizDao, but on eagle2.db, so the two sets of questions and options
 * are kept apart. Saving wipes both tables and rewrites them; loading fetches each question's
 * options by questionId.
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
 * 每日竞猜题目及选项的本地存储（eagle2.db）
 *
 */
public class NewSingingQuizDao2 {
	
	private static NewSingingQuizDao2 instance;
	
	public synchronized static NewSingingQuizDao2 getInstance(Context context) {
		if(instance == null) {
			instance = new NewSingingQuizDao2(context);
		}
		return instance;
	}
	
	
	private NewSingingQuizDao2(Context context) {
		db = DbUtils.create(context,"eagle2.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	public boolean saveDailyQuiz(List<NewSingingDailyQuizFirstBean> list) {
		try {
			// Questions and options are both removed before the save, so a DbException later in
			// the method leaves the tables without the old data and returns false.
			db.deleteAll(NewSingingDailyQuizFirstBean.class);
			db.deleteAll(NSDQFChooseOptionBean.class);
			
			db.saveOrUpdateAll(list);
			ArrayList<NSDQFChooseOptionBean> options = new ArrayList<NSDQFChooseOptionBean>();
			for(NewSingingDailyQuizFirstBean b : list) {
				// Options are linked to their question through questionId here; a question whose
				// chooseOptions is null throws NullPointerException, which the catch does not
				// handle.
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
		// size caps the number of questions; with no orderBy, which ones come back is up to
		// SQLite.
		Selector query = Selector.from(NewSingingDailyQuizFirstBean.class).limit(size);
		List<NewSingingDailyQuizFirstBean> list = db.findAll(query);
		//加载选项了
		for (NewSingingDailyQuizFirstBean b : list) {
			// One query per question, cast to ArrayList so it fits the chooseOptions field.
			List<NSDQFChooseOptionBean> options = db.findAll(Selector.from(NSDQFChooseOptionBean.class).where("questionId", "=", b.questionId));
			b.chooseOptions = (ArrayList<NSDQFChooseOptionBean>) options;
		}
		return list;
	}
}
