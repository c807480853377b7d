package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A picture or video for the patient: an icon key or a media address.
 */
public class MediaFeedItem extends FeedItem {

    @SerializedName("MediaIconKey")
    private String _mediaIconKey;

    @SerializedName("MediaUrl")
    private String _mediaUrl;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_media;
    }

    public String getMediaIconKey() {
        return _mediaIconKey;
    }

    public String getMediaUrl() {
        return _mediaUrl;
    }
}
