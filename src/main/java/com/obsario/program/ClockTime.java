/*
 * Splits a count of seconds into hour, minute and second fields, wrapping hours past 24, and
 * formats them as HH:MM:SS. fromSeconds is the only way to build one, and it returns null for
 * negative input.
 */
package com.obsario.program;

public class ClockTime
{

    private ClockTime(long seconds)
    {
        long hours = seconds / 3600L;
        seconds -= 3600L * hours;
        long minutes = seconds / 60L;
        seconds -= 60L * minutes;
        // Only the time of day is kept: 90061 seconds gives 25 hours, which wraps to 1, so the
        // result prints 01:01:01 and toSeconds returns 3661.
        if (hours >= 24L)
        {
            hours %= 24L;
        }
        year = 2014;
        month = 10;
        day = 13;
        hour = (int)hours;
        minute = (int)minutes;
        second = (int)seconds;
    }

    public static ClockTime fromSeconds(long seconds)
    {
        if(seconds >= 0)
        {
            return new ClockTime(seconds);
        }
        return null;
    }

    public int toSeconds()
    {
        return hour * 60 * 60 + minute * 60 + second;
    }

    @Override
    public String toString()
    {
        return String.format("%02d:%02d:%02d", new Object[] {
            Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second)
        });
    }

    private int day;
    private int hour;
    private int minute;
    private int month;
    private int second;
    private int year;
}
