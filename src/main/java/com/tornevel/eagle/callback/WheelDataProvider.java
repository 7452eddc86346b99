package com.tornevel.eagle.callback;

public interface WheelDataProvider {

    int getCount();

    String getItem(int index);

    /**
     * @return 获取初始索引值
     */
    int getInitialIndex();
}
