package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;

/**
 * A video visit to come: an upcoming visit shown in the video visit's cell.
 */
public class VideoVisitFeedItem extends UpcomingVisitFeedItem {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_video_visit;
    }
}
