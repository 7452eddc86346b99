package com.tornevel.eagle.activity.other;

import com.tornevel.eagle.activity.BaseActivity;

/**
 * 成果菜单界面
 * 
 */
public class AchievementMenuActivity extends BaseActivity {}
