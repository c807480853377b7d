/*
 * Binds a feed item to a cell view and routes user interaction from it. bindViews looks up the
 * display-text and action-button controls, and it must run before bind, which reads them. bind
 * stores the item, fills the text control, builds the accessibility description and wires the
 * action buttons with this cell as their listener. A clicked action sends an audit request through
 * the item feed web service. Menu actions and URL navigation go to the container view holder's
 * listeners when a container is set.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.FeedCellListener;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedDisplayTextControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.AuditFeedItemRequest;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.ItemFeedWebService;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ErrorFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

/**
 * Cell for an item in the feed.
 */
public class FeedCell extends BaseFeedCell implements FeedCellListener {

    /**
     * Set by bindViews from the layout. bind hands it the item, the organization id and the
     * container's person.
     */
    public FeedActionButtonsControl actionButtonsControl;
    public FeedDisplayTextControl displayTextControl;
    /**
     * Holds the last bound item that was a FeedItem. Binding any other item type leaves it
     * unchanged.
     */
    public FeedItem feedItem;

    public FeedCell(Context context) {
        super(context);
    }

    public FeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks up the view objects of this cell.
     */
    @Override
    public void bindViews() {
        // The subclasses here call super.bindViews before looking up their own views, so these two
        // controls are set for them too.
        actionButtonsControl = (FeedActionButtonsControl) findViewById(R.id.wp_feed_buttons_control);
        displayTextControl = (FeedDisplayTextControl) findViewById(R.id.wp_feed_display_text_control);
    }

    /**
     * This is intended to populate a View with data from the FeedItem. The default implementation of FeedCell binds
     * the FeedActionButtonsControl to show the correct actions of the FeedItem.
     * @param feedItem The FeedItem containing the actions to populate the FeedActionButtonsControl.
     */
    @Override
    public void bind(AbstractFeedItem feedItem) {
        // The base class does its binding before this cell reads the item.
        super.bind(feedItem);
        // An item that is not a FeedItem leaves this cell's fields and views untouched.
        if (feedItem instanceof com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem) {
            this.feedItem = (FeedItem) feedItem;
            // Error items have no display text to bind
            if (!(feedItem instanceof ErrorFeedItem)) {
                displayTextControl.bind(this.feedItem);
            }

            // With organization information present, the description is formatted from the display
            // text plus either the payer name (when shouldShowPayerInfo is true) or the
            // organization name. Without it, the description is the display text alone.
            if (this.feedItem.getCareEverywhereInformation() != null) {
                String locationName = this.feedItem.getCareEverywhereInformation().getOrganizationName();
                String finalName = this.feedItem.getCareEverywhereInformation().shouldShowPayerInfo() ? this.feedItem.getCareEverywhereInformation().getPayerName() : locationName;
                setContentDescription(getResources().getString(R.string.wp_feed_organization_name_hint, this.feedItem.getDisplayText(), finalName));

            } else {
                setContentDescription(this.feedItem.getDisplayText());
            }
            // Focusable so that accessibility services can land on the cell and read that
            // description.
            setFocusable(true);

            // The buttons are bound only when a container view holder exists, because the person
            // comes from it. The item is passed both as data and as the action source, so a click
            // returns to onActionClicked with that same item. The organization id is null when
            // there is no organization information.
            if (getContainerViewHolder() != null) {
                actionButtonsControl.bind(this.feedItem, (this.feedItem.getCareEverywhereInformation() != null) ?
                        this.feedItem.getCareEverywhereInformation()._organizationId : null, getContainerViewHolder().getPerson(), this, this.feedItem, false);
            }
        }
    }

    @Override
    public void onActionClicked(FeedActionButtonsControl.ActionSource actionSource, Action action) {
        // Only FeedItem sources are audited; clicks from any other source do nothing.
        if (actionSource instanceof FeedItem) {
            auditFeedItemAction((FeedItem) actionSource, action);
        }
    }

    /**
     * Sends an audit record for a clicked action. The person comes from the container view holder,
     * or is null when there is none.
     */
    public final void auditFeedItemAction(FeedItem feedItem, Action action) {
        Person currentPerson = (getContainerViewHolder() != null) ? getContainerViewHolder().getPerson() : null;

        int topicId = feedItem.getTopicId();
        String organizationId = feedItem.getCareEverywhereInformation() != null ?
                feedItem.getCareEverywhereInformation()._organizationId : null;

        OrganizationContext userContextContainer = SessionManager.get().getContext();
        // The request is sent only when the session has an organization and at least one user. The
        // first user's context is the one used.
        if (userContextContainer != null && userContextContainer.getOrganization() != null && userContextContainer.getUsers() != null && !userContextContainer.getUsers().isEmpty()) {
            UserContext userContext = SessionManager.get().getContext(userContextContainer.getOrganization(), (SessionUser) userContextContainer.getUsers().get(0));

            UserContext patientUserContext = userContext;
            // Switches to a patient-specific context when the current person is a Patient and the
            // user context is complete.
            if (currentPerson instanceof Patient && userContext != null && userContext.getOrganization() != null && userContext.getUser() != null) {
                // Use the patient's context when the current person is a patient.
                patientUserContext = SessionManager.get().getContext(userContext.getOrganization(), userContext.getUser(), (Patient) currentPerson);
            }

            // The request carries the topic id, the organization id (possibly null), the action
            // id, and the item's identifier and audit fields. It is run immediately.
            ItemFeedWebService.getInstance().auditFeedItem(patientUserContext, new AuditFeedItemRequest(topicId, organizationId, action.getId(), feedItem.getIdentifier(), feedItem.getActionAuditId(), feedItem.getActionAuditExtras())).run();
        }
    }

    @Override
    public void handleMenuAction(Context context, Person currentPerson, MenuFeature menuFeature) {
        // A post action is acted on only when it is an invisible post and the container has an
        // invisible-post listener. That listener receives the item and the launch URI, and every
        // other post type is dropped. Non-post features go to the container's navigation listener.
        if (menuFeature instanceof FeedActionButtonsControl.PostActionItem) {
            FeedActionButtonsControl.PostActionItem postActionItem = (FeedActionButtonsControl.PostActionItem) menuFeature;
            if (postActionItem.getUriType() == Action.ActionUriType.INVISIBLE_POST && getContainerViewHolder() != null
                    && getContainerViewHolder().getInvisiblePostListener() != null) {
                getContainerViewHolder().getInvisiblePostListener().onInvisiblePost(postActionItem.getFeedItem(), postActionItem.getLaunchUri());
            }
        } else if (getContainerViewHolder() != null) {
            getContainerViewHolder().getNavigationListener().handleMenuAction(context, currentPerson, menuFeature);
        }
    }

    @Override
    public void navigateToUrl(Context context, Person currentPerson, String fullUrl, String urlPath) {
        // Without a container view holder, navigation does nothing.
        if (getContainerViewHolder() != null) {
            getContainerViewHolder().getNavigationListener().navigateToUrl(context, currentPerson, fullUrl, urlPath);
        }
    }
}
