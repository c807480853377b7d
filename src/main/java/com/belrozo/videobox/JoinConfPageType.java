package com.belrozo.videobox;

import androidx.annotation.StringRes;

import us.zoom.videomeetings.R;

/**
 * The pages of the join screen's pager, each with the label of its tab.
 */
public enum JoinConfPageType {
    Meeting(R.string.zm_join_conf_tab_meeting_belfrag3),
    ZoomEvents(R.string.zm_join_conf_tab_events_belfrag3);

    @StringRes
    private final int resId;

    JoinConfPageType(@StringRes int resId) {
        this.resId = resId;
    }

    @StringRes
    public int getResId() {
        return resId;
    }
}
