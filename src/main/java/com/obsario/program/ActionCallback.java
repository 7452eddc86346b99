/*
 * Callback contract for refresh and load-more requests; an implementer supplies both handlers.
 */
package com.obsario.program;

public interface ActionCallback {
    void onRefresh();
    void onLoadMore();
}
