/*
 * An announcement feed item. Gson fills its title, body and image URL from the server's fields,
 * and each is null when absent. The item is shown in the announcement cell layout.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * An announcement of the organization: a title and body, with an icon or image.
 */
public class AnnouncementFeedItem extends FeedItem {

    @SerializedName("TitleDisplayText")
    private String _titleDisplayText;

    @SerializedName("BodyDisplayText")
    private String _bodyDisplayText;

    @SerializedName("ImageUrl")
    private String _imageUrl;

    /**
     * The layout ContainerViewHolder inflates for this item.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_announcement;
    }

    public String getTitleDisplayText() {
        return _titleDisplayText;
    }

    public String getBodyDisplayText() {
        return _bodyDisplayText;
    }

    public String getImageUrl() {
        return _imageUrl;
    }
}
