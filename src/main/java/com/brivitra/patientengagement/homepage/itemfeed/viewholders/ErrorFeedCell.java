/*
 * Shows an error row in the feed and routes its action button to an external retry handler.
 * bindFeedItemWithListeners binds the item, stores the MenuActionHandler and binds the action
 * buttons with this cell as the handler. handleMenuAction runs the base handling and then forwards
 * the action to the stored handler. For a whole-feed failure, the action label becomes the reload
 * string and the text becomes a fixed error title. For a feature failure, the label comes from the
 * organization's switch-patients custom string and the text comes from the item.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.homepage.MenuActionHandler;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ErrorFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

public class ErrorFeedCell extends FeedCell {
    public TextView errorText;
    /**
     * Set by bindFeedItemWithListeners. It stays null until then, in which case handleMenuAction
     * does only the base handling.
     */
    public MenuActionHandler retryListener;

    public ErrorFeedCell(Context context) {
        super(context);
    }

    @Override
    public void bind(AbstractFeedItem feedItem) {
        if (feedItem instanceof ErrorFeedItem) {
            // errorText is looked up on each bind here, not in bindViews.
            errorText = (TextView)findViewById(R.id.wp_feed_error_textview);
            ErrorFeedItem errorFeedItem = (ErrorFeedItem) feedItem;

            // The item's action label is rewritten before super.bind, which runs last, so the base
            // binding receives the item already carrying the new label.
            if (errorFeedItem.getErrorType() == ErrorFeedItem.ErrorType.feedFailure) {
                errorFeedItem.setErrorAction(getContext().getString(R.string.wp_home_feed_button_reload));
                errorText.setText(getContext().getString(R.string.wp_home_feed_error_title));
            } else if (errorFeedItem.getErrorType() == ErrorFeedItem.ErrorType.featureFailure){
                OrganizationContext context = SessionManager.get().getContext();
                // Without a session context or an organization, the item keeps whatever action
                // label it had.
                if (context != null) {
                    IPEOrganization organization = context.getOrganization();
                    if (organization != null) {
                        errorFeedItem.setErrorAction(organization.getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SWITCH_PATIENTS));
                    }
                }
                errorText.setText(errorFeedItem.getDisplayText());
            }
        }
        // Runs for every item type, after the error-specific changes above.
        super.bind(feedItem);
    }

    public ErrorFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void handleMenuAction(Context context, Person user, MenuFeature actionItem){
        super.handleMenuAction(context, user, actionItem);
        // Runs after the base handling. A null listener means only the base behavior takes place.
        if (retryListener != null){
            retryListener.handleMenuAction(context, user, actionItem);
        }
    }

    public void bindFeedItemWithListeners(AbstractFeedItem feedItem, MenuActionHandler listener, Person user){
        // bind runs before the new listener is stored; the listener is only read later, in
        // handleMenuAction.
        bind(feedItem);
        retryListener = listener;
        if (feedItem instanceof FeedItem){
            FeedItem item = (FeedItem) feedItem;
            // Buttons are bound only for FeedItem instances. The item serves both as the action
            // source and as the item argument, null takes the position where FastPassFeedCell
            // passes an organization id, and this cell is the handler argument.
            actionButtonsControl.bind(item, null, user, this, item, false);
        }
    }
}
