/*
 * Shows an appointment offer with up to two appointments, the newly offered one and the existing
 * one. Each has its own header, visit details and action buttons, and the user can respond from
 * the cell. bind cancels any running hide animation and restores the height. It then sets
 * visibility, headers, the display style from the post response status, themed visit details, the
 * divider, accessibility text, the action buttons and the loading overlay. handleMenuAction routes
 * post actions by URI type. A hard post shows the loading overlay while the item responds. A soft
 * post responds, marks the item hidden and collapses the cell with an animation. handleMenuAction
 * responds through fastPassItem, so bind must have run first.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedDisplayTextControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

public class FastPassFeedCell extends FeedCell {
    /**
     * Overlay shown while a post request is pending. showLoading and hideLoading toggle it, and
     * bind also sets it from the item's in-flight flag.
     */
    public View loadingContainer;
    public FastPassFeedItem fastPassItem;
    public MyChartTextView newOfferHeader;
    public FeedActionButtonsControl newOfferButtons;
    public FeedVisitDetailsControl newOfferVisitDetails;
    public MyChartTextView currentHeader;
    public FeedActionButtonsControl currentButtons;
    public FeedVisitDetailsControl currentVisitDetails;
    public View dividerView;
    /**
     * Collapse animation started after a soft post. It is kept so that bind can cancel it and
     * restore full height when the cell is bound again.
     */
    public ValueAnimator hideAnimator;

    public FastPassFeedCell(Context context) {
        super(context);
    }

    public FastPassFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastPassFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof FastPassFeedItem) {
            fastPassItem = (FastPassFeedItem)item;

            // Make sure cell is shown in default state.
            if (hideAnimator!=null && hideAnimator.isRunning()) {
                // On cancel, Android calls onAnimationCancel and then onAnimationEnd, and
                // onAnimationEnd sets GONE. The visibility set a few lines below runs after that
                // and overrides it.
                hideAnimator.cancel();
            }

            hideAnimator = null;
            // WRAP_CONTENT replaces the fixed height, possibly 0, that the collapse animation left
            // in the layout params. The cell must already have layout params here.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);

            // isHidden becomes true after a soft post, so binding that item again keeps the cell
            // GONE.
            if (fastPassItem.isHidden()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }

            // Set header texts
            newOfferHeader.setText(fastPassItem.getNewHeaderDisplayText());
            // A blank existing-appointment header hides the current header view entirely.
            if (StringUtils2.isNullOrWhiteSpace(fastPassItem.getExistingHeaderDisplayText())) {
                currentHeader.setVisibility(GONE);
            } else {
                currentHeader.setVisibility(VISIBLE);
                currentHeader.setText(fastPassItem.getExistingHeaderDisplayText());
            }

            //Set the main display text at top of cell
            displayTextControl.setDisplayTextWithSub(fastPassItem.getHeaderDisplayText(), fastPassItem.getDetailsDisplayText());

            // Set the display text styling based on the status of the post response.
            switch (fastPassItem.getPostResponseStatus()) {
                // SUCCESS gets the SUCCESS style. FAILURE gets NEUTRAL while the offer is still
                // ACTIVE and WARNING otherwise. Any other status gets NEUTRAL.
                case SUCCESS:
                    displayTextControl.setStyle(FeedDisplayTextControl.Style.SUCCESS);
                    break;
                case FAILURE:
                    // An active offer keeps the neutral style after a failed post.
                    if (fastPassItem.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE) {
                        displayTextControl.setStyle(FeedDisplayTextControl.Style.NEUTRAL);
                    } else {
                        displayTextControl.setStyle(FeedDisplayTextControl.Style.WARNING);
                    }
                    break;
                default:
                    displayTextControl.setStyle(FeedDisplayTextControl.Style.NEUTRAL);
                    break;
            }

            // If offer appointment is null, hide offer display control.
            if (fastPassItem.getOfferedAppointment() == null) {
                newOfferVisitDetails.setVisibility(GONE);
            } else {
                newOfferVisitDetails.setVisibility(VISIBLE);
                // setVisitDetails runs first. When the year must be shown,
                // setVisitDetailsForceDate sets the same appointment again below.
                newOfferVisitDetails.setVisitDetails(fastPassItem.getOfferedAppointment());

                // Set positive theming on offer appointment visit details
                IPETheme organizationTheme = SessionManager.get().getContext().getOrganization().getTheme();
                // The session context and organization are read without null checks, so both must
                // exist whenever an offered appointment is bound. The offered appointment is
                // colored with the positive button color, and the existing one below with the tint
                // color.
                int positiveColor = organizationTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
                newOfferVisitDetails.setVerticalDateStackTextColor(positiveColor);
                newOfferVisitDetails.setTimeTextColor(positiveColor);

                // Shows the full date including the year, for example when the appointments fall
                // in different years as decided by the item.
                if (fastPassItem.shouldForceYear()) {
                    newOfferVisitDetails.setVisitDetailsForceDate(fastPassItem.getOfferedAppointment());
                }
            }

            // If current appointment is null, hide current display control.
            if (fastPassItem.getExistingAppointment() == null) {
                currentVisitDetails.setVisibility(GONE);
            } else {
                currentVisitDetails.setVisibility(VISIBLE);
                currentVisitDetails.setVisitDetails(fastPassItem.getExistingAppointment());

                // Set tint theming on current appointment visit details
                IPETheme organizationTheme = SessionManager.get().getContext().getOrganization().getTheme();
                // Same lookup as above with the tint color, and the same requirement that a
                // session organization exists.
                int tintColor = organizationTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
                currentVisitDetails.setVerticalDateStackTextColor(tintColor);
                currentVisitDetails.setTimeTextColor(tintColor);

                if (fastPassItem.shouldForceYear()) {
                    currentVisitDetails.setVisitDetailsForceDate(fastPassItem.getExistingAppointment());
                }
            }

            // Hide the divider unless both appointments are shown.
            if(fastPassItem.getOfferedAppointment() == null || fastPassItem.getExistingAppointment() == null) {
                // For example, an offer alone or an existing appointment alone gives GONE, and
                // both together give VISIBLE.
                dividerView.setVisibility(GONE);
            } else {
                dividerView.setVisibility(VISIBLE);
            }

            // With blank display text, the whole cell is read as one description. It joins the
            // header text, the subtext, both accessible texts and the previous description,
            // separated by newlines. Otherwise each visit details control becomes focusable and
            // gets its own accessible text.
            if (StringUtils2.isNullOrWhiteSpace(fastPassItem.getDisplayText())) {
                setContentDescription(displayTextControl.getDisplayStringTextView().getText()+"\n"+
                        displayTextControl.getSubtextTextView().getText()+"\n"+
                        fastPassItem.getNewAccessibleText()   +"\n"+
                        fastPassItem.getExistingAccessibleText()+"\n"+
                        getContentDescription());
            } else {
                setContentDescription(getContentDescription());
                newOfferVisitDetails.setFocusable(true);
                newOfferVisitDetails.setContentDescription(fastPassItem.getNewAccessibleText());
                currentVisitDetails.setFocusable(true);
                currentVisitDetails.setContentDescription(fastPassItem.getExistingAccessibleText());
            }

            // Bound after the texts. The branch inside bindActionButtons depends on the offer
            // status and the existing appointment.
            bindActionButtons(fastPassItem);

            // Follows the item's pending-request flag, so a cell bound again during a hard post
            // shows the overlay again.
            if (fastPassItem.isPostRequestInFlight()) {
                showLoading();
            } else {
                hideLoading();
            }

        }
    }

    @Override
    public void handleMenuAction(Context context, Person user, MenuFeature actionItem) {
        // Actions that are not PostActionItem are ignored entirely. Base handling runs only for
        // INVISIBLE_POST.
        if (actionItem instanceof FeedActionButtonsControl.PostActionItem) {
            FeedActionButtonsControl.PostActionItem postActionItem = (FeedActionButtonsControl.PostActionItem)actionItem;
            switch (postActionItem.getUriType()) {
                case INVISIBLE_POST: {
                    super.handleMenuAction(context, user, actionItem);
                    break;
                }
                case HARD_POST: {
                    // The overlay is shown before the request starts. hideLoading is public, and
                    // bind also clears the overlay once the item reports no request in flight.
                    showLoading();
                    fastPassItem.respondToOffer(context, user, postActionItem.getLaunchUri(), getContainerViewHolder().getFeedListener());
                    break;
                }
                case SOFT_POST: {
                    // A soft post responds without the overlay. setHidden keeps later binds of
                    // this item GONE, while animateHide collapses this view now.
                    fastPassItem.respondToOffer(context, user, postActionItem.getLaunchUri(), getContainerViewHolder().getFeedListener());
                    fastPassItem.setHidden(true);
                    animateHide();
                    break;
                }
                // Any other URI type does nothing.
                default: {
                    break;
                }
            }
        }
    }

    private void showLoading() {
        loadingContainer.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingContainer.setVisibility(GONE);
    }

    private void animateHide() {
        // INVISIBLE keeps the cell's space in the layout, so the animation can shrink the height
        // from getHeight() to 0 while the content is not drawn.
        setVisibility(View.INVISIBLE);
        // For example, a 400 px cell steps its layout height from 400 down to 0 over 300 ms, and
        // each update calls setLayoutParams to trigger a relayout.
        hideAnimator = ValueAnimator.ofInt(getHeight(), 0);
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = val;
                setLayoutParams(params);
            }
        });

        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // nothing to do
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A finished collapse leaves the cell GONE. A cancelled one also ends here,
                // because Android calls onAnimationEnd after cancel.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // nothing to do
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // nothing to do
            }
        });

        // 300 ms.
        hideAnimator.setDuration(300);
        hideAnimator.start();
    }

    public final void bindActionButtons(final FastPassFeedItem fastPassFeedItem) {
        // An active offer with an existing appointment puts the primary action in the new offer
        // buttons and the secondary action in the current buttons; otherwise all actions go in the
        // new offer buttons and the current buttons are hidden.
        if (fastPassFeedItem.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE &&
                !(fastPassFeedItem.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE && fastPassFeedItem.getExistingAppointment() == null)) {
            // In this branch each control gets a wrapper ActionSource that exposes only one of the
            // item's actions, primary here and secondary below, and the tertiary action is not
            // shown at all.
            newOfferButtons.bind(new FeedActionButtonsControl.ActionSource() {
                @Override
                public Action getPrimaryAction() {
                    return fastPassFeedItem.getPrimaryAction();
                }

                @Override
                public Action getSecondaryAction() {
                    return null;
                }

                @Override
                public Action getTertiaryAction() {
                    return null;
                }
            },fastPassFeedItem.getCareEverywhereInformation() != null ? fastPassFeedItem.getCareEverywhereInformation()._organizationId : null,
                    getContainerViewHolder().getPerson(), FastPassFeedCell.this, fastPassFeedItem, false);

            currentButtons.bind(new FeedActionButtonsControl.ActionSource() {
                @Override
                public Action getPrimaryAction() {
                    return null;
                }

                @Override
                public Action getSecondaryAction() {
                    return fastPassFeedItem.getSecondaryAction();
                }

                @Override
                public Action getTertiaryAction() {
                    return null;
                }
            },fastPassFeedItem.getCareEverywhereInformation() != null ? fastPassFeedItem.getCareEverywhereInformation()._organizationId : null,
                    getContainerViewHolder().getPerson(), FastPassFeedCell.this, fastPassFeedItem, false);
            // Set after bind, so these are the last priority and tone values applied to that
            // button.
            currentButtons.getSecondaryButton().setPriority(ButtonPriority.SECONDARY);
            currentButtons.getSecondaryButton().setTone(ButtonTone.NEUTRAL);
            currentButtons.setVisibility(VISIBLE);
        } else {
            // The item itself is the ActionSource, and the organization id comes from
            // getCareEverywhereInformation when it is non-null and is null otherwise.
            newOfferButtons.bind(fastPassFeedItem, fastPassFeedItem.getCareEverywhereInformation() != null ? fastPassFeedItem.getCareEverywhereInformation()._organizationId : null,
                    getContainerViewHolder().getPerson(), FastPassFeedCell.this, fastPassFeedItem, false);
            currentButtons.setVisibility(GONE);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        LinearLayout newOfferContainer;
        LinearLayout currentContainer;

        // Both containers hold views with the same ids, wp_feed_buttons_control and
        // wp_hmp_visit_display. Each lookup is therefore scoped to its container, since
        // findViewById on the cell would return the first match for both.
        newOfferContainer = (LinearLayout)findViewById(R.id.wp_new_offer_container);
        newOfferHeader = (MyChartTextView)newOfferContainer.findViewById(R.id.wp_new_offer_header);
        newOfferButtons = (FeedActionButtonsControl)newOfferContainer.findViewById(R.id.wp_feed_buttons_control);
        newOfferVisitDetails = (FeedVisitDetailsControl)newOfferContainer.findViewById(R.id.wp_hmp_visit_display);

        currentContainer = (LinearLayout)findViewById(R.id.wp_current_container);
        currentHeader = (MyChartTextView)currentContainer.findViewById(R.id.wp_current_header);
        currentButtons = (FeedActionButtonsControl)currentContainer.findViewById(R.id.wp_feed_buttons_control);
        currentVisitDetails = (FeedVisitDetailsControl)currentContainer.findViewById(R.id.wp_hmp_visit_display);

        // Found directly on the cell because these ids are not inside either container lookup.
        loadingContainer = findViewById(R.id.wp_loading_container);
        dividerView = findViewById(R.id.wp_fast_pass_divider);
    }
}
