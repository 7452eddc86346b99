/*
 * Callbacks for a pager's page selection and clicks, and for title events carrying a URL.
 */
package com.tornevel.base.view;

/**
 * 当视图被选中之后的接口 用来实现视图被点击
 */
public interface PagerListener {

	void onPageSelected(int selectedIndex);

	void onTitleSelected(String url);

	void onTitleClicked(String url);

	void onPageClicked(int selectedIndex);
}
