/*
 * Static helpers that build, compare, shift, format and parse java.util.Calendar values for the
 * app's screens. Every month argument is 1-based and is turned into Calendar's 0-based MONTH
 * field, while the field reads add the 1 back before delegating. Formatters take their patterns
 * from Android string resources or from literals. Some render in Constants.TIMEZONE and others in
 * the default zone of the JVM, so two methods with the same pattern can print different days for
 * the same instant. Parsers return null on empty or unparseable input and log through LogUtils;
 * comparisons return false when any argument is null.
 */
package hczx.hospital.hcmt.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import hczx.hospital.hcmt.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every member is static and the class keeps no fields, so calls never share state; each formatter
 * call builds its own SimpleDateFormat.
 */
public class CalendarUtils {

    /**
     * Returns midnight of the given day in the default zone. The month is 1-based, so passing 1
     * sets January (MONTH 0).
     */
    public static Calendar createNewCalendar(int year, int month, int day) {
        Calendar newCalendar = Calendar.getInstance();
        // getInstance carries the current time of day; clearing first makes hour, minute, second
        // and millisecond all zero instead of keeping the moment of the call.
        newCalendar.clear();
        newCalendar.set(year, month - 1, day);
        return newCalendar;
    }

    /**
     * Only the instant of cal is used: the output is rendered in Constants.TIMEZONE with the
     * resource pattern, whatever zone the calendar itself holds.
     */
    public static String toDataString(Context con, Calendar cal) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(
                con.getString(R.string.date_time_format_day), Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(cal.getTime());
    }

