/*
 * Callback that receives a path from a camera action.
 */
package com.tornevel.eagle.callback;

/**
 * The interface Camera callback.
 *
 */
public interface CameraCallback {
    void doCamera(String path);
}
