/*
 * Matches any view that is an instance of the given class or of a subclass of it.
 */
package com.obsario.program;

import android.view.View;

import java.util.List;

/**
 * Matches the views of a class.
 */
class ClassViewMatcher implements ViewMatcher {
    private final Class clz;

    ClassViewMatcher(Class clz) {
        this.clz = clz;
    }

    @Override
    public boolean matches(View root, View view, List found) {
        return clz.isInstance(view);
    }
}
