package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.lidroid.xutils.b_2;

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
		db = b_2.a(context,"eagle.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	/**
	 * Options get their question's questionId before being written, so loadDailyQuiz can find
	 * them. A library exception prints and returns false. A null list or null chooseOptions throws
	 * instead.
	 */
	public boolean saveDailyQuiz(List<NewSingingDailyQuizFirstBean> list) {
		try {
			db.a(NewSingingDailyQuizFirstBean.class);
			db.a(NSDQFChooseOptionBean.class);
			
			db.a(list);
			ArrayList<NSDQFChooseOptionBean> options = new ArrayList<NSDQFChooseOptionBean>();
			for(NewSingingDailyQuizFirstBean b : list) {
				for (NSDQFChooseOptionBean o : b.chooseOptions) {
					o.questionId = b.questionId;
				}
				options.addAll(b.chooseOptions);
			}
			db.a(options);
			return true;
		} catch (com.lidroid.xutils.c.b e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * The result is iterated with no null check. The cast needs the library to return an
	 * ArrayList, or it throws ClassCastException. size is passed to the query builder unchanged.
	 */
	public List<NewSingingDailyQuizFirstBean> loadDailyQuiz(int size) throws com.lidroid.xutils.c.b  {
		com.lidroid.xutils.db.b.e query = com.lidroid.xutils.db.b.e.a(NewSingingDailyQuizFirstBean.class).a(size);
		List<NewSingingDailyQuizFirstBean> list = db.b(query);
		//加载选项了
		for (NewSingingDailyQuizFirstBean b : list) {
			List<NSDQFChooseOptionBean> options = db.b(com.lidroid.xutils.db.b.e.a(NSDQFChooseOptionBean.class).a("questionId", "=", b.questionId));
			b.chooseOptions = (ArrayList<NSDQFChooseOptionBean>) options;
		}
		return list;
	}
}
