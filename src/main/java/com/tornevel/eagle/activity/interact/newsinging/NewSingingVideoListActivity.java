/*
 * Activity adding nothing to NetBaseActivity; all behaviour is inherited.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import com.tornevel.eagle.activity.NetBaseActivity;

public class NewSingingVideoListActivity  extends NetBaseActivity{
}
