/*
 * Feed cell for notification-preference items that can hide itself and carries the item's email
 * and phone into navigation. After the base binding, bind sets the cell's visibility from the
 * item's hidden flag and copies the email and phone. navigateToUrl appends both as query
 * parameters before handing the URL to the container's navigation listener.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.homepage.FeedCellListener;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.NotificationPreferencesFeedItem;

/**
 * FeedCell for a NotificationPreferencesFeedItem. Hides itself if the passed NotificationPreferencesFeedItem is
 * marked as hidden.
 */
public class NotificationPreferencesFeedCell extends FeedCell implements FeedCellListener {
    public NotificationPreferencesFeedItem notificationPreferencesFeedItem;

    /**
     * Empty strings until a NotificationPreferencesFeedItem is bound. After that they keep the
     * values from the last such item.
     */
    public String email = "";
    public String phone = "";

    public NotificationPreferencesFeedCell(Context context) {
        super(context);
    }

    public NotificationPreferencesFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationPreferencesFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem feedItem) {
        super.bind(feedItem);

        if (feedItem instanceof NotificationPreferencesFeedItem) {
            notificationPreferencesFeedItem = (NotificationPreferencesFeedItem) feedItem;

            // Visibility is set both ways so that a cell hidden for one item is shown again when
            // it is rebound with a visible one.
            if (notificationPreferencesFeedItem.isHidden()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }

            email = notificationPreferencesFeedItem.getEmail();
            phone = notificationPreferencesFeedItem.getPhone();
        }
    }

    @Override
    public void handleMenuAction(Context context, Person currentPerson, MenuFeature menuFeature) {
        // Defers entirely to FeedCell's menu handling.
        super.handleMenuAction(context, currentPerson, menuFeature);
    }

    @Override
    public void navigateToUrl(Context context, Person currentPerson, String fullUrl, String urlPath) {
        // Each call adds to the result of the previous one, so the URL passed on carries both
        // email and phone.
        String finalUrl = ApplicationUrlUtils.addQueryParamToUrl(fullUrl, "email", email, true);
        finalUrl = ApplicationUrlUtils.addQueryParamToUrl(finalUrl, "phone", phone, true);
        // Calls the container's navigation listener directly instead of going through
        // FeedCell.navigateToUrl.
        getContainerViewHolder().getNavigationListener().navigateToUrl(context, currentPerson, finalUrl, urlPath);
    }
}
