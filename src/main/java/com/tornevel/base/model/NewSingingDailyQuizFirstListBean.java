/*
 * Groups several quiz question beans in one list.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 
 * 获取问题中间基类
 * 
 */

public class NewSingingDailyQuizFirstListBean {

	public ArrayList<NewSingingDailyQuizFirstBean> questions;

}
