/*
 * Holds one entry of the test result list as Gson maps it from JSON, plus the unannotated
 * isSectionHeader and year fields that callers set. The static yearComparator orders entries by
 * the date at the start of ResultDateTime, newest first. It parses both sides again on every
 * comparison.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class TestResultSummary {
    // Orders summaries by result date, newest first.
    public static Comparator<TestResultSummary> yearComparator = new Comparator<TestResultSummary>() {
        // One formatter is shared by every comparison made through this comparator. It is lenient
        // by default, so 13/1/2020 rolls over to 1/1/2021. Parse reads only a leading date, so
        // 3/15/2021 10:30 AM parses as 3/15/2021 and the time is ignored.
        public DateFormat f = new SimpleDateFormat("M/d/yyyy");

        @Override
        public int compare(TestResultSummary summary, TestResultSummary otherSummary) {
            try {
                // Comparing other to this reverses the natural order. For summary 12/1/2020 and
                // otherSummary 3/15/2021 the result is positive, so the later date sorts first.
                // Equal dates return 0 and keep their relative order under a stable sort such as
                // Collections.sort.
                return this.f.parse(otherSummary.getResultDateTime()).compareTo(this.f.parse(summary.getResultDateTime()));
            } catch (ParseException e) {
                // Text that cannot be parsed aborts the whole sort with this unchecked exception,
                // which carries the ParseException as its cause.
                throw new IllegalArgumentException(e);
            }
        }
    };
    @SerializedName("ContactID")
    @Expose
    public String contactID;
    @SerializedName("ID")
    @Expose
    public String iD;
    /**
     * Primitive, unlike Read, so a missing IsAbnormal key leaves false instead of null.
     */
    @SerializedName("IsAbnormal")
    @Expose
    public boolean isAbnormal;
    public boolean isSectionHeader;
    @SerializedName("IsTimeNullInResultDateTime")
    @Expose
    public boolean isTimeNullInResultDateTime;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("OrderedBy")
    @Expose
    public String orderedBy;
    @SerializedName("Read")
    @Expose
    public Boolean read;
    @SerializedName("ResultDateTime")
    @Expose
    public String resultDateTime;
    @SerializedName("Status")
    @Expose
    public String status;
    public String year;

    public String getContactID() {
        return this.contactID;
    }

    public String getID() {
        return this.iD;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderedBy() {
        return this.orderedBy;
    }

    public Boolean getRead() {
        return this.read;
    }

    public String getResultDateTime() {
        return this.resultDateTime;
    }

    public String getStatus() {
        return this.status;
    }

    public String getYear() {
        return this.year;
    }

    public boolean isAbnormal() {
        return this.isAbnormal;
    }

    public boolean isSectionHeader() {
        return this.isSectionHeader;
    }

    public boolean isTimeNullInResultDateTime() {
        return this.isTimeNullInResultDateTime;
    }

    public void setAbnormal(boolean isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderedBy(String orderedBy) {
        this.orderedBy = orderedBy;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setResultDateTime(String resultDateTime) {
        this.resultDateTime = resultDateTime;
    }

    public void setSectionHeader(boolean isSectionHeader) {
        this.isSectionHeader = isSectionHeader;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeNullInResultDateTime(boolean isTimeNullInResultDateTime) {
        this.isTimeNullInResultDateTime = isTimeNullInResultDateTime;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
