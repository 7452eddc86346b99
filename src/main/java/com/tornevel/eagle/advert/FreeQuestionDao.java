package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.lidroid.xutils.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步免费的问题
 *
 */
public class FreeQuestionDao {
	
	private static FreeQuestionDao instance;
	
	public synchronized static FreeQuestionDao getInstance(Context context) {
		if(instance == null) {
			instance = new FreeQuestionDao(context);
		}
		return instance;
	}
	
	
	private FreeQuestionDao(Context context) {
		db = b_2.a(context,"eagle.db");
		db.b(true);
		db.a(false);
	}
	
	private b_2 db;
	
	/**
	 * 第一次初始化问题进db，以后同步问题，并删除答过的题目
	 */
	public boolean syncQuestions(List<FreeQuestionBean> questions, ArrayList<String> answeredIds) {
		try {
			int qVersion = PreferenceUtil.getInt2("qVer");
			if(qVersion == 0) {
				db.a(FreeChooseOptionBean.class);
				db.a(FreeQuestionBean.class);
				db.b(questions);
			} else {
				db.a(questions);
			}
			
			ArrayList<FreeChooseOptionBean> options = new ArrayList<FreeChooseOptionBean>();
			// Each option gets its parent's questionId before it is written, so it can be found by
			// question later. A question with null chooseOptions throws an uncaught
			// NullPointerException.
			for(FreeQuestionBean q : questions) {
				for (FreeChooseOptionBean o : q.chooseOptions) {
					o.questionId = q.questionId;
				}
				options.addAll(q.chooseOptions);
			}
			if(qVersion == 0) {
				db.b(options);
			} else {
				db.a(options);
			}
			//need delete answered
			if(answeredIds != null && answeredIds.size() > 0) {
				com.lidroid.xutils.db.b.h where = com.lidroid.xutils.db.b.h.a("questionId", "IN", answeredIds);
				db.a(FreeChooseOptionBean.class, where);
				db.a(FreeQuestionBean.class, where);
			}
			return true;
		} catch (com.lidroid.xutils.c.b e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns null, not an empty list, when nothing comes back. Otherwise each question's options
	 * are reloaded by questionId, and the list is also handed to EagleApplication.
	 */
	public List<FreeQuestionBean> loadRandomQuestions(int count) throws com.lidroid.xutils.c.b  {
		com.lidroid.xutils.db.b.e query = com.lidroid.xutils.db.b.e.a(FreeQuestionBean.class).a("RANDOM()").a(count);
		List<FreeQuestionBean> random = db.b(query);
		if(random == null || random.size() == 0) {
			return null;
		}
		for (FreeQuestionBean q : random) {
			ArrayList<FreeChooseOptionBean> options = (ArrayList<FreeChooseOptionBean>) db.b(com.lidroid.xutils.db.b.e.a(FreeChooseOptionBean.class).a("questionId", "=", q.questionId));
			q.chooseOptions = options;
		}
		EagleApplication.setFreeQuestions(random);
		return random;
	}
	
	public void deleteQuestions(List<FreeQuestionBean> questions) throws com.lidroid.xutils.c.b {
		for (FreeQuestionBean q : questions) {
			db.c(q.chooseOptions);
		}
		db.c(questions);
	}

}
