package com.brivitra.patientengagement.homepage;

import android.content.Context;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;

/**
 * Where a feed cell's buttons lead: features go to handleMenuAction, links to navigateToUrl. The
 * cells take them first (each may add to what its item needs) and hand them on to the feed's
 * navigation listener.
 */
public interface FeedCellListener extends MenuActionHandler {

    /**
     * Opens a link of the feed for the person; referrer is the other organization the item came
     * from, or null.
     */
    void navigateToUrl(Context context, Person currentPerson, String fullUrl, String referrer);

    /**
     * Told of every button click before it is carried out; only cells act on it (to audit it).
     */
    default void onActionClicked(FeedActionButtonsControl.ActionSource actionSource, Action action) {
    }
}