    /**
     * Uses the same pattern resource as toyyyyMMddString(Context, Calendar) but with
     * Constants.LOCAL rather than Constants.LOACLE as its locale.
     */
    public static String toyyyyMMddEEString(Context con, Calendar cal) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(
                con.getString(R.string.date_time_format_yyyyMMddEE), Constants.LOCAL);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(cal.getTime());
    }

    /**
     * Midnight of the current day in the default zone, returned as a Date rather than a Calendar.
     */
    public static Date today() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * Cloning keeps the source's date, zone and locale and replaces only the four time fields; the
     * caller's calendar is not changed. A null source gives null. getDaysBetweenDates uses this to
     * move both ends to midnight.
     */
    public static Calendar createNewCalendar(Calendar calendar, int hourOfDay, int minute,
            int second, int millisecond) {
        Calendar newCalendar;
        if (calendar == null) {
            newCalendar = null;
        } else {
            newCalendar = (Calendar) calendar.clone();
            if (null != newCalendar) {
                newCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                newCalendar.set(Calendar.MINUTE, minute);
                newCalendar.set(Calendar.SECOND, second);
                newCalendar.set(Calendar.MILLISECOND, millisecond);
            }
        }
        return newCalendar;
    }

    /**
     * The instant is read in the default zone and locale, whatever zone produced the millisecond
     * value.
     */
    public static Calendar createNewCalendar(long currentMillis) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeInMillis(currentMillis);
        return newCalendar;
    }

    /**
     * Same as the three-argument overload plus an explicit time; clear() first so that no field of
     * the current time survives.
     */
    public static Calendar createNewCalendar(int year, int month, int day, int hour, int minute,
            int second, int millisecond) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.clear();
        newCalendar.set(year, month - 1, day);
        newCalendar.set(Calendar.HOUR_OF_DAY, hour);
        newCalendar.set(Calendar.MINUTE, minute);
        newCalendar.set(Calendar.SECOND, second);
        newCalendar.set(Calendar.MILLISECOND, millisecond);
        return newCalendar;
    }

    /**
     * Copies only the instant into a fresh default-zone calendar, so the source's own zone is
     * dropped; a null srcCal throws NullPointerException.
     */
    public static Calendar createNewCalendar(Calendar srcCal) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeInMillis(srcCal.getTimeInMillis());
        return newCalendar;
    }

    /**
     * True when cal lies strictly between the two instants, or falls on the calendar day of
     * startDay or of endDay. Example: start at 10:00 and cal at 08:00 on the same day is not after
     * start, but the same-date check makes it true.
     */
    public static boolean isInTerm(Calendar cal, Calendar startDay, Calendar endDay) {
        if (null == cal || null == startDay || null == endDay) {
            return false;
        }
        // The +1 on MONTH is needed because isSameDate(Calendar, int, int, int) subtracts 1 again.
        return ((cal.after(startDay) && cal.before(endDay))
                || isSameDate(cal, startDay.get(Calendar.YEAR), startDay.get(Calendar.MONTH) + 1,
                        startDay.get(Calendar.DATE))
                || isSameDate(cal, endDay.get(Calendar.YEAR), endDay.get(Calendar.MONTH) + 1,
                        endDay.get(Calendar.DATE)));
    }

    /**
     * 
     * Method: isSameDayOrAfter desc:前のDateが後のDateまたは、同じ日付のCalendarすればtrue
     *
     * @param srcCalendar
     * @param dstYear
     * @param dstMonth
     * @param dstDay
     * @return
     *
     */
    public static boolean isSameDayOrAfter(Calendar srcCalendar, int dstYear, int dstMonth, int dstDay) {
        boolean result = false;
        if (null != srcCalendar) {
            // Cloning the source keeps its time of day and zone, so dst differs only in year,
            // month and day. Lenient setting rolls over: dstDay 31 in a 30-day month becomes the
            // 1st of the next month.
            Calendar dstCalendar = (Calendar) srcCalendar.clone();
            dstCalendar.set(Calendar.YEAR, dstYear);
            dstCalendar.set(Calendar.MONTH, dstMonth - 1);
            dstCalendar.set(Calendar.DAY_OF_MONTH, dstDay);
            // Resolves to true when the destination day is the same day as srcCalendar or an
            // earlier one. Example: source on the 10th, dstDay 9 gives true; dstDay 11 gives
            // false.
            result = isSameDayOrAfter(srcCalendar, dstCalendar);
        }
        return result;
    }

    /**
     * Method: isSameDayOrAfter desc:前のDateが後のDateまたは、同じ日付のCalendarすればtrue
     * 
     * @param srcCalendar
     * @param dstCalendar
     * @return
     */
    public static boolean isSameDayOrAfter(Calendar srcCalendar, Calendar dstCalendar) {
        boolean result = false;
        if (null != srcCalendar && null != dstCalendar) {
            // It is false when either argument is null.
            if (isSameDate(srcCalendar, dstCalendar) || dstCalendar.before(srcCalendar)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Compares fields down to the second and ignores milliseconds. Each calendar is read in its
     * own zone, so one instant held in two different zones can compare unequal.
     */
    public static boolean isSameDateTime(Calendar srcCalendar, Calendar dstCalendar) {
        boolean result = true;
        if (srcCalendar == null || dstCalendar == null) {
            result = false;
        } else if (srcCalendar.get(Calendar.YEAR) != dstCalendar.get(Calendar.YEAR)
                || srcCalendar.get(Calendar.MONTH) != dstCalendar.get(Calendar.MONTH)
                || srcCalendar.get(Calendar.DAY_OF_MONTH) != dstCalendar
                        .get(Calendar.DAY_OF_MONTH)
                || srcCalendar.get(Calendar.HOUR_OF_DAY) != dstCalendar.get(Calendar.HOUR_OF_DAY)
                || srcCalendar.get(Calendar.MINUTE) != dstCalendar.get(Calendar.MINUTE)
                || srcCalendar.get(Calendar.SECOND) != dstCalendar.get(Calendar.SECOND)) {
            result = false;
        }
        return result;
    }

    /**
     * Same field comparison as isSameDateTime but stopping at the minute, so 10:15:05 and 10:15:59
     * match.
     */
    public static boolean isSameDateTimeWithoutSecond(Calendar srcCalendar, Calendar dstCalendar) {
        boolean result = true;
        if (srcCalendar == null || dstCalendar == null) {
            result = false;
        } else if (srcCalendar.get(Calendar.YEAR) != dstCalendar.get(Calendar.YEAR)
                || srcCalendar.get(Calendar.MONTH) != dstCalendar.get(Calendar.MONTH)
                || srcCalendar.get(Calendar.DAY_OF_MONTH) != dstCalendar
                        .get(Calendar.DAY_OF_MONTH)
                || srcCalendar.get(Calendar.HOUR_OF_DAY) != dstCalendar.get(Calendar.HOUR_OF_DAY)
                || srcCalendar.get(Calendar.MINUTE) != dstCalendar.get(Calendar.MINUTE)) {
            result = false;
        }
        return result;
    }

    /**
     * dstMonth is 1-based: a calendar in March matches dstMonth 3 because MONTH holds 2.
     */
    public static boolean isSameDate(Calendar srcCalendar, int dstYear, int dstMonth, int dstDay) {
        boolean result = true;
        if (null != srcCalendar) {
            if (srcCalendar.get(Calendar.YEAR) != dstYear
                    || srcCalendar.get(Calendar.MONTH) != dstMonth - 1
                    || srcCalendar.get(Calendar.DAY_OF_MONTH) != dstDay) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Compares year, month and day fields as each calendar reports them in its own zone; time of
     * day is ignored.
     */
    public static boolean isSameDate(Calendar srcCalendar, Calendar dstCalendar) {
        boolean result = true;
        if (null != srcCalendar && null != dstCalendar) {
            if (srcCalendar.get(Calendar.YEAR) != dstCalendar.get(Calendar.YEAR)
                    || srcCalendar.get(Calendar.MONTH) != dstCalendar.get(Calendar.MONTH)
                    || srcCalendar.get(Calendar.DAY_OF_MONTH) != dstCalendar
                            .get(Calendar.DAY_OF_MONTH)) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Adds 1 to the 0-based MONTH because the overload it calls expects a 1-based month; a null
     * srcCalendar is rejected there.
     */
    public static boolean isSameMonth(Calendar srcCalendar, Calendar dstCalendar) {
        if (null != dstCalendar) {
            return isSameMonth(srcCalendar, dstCalendar.get(Calendar.YEAR),
                    dstCalendar.get(Calendar.MONTH) + 1);
        } else {
            return false;
        }
    }

    /**
     * Only year and month are compared; dstMonth is 1-based, like isSameDate.
     */
    public static boolean isSameMonth(Calendar srcCalendar, int dstYear, int dstMonth) {
        boolean result = true;
        if (null != srcCalendar) {
            if (srcCalendar.get(Calendar.YEAR) != dstYear
                    || srcCalendar.get(Calendar.MONTH) != dstMonth - 1) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * add Month for Date.
     *
     * Method: addMonth <br>
     *
     * @param date
     * @param month
     * @return
     *
     */
    public static Calendar addMonth(Calendar date, int month) {
        Calendar cal;
        if (null == date) {
            cal = null;
        } else {
            // The clone leaves the caller's calendar untouched. Calendar.add pins the day to the
            // month's length, so the 31st plus one month into a 30-day month lands on the 30th. A
            // negative month moves backwards.
            cal = (Calendar) date.clone();
            cal.add(Calendar.MONTH, month);
        }
        return cal;
    }

    /**
     *
     * getFirstDateOfWeek：週の最初の日付
     *
     * @param date
     * @return
     *
     */
    public static Calendar getFirstDateOfWeek(Calendar date) {
        Calendar rtnFirstDate;
        if (null == date) {
            rtnFirstDate = null;
        } else {
            rtnFirstDate = (Calendar) date.clone();
            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday). Subtracting 1 gives Monday 1 … Saturday
            // 6, and Sunday's 0 is remapped to 7, so the week starts on Monday. Example: Wednesday
            // (4) gives weekDay 3, and adding -2 days reaches Monday. Sunday gives 7, and adding
            // -6 reaches the previous Monday.
            int weekDay = rtnFirstDate.get(Calendar.DAY_OF_WEEK) - 1;
            if (weekDay <= 0) {
                weekDay = 7;
            }
            // The time of day of the input is kept; only the date moves.
            rtnFirstDate.add(Calendar.DAY_OF_MONTH, weekDay * -1 + 1);
        }
        return rtnFirstDate;
    }

    /**
     *
     * getLastDateOfWeek：週の最後の日付
     *
     * @param date
     * @return
     *
     */
    public static Calendar getLastDateOfWeek(Calendar date) {
        Calendar rtnLastDate;
        if (null == date) {
            rtnLastDate = null;
        } else {
            // getFirstDateOfWeek already returns a clone, so adding 6 days turns Monday into
            // Sunday without changing the caller's calendar.
            rtnLastDate = getFirstDateOfWeek(date);
            rtnLastDate.add(Calendar.DAY_OF_YEAR, 6);
        }
        return rtnLastDate;
    }

    /**
     *
     * getFirstDateOfMonth：月の最初の日を取得
     *
     * @param date
     * @return
     *
     */
    public static Calendar getFirstDateOfMonth(Calendar date) {
        Calendar rtnFirstDate;
        if (null == date) {
            rtnFirstDate = null;
        } else {
            rtnFirstDate = (Calendar) date.clone();
            // Subtracts (day − 1) days: the 15th gives an add of -14, landing on the 1st with the
            // original time kept.
            rtnFirstDate.add(Calendar.DAY_OF_MONTH,
                    rtnFirstDate.get(Calendar.DAY_OF_MONTH) * -1 + 1);
        }
        return rtnFirstDate;
    }

    /**
     *
     * getLastDateOfMonth：月の最後の日を取得
     *
     * @param date
     * @return
     *
     */
    public static Calendar getLastDateOfMonth(Calendar date) {
        Calendar rtnLastDate;
        if (null == date) {
            rtnLastDate = null;
        } else {
            Calendar dateClone = (Calendar) date.clone();
            // Starting from the 1st before adding a month avoids day pinning. For example, the 1st
            // of February plus one month minus one day gives February's last day, 28 or 29
            // depending on the year.
            rtnLastDate = getFirstDateOfMonth(dateClone);
            rtnLastDate.add(Calendar.MONTH, 1);
            rtnLastDate.add(Calendar.DAY_OF_YEAR, -1);
        }
        return rtnLastDate;
    }

    /**
     * Literal pattern with Constants.LOCAL and the fixed zone, for example a day in March prints
     * as yyyy.03.dd.
     */
    public static String toyyyyMMddPointString(Calendar cal) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Constants.LOCAL);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(cal.getTime());
    }

    /**
     * Uses the current instant in the default zone as the date being tested.
     */
    public static boolean isNowInRange(Calendar start, Calendar end) {
        return isInRange(Calendar.getInstance(), start, end);
    }

    public static boolean isInRange(Calendar date, Calendar start, Calendar end) {
        if (null == date || null == start || null == end) {
            return false;
        }
        // Inclusive on both ends: anything on the start or end calendar day counts, as does any
        // instant not before start and not after end. isInTerm differs only in using strict
        // after/before.
        return isSameDate(date, start) || isSameDate(date, end)
                || (!date.before(start) && !date.after(end));
    }

    /**
     * Parses the form that toMainString writes. The Z part expects an RFC 822 zone offset, and the
     * resulting instant lands in a default-zone calendar with the Constants.LOACLE locale.
     */
    public static Calendar yyyyMMddHHmmssZToCalendar(String str) {
        Calendar parseDate = null;
        if (TextUtils.isEmpty(str)) {
            return parseDate;
        }
        // The calendar is created before parsing, so the catch must reset it to null; otherwise a
        // failed parse would return the current time. Only ParseException is caught.
        try {
            parseDate = Calendar.getInstance(Constants.LOACLE);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssZ",
                    Constants.LOACLE);
            Date dateDate = formatter.parse(str);
            parseDate.setTime(dateDate);
        } catch (ParseException e1) {
            LogUtils.outputLog(Log.ERROR, "parse targetDate failed.", e1);
            parseDate = null;
        }
        return parseDate;
    }

    public static Calendar yyyyMMddToCalendar(String str) {
        Calendar parseDate = null;
        if (TextUtils.isEmpty(str)) {
            return parseDate;
        }
        try {
            // The calendar uses Constants.TIMEZONE while the formatter parses in the default zone.
            // The instant is therefore midnight in the default zone, and field reads on the result
            // are made in Constants.TIMEZONE.
            parseDate = Calendar.getInstance(TimeZone.getTimeZone(Constants.TIMEZONE));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",
                    Constants.LOACLE);
            Date dateDate = formatter.parse(str);
            parseDate.setTime(dateDate);
        } catch (ParseException e1) {
            LogUtils.outputLog(Log.ERROR, "parse targetDate failed.", e1);
            parseDate = null;
        }
        return parseDate;
    }

    /**
     * yyyyMMddCalendar yyyyMMdd文字列からCalendarへの変換
     *
     * @param str
     * @return
     */
    public static Calendar yyyyMMddCalendar(String str) {
        // Same yyyyMMdd parse as yyyyMMddToCalendar, but the result calendar uses the default zone
        // with the Constants.LOACLE locale.
        Calendar parseDate = null;
        if (TextUtils.isEmpty(str)) {
            return parseDate;
        }
        try {
            parseDate = Calendar.getInstance(Constants.LOACLE);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",
                    Constants.LOACLE);
            Date dateDate = formatter.parse(str);
            parseDate.setTime(dateDate);
        } catch (ParseException e1) {
            LogUtils.outputLog(Log.ERROR, "parse targetDate failed.", e1);
            parseDate = null;
        }
        return parseDate;
    }

    /**
     * Parses the twelve-digit form that toyyyyMMDDHHmmStr writes; seconds and milliseconds come
     * out as zero.
     */
    public static Calendar yyyyMMddHHmmToCalendar(String str) {
        Calendar parseDate = null;
        if (TextUtils.isEmpty(str)) {
            return parseDate;
        }
        try {
            parseDate = Calendar.getInstance(Constants.LOACLE);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm",
                    Constants.LOACLE);
            Date dateDate = formatter.parse(str);
            parseDate.setTime(dateDate);
        } catch (ParseException e1) {
            LogUtils.outputLog(Log.ERROR, "parse targetDate failed.", e1);
            parseDate = null;
        }
        return parseDate;
    }

    /**
     * With no date in the pattern, the parsed date part falls on the epoch day, so only hour and
     * minute of the result are meaningful.
     */
    public static Calendar HHmmToCalendar(String str) {
        Calendar parseDate = null;
        if (TextUtils.isEmpty(str)) {
            return parseDate;
        }
        try {
            parseDate = Calendar.getInstance(Constants.LOACLE);
            SimpleDateFormat formatter = new SimpleDateFormat("HHmm",
                    Constants.LOACLE);
            Date dateDate = formatter.parse(str);
            parseDate.setTime(dateDate);
        } catch (ParseException e1) {
            LogUtils.outputLog(Log.ERROR, "parse targetDate failed.", e1);
            parseDate = null;
        }
        return parseDate;
    }

    /**
     * Same as HHmmToCalendar but expects a colon, for example "09:30"; "0930" fails to parse and
     * yields null.
     */
    public static Calendar HHmmCalendar(String str) {
        Calendar parseDate = null;
        if (TextUtils.isEmpty(str)) {
            return parseDate;
        }
        try {
            parseDate = Calendar.getInstance(Constants.LOACLE);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Constants.LOACLE);
            Date dateDate = formatter.parse(str);
            parseDate.setTime(dateDate);
        } catch (ParseException e1) {
            LogUtils.outputLog(Log.ERROR, "parse targetDate failed.", e1);
            parseDate = null;
        }
        return parseDate;
    }

    /**
     * 
     * toBirthdayString Calendar→諸ページ表示日付
     * 
     * @param con
     * @param cal
     * @return
     */
    public static String toBirthdayString(Context con, Calendar cal) {
        // No zone is set on this formatter, so the birthday renders in the default zone.
        return cal == null ? null : new SimpleDateFormat(
                con.getString(R.string.date_time_format_birthday), Constants.LOACLE).format(cal.getTime());
    }

    /**
     * Renders in Constants.TIMEZONE, unlike toHHmmString, which uses the default zone.
     */
    public static String toTimeString(Calendar cal) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(cal.getTime());
    }

    public static String toHHmmString(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("HHmm",
                Constants.LOACLE).format(cal.getTime());
    }

    public static String toMMddString(Context con, Calendar cal) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(
                con.getString(R.string.date_time_format_MMdd), Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(cal.getTime());
    }

    /**
     * Same resource pattern as toyyyyMMddEEString but with the Constants.LOACLE locale.
     */
    public static String toyyyyMMddString(Context con, Calendar cal) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(
                con.getString(R.string.date_time_format_yyyyMMddEE), Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(cal.getTime());
    }

    /**
     * Default-zone output in the eight-digit form that yyyyMMddToCalendar and yyyyMMddCalendar
     * read back.
     */
    public static String toyyyyMMddString(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("yyyyMMdd",
                Constants.LOACLE).format(cal.getTime());
    }

    /**
     * The single M gives no padding: month 3 prints as ".3", not ".03".
     */
    public static String toyyyyMMSlashString(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("yyyy.M", Constants.LOACLE)
                .format(cal.getTime());
    }

    public static String toyyyyMMString(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("yyyyMM", Constants.LOACLE)
                .format(cal.getTime());
    }

    /**
     * Writes the form that yyyyMMddHHmmssZToCalendar parses, including the numeric zone offset, so
     * the two round-trip the instant to the second.
     */
    public static String toMainString(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("yyyyMMddHHmmssZ",
                Constants.LOACLE).format(cal.getTime());
    }

    public static String toyyyyMMDDHHmmDateString(Context con, Calendar cal) {
        return cal == null ? null : new SimpleDateFormat(
                con.getString(R.string.date_time_format_yyyyMMddHHmm), Constants.LOACLE)
                .format(cal.getTime());
    }

    public static String toHHmmssDateString(Context con, Calendar cal) {
        return cal == null ? null : new SimpleDateFormat(
                con.getString(R.string.date_time_format_HHmmss), Constants.LOACLE)
                .format(cal.getTime());
    }

    public static String toyyyyMMDDHHmmStr(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("yyyyMMddHHmm",
                Constants.LOACLE).format(cal.getTime());
    }

    public static String toDateStr(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("yyyy-MM-dd", Constants.LOACLE)
                .format(cal.getTime());
    }

    /**
     * Short weekday name in the Constants.LOACLE locale, rendered in the default zone.
     */
    public static String toWeekDay(Calendar cal) {
        return cal == null ? null : new SimpleDateFormat("EEE", Constants.LOACLE).format(cal
                .getTime());
    }

    /**
     * longToyyyyMMddString Long→yyyyMMdd文字列
     * 
     * @param time
     * @return
     */
    public static String longToyyyyMMddString(Long time) {
        if (time == null) {
            return null;
        }
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, which is why the
        // Long is passed directly.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(time);
    }

    /**
     * longToMMddString Long→MM/dd
     * 
     * @param con
     * @param time
     * @return
     */
    public static String longToMMddString(Context con, Long time) {
        if (time == null) {
            return null;
        }
        // The pattern comes from the same MMdd resource as toMMddString and is rendered in
        // Constants.TIMEZONE.
        SimpleDateFormat format = new SimpleDateFormat(
                con.getString(R.string.date_time_format_MMdd), Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(time);
    }

    /**
     * longToyyyyMMddString Long→日付(曜日)文字列
     * 
     * @param con
     * @param time
     * @return
     */
    public static String longToyyyyMMddString(Context con, Long time) {
        if (time == null) {
            return null;
        }
        // Millisecond counterpart of toyyyyMMddString(Context, Calendar), with the same pattern
        // and zone.
        SimpleDateFormat format = new SimpleDateFormat(
                con.getString(R.string.date_time_format_yyyyMMddEE), Constants.LOACLE);
        format.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        return format.format(time);
    }

    /**
     * getDaysBetweenDates 指定期間の日数間隔を取得
     * 
     * @param calStart 期間のスタート
     * @param calEnd 期間の終わり
     * @return
     */
    public static long getDaysBetweenDates(Calendar calStart, Calendar calEnd) {
        // -1 for a null input cannot be told apart from an end one day before the start.
        if (calStart == null || calEnd == null) {
            return -1;
        }

        // Both ends are moved to midnight in their own zones so the time of day does not affect
        // the count: 23:00 on one day and 01:00 on the next still differ by one full day of
        // midnights.
        Calendar calS = createNewCalendar(calStart, 0, 0, 0, 0);
        Calendar calE = createNewCalendar(calEnd, 0, 0, 0, 0);

        long timeSpan = calE.getTimeInMillis() - calS.getTimeInMillis();
        // Integer division truncates toward zero; an end before the start gives a negative count.
        return timeSpan / Constants.MILLIS_IN_DAY;
    }

    public static boolean isToday(String ymdDate) {
        if (TextUtils.isEmpty(ymdDate)) {
            return false;
        }

        // The check guards the substring(0, 8) below, which would throw on a shorter string.
        if (ymdDate.length() < 8) {
            return false;
        }

        // The full parse only validates the string. The comparison uses its raw first eight
        // characters, meaning the date in the string's own offset, against today's date in the
        // parsed calendar's zone.
        Calendar date = yyyyMMddHHmmssZToCalendar(ymdDate);
        if (date != null) {
            Calendar now = Calendar.getInstance(date.getTimeZone());
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyyMMddHHmmssZ", Constants.LOACLE);
            String todated = formatter.format(now.getTime());
            String destd = ymdDate.substring(0, 8).toString();
            String today = todated.substring(0, 8).toString();
            if (destd.equals(today)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isToday(Calendar calendar) {
        if (calendar == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssZ",
                Constants.LOACLE);
        // The calendar is formatted in the default zone and handed to the string overload, so its
        // day is judged as seen in the default zone.
        return isToday(format.format(calendar.getTime()));
    }

    public static void clearDate(Calendar date1) {
        if (date1 == null) {
            return;
        }
        // The zone is switched before the fields are zeroed, so the result is midnight in
        // Constants.TIMEZONE. Doing it afterwards would shift the instant away from that midnight.
        // The caller's calendar is modified in place.
        date1.setTimeZone(TimeZone.getTimeZone(Constants.TIMEZONE));
        date1.set(Calendar.HOUR_OF_DAY, 0);
        date1.set(Calendar.MINUTE, 0);
        date1.set(Calendar.SECOND, 0);
        date1.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Mutates and returns the same instance, so the caller can chain the call; midnight is
     * reckoned in the calendar's own zone.
     */
    public static Calendar setMinTimeInDate(Calendar cal) {
        if (cal == null) {
            return null;
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Last millisecond of the calendar's day, for use as an inclusive upper bound; this mutates
     * the argument like setMinTimeInDate.
     */
    public static Calendar setMaxTimeInDate(Calendar cal) {
        if (cal == null) {
            return null;
        }

        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal;
    }

    /**
     * isOverOneHour firstDateから今まで一時間以上経過したかを判定する
     * 
     * @param firstDate
     * @return
     */
    public static boolean isOverOneHour(Date firstDate) {

        if (firstDate != null) {
            Calendar calendar = Calendar.getInstance();
            // A firstDate in the future gives a negative difference, and the method then returns
            // false.
            long diff = calendar.getTimeInMillis() - firstDate.getTime();

            // Each division truncates, so 59 minutes 59 seconds (3,599,000 ms) gives 0 hours and
            // false, while 3,600,000 ms gives 1 and true.
            long hours = diff / 1000 / 60 / 60;
            return hours > 0;

        }
        // A null firstDate counts as over an hour.
        return true;
    }

}
