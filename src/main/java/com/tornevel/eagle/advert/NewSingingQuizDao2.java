package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.lidroid.xutils.b_2;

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
		db = b_2.a(context,"eagle2.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	/**
	 * Each option takes its question's questionId before it is written, which loadDailyQuiz
	 * depends on. Library exceptions print and give false. A null list or null chooseOptions
	 * throws.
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
	 * There is no null check on the result. The options cast throws ClassCastException unless the
	 * returned list is an ArrayList.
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
