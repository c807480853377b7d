package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * Progress of a pregnancy: gestational age, due date and the baby's size compared to a thing of
 * that size (its icon key names the week), and whether the patient enrolled themselves in the
 * care plan.
 */
public class PregnancyHubProgressFeedItem extends FeedItem {

    @SerializedName("GestationAgeDisplayText")
    private String _gestationAgeDisplayText;

    @SerializedName("DueDateFormattedDisplayText")
    private String _dueDateFormattedDisplayText;

    @SerializedName("SizeComparisonDisplayText")
    private String _sizeComparisonDisplayText;

    @SerializedName("SizeComparisonIconKey")
    private String _sizeComparisonIconKey;

    @SerializedName("HasSelfEnrolledInCarePlan")
    private boolean _hasSelfEnrolledInCarePlan;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_pregnancy_hub_progress;
    }

    public String getGestationAgeDisplayText() {
        return _gestationAgeDisplayText;
    }

    public String getDueDateFormattedDisplayText() {
        return _dueDateFormattedDisplayText;
    }

    public String getSizeComparisonDisplayText() {
        return _sizeComparisonDisplayText;
    }

    public String getSizeComparisonIconKey() {
        return _sizeComparisonIconKey;
    }

    public boolean getHasSelfEnrolledInCarePlan() {
        return _hasSelfEnrolledInCarePlan;
    }
}
