package com.example.zhou.screeneffects.util.date;

import android.icu.util.ChineseCalendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's time and date as the lock-screen style detail screen shows them.
 */
public class DateUtils {
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * For example "09:05".
     */
    public static String getCurrentHourAndMinute() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * For example "12月18日 星期五".
     */
    public static String getCurrentMonthDayWeek() {
        return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date());
    }

    /**
     * Today in the Chinese lunar calendar, for example "农历十月廿九" or "农历闰六月初一".
     */
    public static String getLunarYearMonthDay() {
        ChineseCalendar calendar = new ChineseCalendar(new Date());
        // MONTH counts from 0; a leap month has the number of the month before it.
        String leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayName;
        if (day <= 10) {
            dayName = "初" + NUMBERS[day - 1];
        } else if (day < 20) {
            dayName = "十" + NUMBERS[day - 11];
        } else if (day == 20) {
            dayName = "二十";
        } else if (day < 30) {
            dayName = "廿" + NUMBERS[day - 21];
        } else {
            dayName = "三十";
        }
        return "农历" + leap + LUNAR_MONTHS[calendar.get(ChineseCalendar.MONTH)] + "月" + dayName;
    }
}
