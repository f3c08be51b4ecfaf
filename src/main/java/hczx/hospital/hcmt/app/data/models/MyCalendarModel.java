/*
 * Holds a calendar of events as nested string-keyed maps, year to month to day to a DayInfo, and
 * resolves compact digit date strings to the matching month map or day entry. The lookups cut the
 * string at fixed offsets and walk the three levels. They return null when no calendar is set or
 * when a level is absent, so callers handle null rather than an exception for unknown dates. Each
 * DayInfo carries two event flags and a list of TimeInfo entries, whose type and reminder minutes
 * become Constants enums only when asked for.
 */
package hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.util.Constants;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 我的日历
 *
 */

public class MyCalendarModel implements Serializable {

    /**
     * Keys must be exactly the substrings the lookups extract: four characters for the year, then
     * two each for month and day, so a month stored as "3" never matches the extracted "03".
     */
    private Map<String, Map<String, Map<String, DayInfo>>> years;

    public Map<String, Map<String, Map<String, DayInfo>>> getYears() {
        return years;
    }

    public void setYears(Map<String, Map<String, Map<String, DayInfo>>> years) {
        this.years = years;
    }

    /**
     * Uses characters 0–3 as the year key and 4–5 as the month key and ignores anything after
     * index 6; a string shorter than six characters makes substring throw instead of returning
     * null.
     */
    public Map<String, DayInfo> getMonthInfo(String yyyymm) {
        String year = yyyymm.substring(0, 4);
        String month = yyyymm.substring(4, 6);
        return years == null ? null : !years.containsKey(year) ? null : !years.get(year).containsKey(month) ? null : years.get(year).get(month);
    }

    /**
     * Cuts the string at offsets 0, 4, 6 and 8 and delegates to the three-argument lookup, so the
     * same null rules apply; input must be at least eight characters long.
     */
    public DayInfo getDayInfo(String yyyymmdd) {
        String year = yyyymmdd.substring(0, 4);
        String month = yyyymmdd.substring(4, 6);
        String day = yyyymmdd.substring(6, 8);
        return getDayInfo(year, month, day);
    }

    /**
     * Checks each level with containsKey before going down, so a missing year, month or day each
     * yields null rather than an exception.
     */
    public DayInfo getDayInfo(String year, String month, String day) {
        return years == null ? null : !years.containsKey(year) ? null : !years.get(year).containsKey(month) ? null : !years.get(year).get(month).containsKey(day) ? null : years.get(year).get(month).get(day);
    }

    @Override
    public String toString() {
        return "MyCalendarModel{" +
                "years=" + years +
                '}';
    }

    /**
     * Flags are kept as the raw strings received, not booleans; times holds the day's individual
     * timed entries.
     */
    public class DayInfo implements Serializable {
        String hasExam; // 是否有检测事件
        String hasOper; // 是否有手术事件
        List<TimeInfo> times;

        public String getHasExam() {
            return hasExam;
        }

        public void setHasExam(String hasExam) {
            this.hasExam = hasExam;
        }

        public String getHasOper() {
            return hasOper;
        }

        public void setHasOper(String hasOper) {
            this.hasOper = hasOper;
        }

        public List<TimeInfo> getTimes() {
            return times;
        }

        public void setTimes(List<TimeInfo> times) {
            this.times = times;
        }

        @Override
        public String toString() {
            return "DayInfo{" +
                    "hasExam='" + hasExam + '\'' +
                    ", hasOper='" + hasOper + '\'' +
                    ", times=" + times +
                    '}';
        }
    }

    /**
     * One timed entry on a day; type and almTime stay raw strings and are mapped to enums only by
     * the typed getters.
     */
    public class TimeInfo implements Serializable {
        String time;
        String type;
        String content;
        String almTime; // 提前提醒的分钟数

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Runs the raw type string through ScheduleTripType.getTypeById on every call; the result
         * is not cached.
         */
        public Constants.ScheduleTripType getScheduleTripType() {
            return Constants.ScheduleTripType.getTypeById(type);
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAlmTime() {
            return almTime;
        }

        /**
         * Converts the stored minute string with ScheduleAlarmType.getTypeByMinute each time, so a
         * later setAlmTime is reflected at once.
         */
        public Constants.ScheduleAlarmType getAlarmType() {
            return Constants.ScheduleAlarmType.getTypeByMinute(almTime);
        }

        public void setAlmTime(String almTime) {
            this.almTime = almTime;
        }

        @Override
        public String toString() {
            return "TimeInfo{" +
                    "time='" + time + '\'' +
                    ", type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    ", almTime='" + almTime + '\'' +
                    '}';
        }
    }
}
