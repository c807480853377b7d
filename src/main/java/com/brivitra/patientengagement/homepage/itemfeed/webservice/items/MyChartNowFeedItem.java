package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * The patient's current hospital stay (MyChart Now): its MyChart Now context, why the patient is
 * there, where, since and until when, and what is new.
 */
public class MyChartNowFeedItem extends FeedItem {

    @SerializedName("NowContextID")
    private String _nowContextId;

    @SerializedName("EncounterReasonDisplayText")
    private String _encounterReasonDisplayText;

    @SerializedName("StartDateDisplayText")
    private String _startDateDisplayText;

    @SerializedName("EndDateDisplayText")
    private String _endDateDisplayText;

    @SerializedName("DepartmentDisplayText")
    private String _departmentDisplayText;

    @SerializedName("WhatsNewDisplayText")
    private String _whatsNewDisplayText;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_mychart_now;
    }

    /** The stay's MyChart Now context, a NowContextID code. */
    public String getNowContextId() {
        return _nowContextId;
    }

    public String getEncounterReasonDisplayText() {
        return _encounterReasonDisplayText;
    }

    public String getStartDateDisplayText() {
        return _startDateDisplayText;
    }

    public String getEndDateDisplayText() {
        return _endDateDisplayText;
    }

    public String getDepartmentDisplayText() {
        return _departmentDisplayText;
    }

    public String getWhatsNewDisplayText() {
        return _whatsNewDisplayText;
    }
}
