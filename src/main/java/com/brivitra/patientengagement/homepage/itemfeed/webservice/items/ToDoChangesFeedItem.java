/*
 * Carries the server's to-do change fields for one feed cell. Gson fills them by their
 * SerializedName keys, and the to-do changes layout reads them back through plain getters. Text
 * fields stay null when a key is absent, and both flags default to false.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * Changes to the patient's to-do list: tasks added, and whether the clinic or the primary care provider was told.
 */
public class ToDoChangesFeedItem extends FeedItem {

    @SerializedName("TitleDisplayText")
    private String _titleDisplayText;

    @SerializedName("AddedTasksText")
    private String _addedTasksText;

    @SerializedName("ContactedText")
    private String _contactedText;

    /**
     * A missing key leaves this false, which reads the same as the server saying the clinic was
     * not told.
     */
    @SerializedName("IsClinicNotified")
    private boolean _isClinicNotified;

    @SerializedName("IsPcpNotified")
    private boolean _isPcpNotified;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_todo_changes;
    }

    public String getTitleDisplayText() {
        return _titleDisplayText;
    }

    public String getAddedTasksText() {
        return _addedTasksText;
    }

    public String getContactedText() {
        return _contactedText;
    }

    public boolean isClinicNotified() {
        return _isClinicNotified;
    }

    public boolean isPcpNotified() {
        return _isPcpNotified;
    }
}
