/*
 * Extends the list scroll callbacks with onViewReady, which receives a View.
 */
package com.obsario.program;

import android.view.View;
import android.widget.AbsListView;

public interface ListScrollListener extends AbsListView.OnScrollListener {

    void onViewReady(View view);
}
