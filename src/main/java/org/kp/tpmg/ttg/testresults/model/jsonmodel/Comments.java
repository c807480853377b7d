/*
 * Holds one comment entry as Gson maps it from JSON keys. It is used both in a component's comment
 * list and in the detail's own comment list.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comments {
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for a
     * number, a map or a list. Callers must check the runtime type before using it, and the same
     * holds for viewedBy and viewedDateTime.
     */
    @SerializedName("DateTime")
    @Expose
    public Object dateTime;
    @SerializedName("Text")
    @Expose
    public String text;
    @SerializedName("ViewedBy")
    @Expose
    public Object viewedBy;
    @SerializedName("ViewedDateTime")
    @Expose
    public Object viewedDateTime;

    public Object getDateTime() {
        return this.dateTime;
    }

    public String getText() {
        return this.text;
    }

    public Object getViewedBy() {
        return this.viewedBy;
    }

    public Object getViewedDateTime() {
        return this.viewedDateTime;
    }

    public void setDateTime(Object dateTime) {
        this.dateTime = dateTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setViewedBy(Object viewedBy) {
        this.viewedBy = viewedBy;
    }

    public void setViewedDateTime(Object viewedDateTime) {
        this.viewedDateTime = viewedDateTime;
    }
}
