/*
 * Binds an AnnouncementFeedItem's title, body and optional image into a feed cell. bind picks one
 * of four text layouts according to which of the title and body are non-blank. It widens the
 * body's end margin when the item has an icon or an image URL. It supplies a URL-backed icon only
 * when the item has no icon of its own. bodyText is found in bindViews, which must run before
 * bind.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ViewUtil;
import com.brivitra.patientengagement.homepage.LayoutUtils;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AnnouncementFeedItem;

public class AnnouncementFeedCell extends FeedCell {

    public MyChartTextView bodyText;

    public AnnouncementFeedCell(Context context) {
        super(context);
    }

    public AnnouncementFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnouncementFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof AnnouncementFeedItem) {
            final AnnouncementFeedItem announcementFeedItem = (AnnouncementFeedItem)item;
            String title = announcementFeedItem.getTitleDisplayText();
            String body = announcementFeedItem.getBodyDisplayText();
            // Four cases. If both are present, the title goes semibold in the header and the body
            // shows below. If only the title is present, the body view is hidden. If only the body
            // is present, the body moves into the header as plain display text and the body view
            // is hidden. If neither is present, the body is hidden and the header is not touched
            // here.
            if (!StringUtils2.isNullOrWhiteSpace(title) && !StringUtils2.isNullOrWhiteSpace(body)) {
                displayTextControl.setSemiBoldText(title);
                bodyText.setVisibility(VISIBLE);
                bodyText.setText(body);
            } else if (!StringUtils2.isNullOrWhiteSpace(title)) {
                displayTextControl.setSemiBoldText(title);
                bodyText.setVisibility(GONE);
            } else if (!StringUtils2.isNullOrWhiteSpace(body)) {
                displayTextControl.setDisplayText(body);
                bodyText.setVisibility(GONE);
            } else {
                bodyText.setVisibility(GONE);
            }
            // set margins of body based on the presence of an icon or image URL
            float paddingEnd = LayoutUtils.END_MARGIN;
            // For example, with an icon or an image URL the end margin is END_MARGIN +
            // ICON_MARGIN; otherwise it is END_MARGIN alone. The margin is recomputed on every
            // bind.
            if (announcementFeedItem.getIcon(getContext()) != null || !StringUtils2.isNullOrWhiteSpace(announcementFeedItem.getImageUrl())) {
                paddingEnd += LayoutUtils.ICON_MARGIN;
            }
            // Only the end-margin position gets a value; every other position is passed as null.
            ViewUtil.setMargins(getContext(), bodyText, null, null, null, null, paddingEnd, null);
            // The item's own icon wins. The URL image is set only when getIcon returns null and
            // the URL is non-blank.
            if (announcementFeedItem.getIcon(getContext()) == null && !StringUtils2.isNullOrWhiteSpace(announcementFeedItem.getImageUrl())) {
                displayTextControl.setFeedIconImageView(new ImageDataSource() {
                    @Override
                    public String getImageURL() {
                        return announcementFeedItem.getImageUrl();
                    }
                });
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        bodyText = (MyChartTextView)findViewById(R.id.wp_feed_announcement_body);
    }
}
