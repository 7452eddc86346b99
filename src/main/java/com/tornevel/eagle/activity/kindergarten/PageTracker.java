package com.tornevel.eagle.activity.kindergarten;

/**
 * Called first in the kindergarten screens' onCreate. No caller reads anything it sets, so it prepares nothing.
 */
class PageTracker {
	static void init() {
	}
}
