/*
 * Receives the search root, the current candidate and the list of views found so far.
 */
package com.obsario.program;

import android.view.View;

import java.util.List;

/**
 * Decides whether a view found under root goes into the result list (see ViewUtils.findViewsMatching).
 */
public interface ViewMatcher {
    boolean matches(View root, View view, List found);
}
