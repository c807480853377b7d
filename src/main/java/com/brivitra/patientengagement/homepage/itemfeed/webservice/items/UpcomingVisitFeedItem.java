/*
 * Holds the server's fields for an upcoming visit cell, filled by Gson. The visit details arrive
 * as a nested object and stay null when absent. The video visit subclass keeps all of these fields
 * and only swaps the layout.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A visit to come: its type and details, and a note when its arrival is being watched.
 */
public class UpcomingVisitFeedItem extends FeedItem {

    @SerializedName("VisitTypeDisplayText")
    private String _visitTypeDisplayText;

    @SerializedName("VisitDetails")
    private VisitDisplayDetails _visitDetails;

    @SerializedName("VisitBeingMonitoredDisplayText")
    private String _visitBeingMonitoredDisplayText;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_upcoming_visit;
    }

    public String getVisitTypeDisplayText() {
        return _visitTypeDisplayText;
    }

    public VisitDisplayDetails getVisitDetails() {
        return _visitDetails;
    }

    public String getVisitBeingMonitoredDisplayText() {
        return _visitBeingMonitoredDisplayText;
    }
}
