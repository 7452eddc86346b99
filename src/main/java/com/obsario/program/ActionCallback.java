package com.obsario.program;

public interface ActionCallback {
    void onPrimary();
    void onSecondary();
}
