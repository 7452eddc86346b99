/*
 * Callbacks for start, stop, and a click on an item view at a given position.
 */
package com.obsario.program;

import android.view.View;

public interface ItemCallback {

    void onStart();

    void onStop();

    void onItemClick(View item_view, int position);

}
