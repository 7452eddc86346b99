/*
 * Support-library fragment that adds nothing to inherited Fragment behaviour.
 */
package com.tornevel.eagle.fragment.interact.newsinging;

import android.support.v4.app.Fragment;

public class RhythmMemoryFragment extends Fragment {
}
