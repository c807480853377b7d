/*
 * Header cell for a person in the feed: it shows the person's nickname in their text color, their
 * icon, and a badge with the feed total. It extends BaseFeedCell directly, so none of FeedCell's
 * text, action or audit handling applies. bindViews looks up the three views and must run before
 * bind.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.homepage.LayoutUtils;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PersonFeedItem;

/**
 * Person feed cell with a nickname, icon, and feedTotal.
 */
public class PersonFeedCell extends BaseFeedCell {

    /**
     * The three views are set in bindViews and written by bind only for a PersonFeedItem.
     */
    public PersonImageView personIcon;
    public MyChartTextView nicknameText;
    public TextView feedTotalText;

    public PersonFeedCell(Context context) {
        super(context);
    }

    public PersonFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonFeedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(AbstractFeedItem feedItem) {
        super.bind(feedItem);
        if (feedItem instanceof PersonFeedItem) {
            PersonFeedItem personFeedItem = (PersonFeedItem) feedItem;

            // Bind layout elements
            nicknameText.setText(personFeedItem.getPerson().getNickname(nicknameText.getContext(), true));
            nicknameText.setTextColor(personFeedItem.getPerson().getTextColor(nicknameText.getContext()));

            personIcon.setPerson(personFeedItem.getPerson(), LayoutUtils.getPersonIconStyle(getContext()));

            // A total of zero hides the badge. Any other total is shown as text on the tinted
            // background, so a total of 3 shows "3".
            if (personFeedItem.getFeedTotal() == 0) {
                feedTotalText.setVisibility(GONE);
            } else {
                feedTotalText.setVisibility(VISIBLE);

                feedTotalText.setText(personFeedItem.getFeedTotal() + "");
                // The notification background is tinted with the person's color before it is set
                // as the badge background.
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.wp_notification_background);
                DrawableUtil.colorifyDrawable(drawable, personFeedItem.getPerson().getColor(getContext()));
                feedTotalText.setBackground(drawable);
            }

            // The plural form is chosen by the total and then formatted with the total and the
            // nickname text, so totals of 1 and 5 can use different wording. The description is
            // set even when the badge is hidden.
            setContentDescription(getResources().getQuantityString(R.plurals.wp_homepage_accessibility_feed_header_text, personFeedItem.getFeedTotal(),
                    personFeedItem.getFeedTotal(), nicknameText.getText()));
            setFocusable(true);
        }
    }

    @Override
    public void bindViews() {
        // Does not call super.bindViews; only these three views are looked up.
        nicknameText = (MyChartTextView) findViewById(R.id.wp_person_name);
        personIcon = (PersonImageView) findViewById(R.id.wp_person_icon);
        feedTotalText = (TextView) findViewById(R.id.wp_feed_item_total);
    }
}
