/*
 * Supplies the item count, items by index and longest item length.
 */
package com.tornevel.eagle.callback;

public interface WheelDataProvider {

    int getCount();

    String getItem(int index);

    /**
     * @return the length of the longest item
     */
    int getMaxItemLength();
}
