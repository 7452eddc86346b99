/*
 * Callback that receives a text message to display.
 */
package com.tornevel.eagle.callback;

public interface MessageCallback {

    void show(String message);

}
