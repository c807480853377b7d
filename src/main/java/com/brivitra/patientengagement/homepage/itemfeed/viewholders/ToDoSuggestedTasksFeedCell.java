/*
 * Binds a suggested-tasks to-do feed item to a card, setting the header and body text and an
 * accessibility description, and tinting the card border with the organization theme's
 * positive-button color when a theme is available. bindViews looks up the card and body views that
 * bind uses.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.MyChartCardView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoSuggestedTasksFeedItem;

public class ToDoSuggestedTasksFeedCell extends FeedCell {

    public MyChartCardView cardView;
    public MyChartTextView bodyText;

    public ToDoSuggestedTasksFeedCell(Context context) {
        super(context);
    }

    public ToDoSuggestedTasksFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToDoSuggestedTasksFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);

        if (abstractFeedItem instanceof ToDoSuggestedTasksFeedItem) {
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            Context context = getContext();

            // Without a current theme or context, the border color is not set at all, so the card
            // keeps whatever border it already had.
            if (theme != null && context != null) {
                this.cardView.setBorderColor(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
            }

            ToDoSuggestedTasksFeedItem feedItem = (ToDoSuggestedTasksFeedItem)abstractFeedItem;
            displayTextControl.setSemiBoldText(feedItem.getHeaderText());
            bodyText.setText(feedItem.getBodyText());

            // The content description uses the item's full display text rather than the visible
            // header, so screen readers announce that text for the header control.
            displayTextControl.setContentDescription(feedItem.getDisplayText());
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        cardView = findViewById(R.id.wp_hmp_feed_todo_suggested_tasks_card_view);
        bodyText = findViewById(R.id.wp_hmp_feed_todo_suggested_tasks_body);
    }
}
