/*
 * Callback that receives the index of the selected item.
 */
package com.tornevel.eagle.callback;

/**
 * The interface Selection callback.
 *
 */
public interface SelectionCallback {
    void onSelected(int index);
}
