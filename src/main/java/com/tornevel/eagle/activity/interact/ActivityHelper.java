package com.tornevel.eagle.activity.interact;

/**
 * Called first in the quiz screens' onCreate. No caller reads anything it sets, so it prepares nothing.
 */
class ActivityHelper {
	static void init() {
	}
}
