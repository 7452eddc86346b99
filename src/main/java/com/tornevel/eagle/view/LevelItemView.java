/*
 * Shows two consecutive level slots, levelRule and levelRule + 1, each with a room name and an
 * icon chosen by comparing its index with the stored "levelgame" progress. Only the slot equal to
 * the progress opens the level. Slots below it show the passed icon and a dialog on tap. Slots
 * above it show the locked icon and get no click listener. The constructor must inflate and find
 * the views before setting either slot.
 */
package com.tornevel.eagle.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

public class LevelItemView extends LinearLayout {
	private ImageView iconOne;
	private ImageView iconTwo;
	private TextView nameOne;
	private TextView nameTwo;
	Context context;

	/**
	 * Index 0 is used for slots beyond the progress, 1 for the current slot, and 2 for slots
	 * already passed.
	 */
	private static int[] lockIcons = { R.drawable.weijiesuo, R.drawable.yijiesuo, R.drawable.yiguoguan };
	/**
	 * There are eight names, so each slot index must be 0 to 7, which means a row's levelRule can
	 * be at most 6.
	 */
	private static String[] roomNames = { "石像密室", "洞穴密室", "石板密室", "石壁密室", "怪兽密室", "岩石密室", "悬崖密室", "终极试练" };

	/**
	 * 关卡双联项
	 * 
	 * @param context
	 * @param levelRule
	 */
	public LevelItemView(Context context, int levelRule) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.levels_item, this);
		this.findViews();
		setupLevelSlot(iconOne, nameOne, levelRule);
		setupLevelSlot(iconTwo, nameTwo, levelRule + 1);
	}
	
	
	/**
	 * 
	 * @description 查找控件
	 */
	public void findViews() {
		iconOne = (ImageView) this.findViewById(R.id.imageView1);
		iconTwo = (ImageView) this.findViewById(R.id.imageView2);
		nameOne = (TextView) this.findViewById(R.id.textView1);
		nameTwo = (TextView) this.findViewById(R.id.textView2);
	}
	
	/**
	 * 
	 * @description 显示消息框
	 */
	public void showMessageDialog(String message) {
		new AlertDialog.Builder(getContext()).setTitle("提示").setMessage(message)
				.setPositiveButton("确定", new LevelDialogDismissListener(this)).show();
	}
	

	/**
	 * 
	 * @description 设置关卡图标和名称
	 * @param slot
	 * @param title
	 * @param levelRule
	 */
	public void setupLevelSlot(ImageView slot, TextView title, int levelRule) {
		// Example: with stored progress 3, a row for 2 and 3 shows slot 2 as passed and slot 3 as
		// current and enterable.
		int currentRule = PreferenceUtil.getInt2("levelgame");
		title.setText(roomNames[levelRule]);
		if (levelRule > currentRule) { // 游戏图标区分
			slot.setImageResource(lockIcons[0]);
		}
		if (levelRule == currentRule) {
			slot.setImageResource(lockIcons[1]);
			slot.setOnClickListener(new LevelEnterClickListener(this, currentRule));
		}
		if (levelRule < currentRule) {
			slot.setImageResource(lockIcons[2]);
			slot.setOnClickListener(new LevelLockedClickListener(this));
		}
	}
}
