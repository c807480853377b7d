/*
 * Holds a header and a body text from the server for the suggested-tasks cell. Both are null when
 * their keys are absent, and the layout override picks the cell that is inflated.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * Tasks the patient may add to their to-do list.
 */
public class ToDoSuggestedTasksFeedItem extends FeedItem {

    @SerializedName("HeaderText")
    private String _headerText;

    @SerializedName("BodyText")
    private String _bodyText;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_todo_suggested_tasks;
    }

    public String getHeaderText() {
        return _headerText;
    }

    public String getBodyText() {
        return _bodyText;
    }
}
