/*
 * A visit summary feed item. Gson fills its feature name text and its nested visit details, and
 * each is null if the server omits it. The item is shown in the summary cell layout.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * The summary of a past visit, ready to read.
 */
public class AvsFeedItem extends FeedItem {

    @SerializedName("FeatureNameDisplayText")
    private String _featureNameDisplayText;

    /**
     * A nested object that Gson reads as VisitDisplayDetails; null when the field is missing.
     */
    @SerializedName("VisitDetails")
    private VisitDisplayDetails _visitDetails;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_avs;
    }

    public String getFeatureNameDisplayText() {
        return _featureNameDisplayText;
    }

    public VisitDisplayDetails getVisitDetails() {
        return _visitDetails;
    }
}
