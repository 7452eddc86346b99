/*
 * A holder with no behaviour: the five static names are shared by every instance, while tabCount
 * belongs to each instance and starts at 0.
 */
package com.tornevel.eagle.activity.interact.newsinging;

/**
 * State of the phase tabs on the song and video pages: how many labels have been built so far (the first one is shown
 * selected). The phase labels themselves come from the song list (PhaseHandler), so the static group names
 * start unset.
 */
class TabData {
	static String firstTab, secondTab, thirdTab, fourthTab, fifthTab;

	int tabCount = 0;
}
