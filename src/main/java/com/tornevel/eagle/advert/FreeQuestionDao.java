/*
 * Stores free questions and their options in eagle.db and reads random subsets back with the
 * options attached. syncQuestions reloads everything when the qVer preference is 0 and upserts
 * otherwise. It links each option to its question by questionId, then removes the answered
 * questions. loadRandomQuestions depends on that link, and deleteQuestions depends on
 * chooseOptions being filled, which loadRandomQuestions does.
 */
package com.tornevel.eagle.advert;

import android.content.Context;

import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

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
		db = DbUtils.create(context,"eagle.db");
		db.configAllowTransaction(true);
		db.configDebug(false);
	}
	
	private DbUtils db;
	
	/**
	 * 第一次初始化问题进db，以后同步问题，并删除答过的题目
	 */
	public boolean syncQuestions(List<FreeQuestionBean> questions, ArrayList<String> answeredIds) {
		try {
			// qVer is only read here. With 0, both tables are wiped before the save; any other
			// value merges through saveOrUpdateAll.
			int qVersion = PreferenceUtil.getInt2("qVer");
			if(qVersion == 0) {
				db.deleteAll(FreeChooseOptionBean.class);
				db.deleteAll(FreeQuestionBean.class);
				db.saveAll(questions);
			} else {
				db.saveOrUpdateAll(questions);
			}
			
			ArrayList<FreeChooseOptionBean> options = new ArrayList<FreeChooseOptionBean>();
			for(FreeQuestionBean q : questions) {
				// Every question needs a non-null chooseOptions list; a null one throws
				// NullPointerException, which the DbException catch does not handle.
				for (FreeChooseOptionBean o : q.chooseOptions) {
					o.questionId = q.questionId;
				}
				options.addAll(q.chooseOptions);
			}
			if(qVersion == 0) {
				db.saveAll(options);
			} else {
				db.saveOrUpdateAll(options);
			}
			//need delete answered
			if(answeredIds != null && answeredIds.size() > 0) {
				// One questionId condition serves both tables, options first; e.g. answeredIds
				// ["7"] removes question 7 and all its options, even ones just saved.
				WhereBuilder where = WhereBuilder.b("questionId", "IN", answeredIds);
				db.delete(FreeChooseOptionBean.class, where);
				db.delete(FreeQuestionBean.class, where);
			}
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public List<FreeQuestionBean> loadRandomQuestions(int count) throws DbException  {
		Selector query = Selector.from(FreeQuestionBean.class).orderBy("RANDOM()").limit(count);
		List<FreeQuestionBean> random = db.findAll(query);
		// No rows gives null rather than an empty list, and the copy in EagleApplication is then
		// left unchanged.
		if(random == null || random.size() == 0) {
			return null;
		}
		for (FreeQuestionBean q : random) {
			ArrayList<FreeChooseOptionBean> options = (ArrayList<FreeChooseOptionBean>) db.<FreeChooseOptionBean>findAll(Selector.from(FreeChooseOptionBean.class).where("questionId", "=", q.questionId));
			q.chooseOptions = options;
		}
		EagleApplication.setFreeQuestions(random);
		return random;
	}
	
	public void deleteQuestions(List<FreeQuestionBean> questions) throws DbException {
		for (FreeQuestionBean q : questions) {
			db.deleteAll(q.chooseOptions);
		}
		db.deleteAll(questions);
	}


	public boolean saveQuestions(List<FreeQuestionBean> questions, ArrayList<String> answeredIds) {
		return syncQuestions(questions, answeredIds);
	}
}
