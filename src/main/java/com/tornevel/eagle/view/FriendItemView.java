/*
 * Shows one person in a friend list, with layout and behaviour chosen by action. Action 1 is an
 * existing friend shown with level, school and grade. Action 2 is a person to add, whose button
 * broadcasts an add request. Any other value is an incoming request, whose button broadcasts
 * acceptance. The constructor inflates the layout, then initViews looks up that mode's views and
 * calls bindData, which depends on those lookups. Rows inside AddFriendActivity also get a
 * PersonHomeClickBinder action for the person's uid.
 */
package com.tornevel.eagle.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.home.friend.AddFriendActivity;
import com.tornevel.eagle.model.FriendItemBean;
import com.tornevel.eagle.advert.PersonHomeClickBinder;
import com.lidroid.xutils.BitmapUtils;

public class FriendItemView extends LinearLayout {
	ImageView headIcon;

	TextView nameText;

	ImageView genderIcon;

	TextView levelText;

	TextView symbolText;

	TextView schoolText;

	TextView gradeText;

	TextView descText;

	TextView addApplyButton;

	TextView alreadyAddedText;

	Context context;

	/**
	 * 
	 * @param context
	 * @param data
	 * @param action
	 */
	public FriendItemView(Context context, FriendItemBean data, int action) {
		super(context);
		this.context = context;
		// Every action other than 1 shares the add layout, which has to contain the description,
		// button and already-added views.
		if (action == 1) { // 我的好友
			LayoutInflater.from(context).inflate(R.layout.item_my_firend, this);
		} else { // 添加好友
			LayoutInflater.from(context).inflate(R.layout.item_add_firend, this);
		}
		this.initViews(data, action);
	}

	/**
	 * 
	 * @description 查找控件
	 * @param data
	 * @param action
	 */
	public void initViews(FriendItemBean data, int action) {
		headIcon = (ImageView) this.findViewById(R.id.headIcon);// 头像
		nameText = (TextView) this.findViewById(R.id.name);// 昵称
		genderIcon = (ImageView) this.findViewById(R.id.genderIcon); // 性别
		// Only the current mode's views are looked up, and the other group of fields stays null,
		// so bindData must receive the same action.
		if (action == 1) {
			levelText = (TextView) this.findViewById(R.id.level);// 等级
			symbolText = (TextView) this.findViewById(R.id.symbol);
			schoolText = (TextView) this.findViewById(R.id.school);// 学校
			gradeText = (TextView) this.findViewById(R.id.grade);// 年级
		} else {
			descText = (TextView) this.findViewById(R.id.desc);// 描述
			addApplyButton = (TextView) this.findViewById(R.id.addApply);
			alreadyAddedText = (TextView) this.findViewById(R.id.alreadyAdded); // 已经添加
		}
		this.bindData(data, action);
		if (context instanceof AddFriendActivity) {
			// 绑定动作
			new PersonHomeClickBinder().bindPersonHomeClick((Activity) context, this, data.uid);

		}
	}

	/**
	 * 
	 * @description 绑定数据
	 * @param data
	 * @param action
	 */
	@SuppressLint("ResourceAsColor")
	public void bindData(FriendItemBean data, int action) {
		BitmapUtils imageLoader = new BitmapUtils(context);
		imageLoader.display(headIcon, data.headIcon);// 头像
		// Sex "1" picks the boy icon and "2" the girl icon. Null or any other value hides the icon
		// but keeps its space (INVISIBLE, not GONE).
		if (data.sex != null && data.sex.equals("1")) {
			genderIcon.setImageResource(R.drawable.gender_boy);
		} else if (data.sex != null && data.sex.equals("2")) {
			genderIcon.setImageResource(R.drawable.gender_girl);
		} else {
			genderIcon.setVisibility(View.INVISIBLE);
		}
		nameText.setText(data.nickName);
		if (action == 1) { // 我的好友
			if ("1".equals(data.uid)) {
				nameText.setTextColor(R.color.red);
			}
			levelText.setText(data.creditLevelDesc);
			schoolText.setText(data.school);
			gradeText.setText(data.grade);
			// If school and grade are both empty, the separator is removed. If both are present,
			// grade gets a " | " prefix, so school "X" and grade "Y" read "X" and " | Y". If only
			// one is present, the separator stays.
			if (data.school.equals("") && data.grade.equals("")) {
				symbolText.setVisibility(View.GONE);
			}
			if (!data.school.equals("") && !data.grade.equals("")) {
				gradeText.setText(" | " + data.grade);
			}
		} else if (action == 2) {
			descText.setText(data.desc);
			addApplyButton.setOnClickListener(new AddFriendClickListener(this, data));
		} else {
			descText.setText(data.msg);
			// Request mode reuses the add button as an accept button. When enableAdd is false, the
			// button is hidden and the already-added label is shown in its place.
			addApplyButton.setText("接受");
			if (!data.enableAdd) {
				addApplyButton.setVisibility(View.GONE);
				alreadyAddedText.setVisibility(View.VISIBLE);
			}
			addApplyButton.setOnClickListener(new AcceptFriendClickListener(this, data));
		}
	}

}
