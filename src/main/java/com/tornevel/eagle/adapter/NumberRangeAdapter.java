package com.tornevel.eagle.adapter;

import com.tornevel.eagle.callback.WheelDataProvider;

/**
 * 默认提供的数字适配器
 *
 */
public class NumberRangeAdapter implements WheelDataProvider {

    // 取值范围（默认0~9）
    private int minValue,maxValue;
    // 格式
    private String format;

    /**
     * 创建一个新的 {@code NumberRangeAdapter}与0~9的范围，用{@code String}格式。
     */
    public NumberRangeAdapter() {
        this(0, 9);
    }

    /**
     * 创建一个新的 {@code NumberRangeAdapter},{@code minValue}和{@code maxValue}的范围,用{@code String}格式。
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    public NumberRangeAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }
   
    /**
     * 创建一个新的 {@code NumberRangeAdapter}，其中有范围{@code minValue}和{@code maxValue}。
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param format   字符串中包含 '%d'字符会被改变成最小值和最大值之间的格式 
     *                 <code>String.format()</code>函数执行操作。
     */
    public NumberRangeAdapter(int minValue, int maxValue,String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int position) {
        // Positions outside the range give null rather than throwing.
        if (position >= 0 && position < getCount()) {
            // Positions map onto the range from minValue. For example, min 5 at position 2 gives
            // 7.
            int value = minValue + position;
            // format must contain one integer conversion such as %d.
            return format != null ? String.format(format, value) :
                   Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Both bounds are inclusive, so 0 to 9 gives 10 items. If maxValue is below minValue, the
        // count is zero or less.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaxItemLength() {
        // 最长数字的位数
        int displayOffset = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();

        // 添加符号区域（负号）
        // if the range is from negative till positive values
        if (minValue  < 0) {
            displayOffset += 1;
        }
        return displayOffset;
    }
}
