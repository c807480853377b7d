/*
 * Describes one time zone identified by its title string, and derives from it the TimeZone, a city
 * label, display names and a GMT offset string at a given instant. Both constructors store the
 * title, plus the instant if one is given, and call resolveFields, which fills the public fields.
 * Each getter re-runs resolveFields when its field is null or empty. Equality and hashing use only
 * the title, while compareTo orders by the pinned flag, then the preferred flag, then the city.
 */
package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneInfo implements Comparable {

    /**
     * Both flags are read only by compareTo to order entries.
     */
    public boolean preferred = false;
    public boolean pinned = false;

    public String standardName;
    public String abbreviation;
    public String gmtOffset;
    public String city;
    public TimeZone timeZone;
    /**
     * The moment at which daylight time is judged; when null, resolveFields uses the current time.
     */
    public Date instant;

    @SerializedName("Title")
    private String _title;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeZoneInfo that = (TimeZoneInfo) o;
        // Only the title counts, so two entries for the same zone are equal even if their instants
        // or pin flags differ.
        return Objects.equals(_title, that._title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_title);
    }

    public void setPreferred(boolean iPreferred) {
        preferred = iPreferred;
    }
    public boolean isPreferred() { return preferred; }

    public void setPinned(boolean iPinned) {
        pinned = iPinned;
    }
    public boolean isPinned() { return pinned; }

    public TimeZoneInfo(String title) {
        _title = title;
        resolveFields();
    }

    public TimeZoneInfo(String title, Date iDate) {
        _title = title;
        instant = iDate;
        resolveFields();
    }

    public final void resolveFields() {

        // TimeZone.getTimeZone returns GMT for an unrecognised ID, so a bad title gives the city
        // "GMT" and an offset of 0.
        timeZone = TimeZone.getTimeZone(_title);

        if (instant == null) {
            instant = Calendar.getInstance(timeZone).getTime();
        }

        // The city is the last "/" segment of the zone ID with underscores turned into spaces;
        // "America/New_York" gives "New York".
        String[] tParts = timeZone.getID().split("/");
        city = tParts[tParts.length - 1].replace('_', ' ');
        boolean tDaylightTime = timeZone.inDaylightTime(instant);
        standardName = timeZone.getDisplayName(tDaylightTime, TimeZone.LONG);
        abbreviation = timeZone.getDisplayName(tDaylightTime, TimeZone.SHORT);
        // When the short name is not already in GMT form, the offset string is built from
        // getOffsetMillis; -18000000 ms gives "GMT-05:00".
        if(!abbreviation.startsWith("GMT")) {
            final String gmtAbbr = "GMT";
            gmtOffset = (gmtAbbr + formatOffset(getOffsetMillis()));
        } else  {
            gmtOffset = abbreviation;
        }
        // The abbreviation is shortened after gmtOffset has been set, so gmtOffset keeps the long
        // form; "GMT+05:30" becomes "GMT+5:30" and "GMT+05:00" becomes "GMT+5".
        abbreviation = abbreviation.replace("+0", "+");
        abbreviation = abbreviation.replace(":00", "");
    }

    /**
     * Negative offsets recurse on their absolute value behind a "-". For example, 19800000 ms is 5
     * hours plus 30 minutes, which gives "05:30".
     */
    public final String formatOffset(int offset) {
        if (offset < 0) {
            return "-" + formatOffset(-offset);
        }
        long h = TimeUnit.MILLISECONDS.toHours(offset);
        long m = TimeUnit.MILLISECONDS.toMinutes(offset) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(offset));
        return String.format("%02d:%02d",h,m);
    }

    public int getOffsetMillis() {
        if (timeZone.getID().equals("GMT")) {
            return 0;
        } else {
            // The raw offset, plus the DST savings when the stored instant falls in daylight time.
            int tOff = timeZone.getRawOffset();
            boolean inDLST = timeZone.inDaylightTime(instant);
            if (inDLST) {
                tOff += timeZone.getDSTSavings();
            }

            return tOff;
        }
    }

    public String getAbbreviation() {
        // Public fields can be overwritten by callers; an empty value here triggers a full
        // resolveFields, which recomputes every derived field, not just this one.
        if ((abbreviation == null) || abbreviation.isEmpty()) { resolveFields(); }
        return abbreviation;
    }

    public String getGmtOffset() {
        if ((gmtOffset == null) || gmtOffset.isEmpty()) { resolveFields(); }
        return gmtOffset;
    }

    public String getCity() {
        if ((city == null) || city.isEmpty()) { resolveFields(); }
        return city;
    }

    public String getTitle() {
        return _title;
    }

    public TimeZone getTimeZone() {
        if (timeZone == null) { resolveFields(); }
        return timeZone;
    }

    public String getStandardName() {
        if ((standardName == null) || standardName.isEmpty()) { resolveFields(); }
        return standardName;
    }

    @Override
    public int compareTo(Object o) {
        TimeZoneInfo other = (TimeZoneInfo) o;
        if (this.isPinned() != other.isPinned()) {
            return this.isPinned() ? -1 : 1;
        } else if (this.isPreferred() != other.isPreferred()) {
            return this.isPreferred() ? -1 : 1;
        } else {
            // Cities are compared with String.compareTo, which is case-sensitive, and equal cities
            // return 0 even when the titles differ, so this ordering is not consistent with
            // equals.
            return this.getCity().compareTo(other.getCity());
        }
    }
}
