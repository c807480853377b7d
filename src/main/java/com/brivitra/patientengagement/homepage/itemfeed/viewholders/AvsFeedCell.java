/*
 * Binds an AvsFeedItem. Its feature name goes into the shared header as semibold text, and its
 * visit details go to a FeedVisitDetailsControl looked up in bindViews. Items of any other type
 * get only the base FeedCell binding.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AvsFeedItem;

/**
 * View corresponding to the model AvsFeedItem.
 */
public class AvsFeedCell extends FeedCell {

    public FeedVisitDetailsControl visitDetailsControl;

    public AvsFeedCell(Context context) {
        super(context);
    }

    public AvsFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvsFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof AvsFeedItem) {
            AvsFeedItem avsFeedItem = (AvsFeedItem)item;

            displayTextControl.setSemiBoldText(avsFeedItem.getFeatureNameDisplayText());
            visitDetailsControl.setVisitDetails(avsFeedItem.getVisitDetails());
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Looked up by id in the inflated layout. If the layout lacks this id, the field is null
        // and bind fails when it calls setVisitDetails.
        visitDetailsControl = (FeedVisitDetailsControl)findViewById(R.id.wp_hmp_visit_display);
    }
}
