/*
 * Shows up to three feed actions as buttons and turns a click into a call on a FeedCellListener.
 * bind looks up the child views on first use and shows each button only when its action has a
 * non-blank URI. It hides the whole control when no action qualifies. bind also stores the
 * listener in actionHandler, which performAction reads, so bind must run before any click.
 * performAction reports the click and then routes by action type, either to navigateToUrl or to
 * handleMenuAction with one of the MenuFeature wrappers declared here.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.FeedCellListener;
import com.brivitra.patientengagement.homepage.ImageSources;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

public class FeedActionButtonsControl extends LinearLayout {
    public CoreButton primaryButton;
    public CoreButton secondaryButton;
    public CoreButton tertiaryButton;
    public View divider;

    /**
     * Replaced on each bind and read by performAction on every click.
     */
    public FeedCellListener actionHandler;

    /**
     * Supplies the three actions; bind reads them from one instance for display, while clicks
     * report a second instance, clickSource, to the listener.
     */
    public interface ActionSource {
        Action getPrimaryAction();
        Action getSecondaryAction();
        Action getTertiaryAction();
    }

    /**
     * Carries no id, text, icon or URI, so only its type distinguishes it when passed to
     * handleMenuAction.
     */
    public static class PatientSwitchItem implements MenuFeature {

        public PatientSwitchItem() { }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }

        @Override
        public ImageSource getIcon(Context context) {
            return null;
        }

        @Override
        public String getLaunchUri() {
            return null;
        }
    }

    /**
     * Marker with every getter empty, like PatientSwitchItem; handleMenuAction can tell a reload
     * request only by its type.
     */
    public static class ReloadItem implements MenuFeature {

        public ReloadItem() { }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }

        @Override
        public ImageSource getIcon(Context context) {
            return null;
        }

        @Override
        public String getLaunchUri() {
            return null;
        }
    }

    /**
     * Hands a post action to handleMenuAction. getLaunchUri returns the action URI, and the source
     * and exact ActionUriType travel with it.
     */
    public static class PostActionItem implements MenuFeature {

        /**
         * Kept so the handler can reach the clicked item through getFeedItem.
         */
        public ActionSource source;
        public String uri;
        public Action.ActionUriType uriType;

        public PostActionItem(ActionSource source, String uri, Action.ActionUriType uriType) {
            this.source = source;
            this.uri = uri;
            this.uriType = uriType;
        }

        /**
         * Returns the source only when it is a FeedItem, otherwise null, so callers get a feed
         * item without casting.
         */
        public FeedItem getFeedItem() { return source instanceof FeedItem ? (FeedItem)source : null; }

        public Action.ActionUriType getUriType() { return  uriType; }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }

        @Override
        public ImageSource getIcon(Context context) {
            return null;
        }

        @Override
        public String getLaunchUri() {
            return uri;
        }
    }

    public FeedActionButtonsControl(Context context) {
        super(context);
    }

    public FeedActionButtonsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedActionButtonsControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(final ActionSource actionSource, final String referrer, final Person person, final FeedCellListener feedCell, final ActionSource clickSource, final boolean includeWiredButtons) {
        // A null primaryButton means the children have not been looked up yet; findButtons fills
        // all four view fields at once.
        if (primaryButton == null) {
            findButtons();
        }

        // Priorities are set on every bind, not only inside findButtons on the first lookup.
        primaryButton.setPriority(ButtonPriority.PRIMARY);
        secondaryButton.setPriority(ButtonPriority.SECONDARY);

        actionHandler = feedCell;

        // Records whether any of the three buttons is shown; it sets the control's visibility at
        // the end.
        boolean atLeastOneAction = false;
        // An action counts only when present and its URI is neither null nor whitespace, so an
        // action whose URI is all spaces hides the button.
        if (actionSource.getPrimaryAction() != null && !StringUtils2.isNullOrWhiteSpace(actionSource.getPrimaryAction().getUri())) {
            atLeastOneAction = true;
            setVisibility(VISIBLE);
            primaryButton.setVisibility(VISIBLE);
            primaryButton.setText(actionSource.getPrimaryAction().getDisplayText());
            // The listener fetches the action from actionSource again at click time and reports
            // clickSource, not actionSource, as the source.
            primaryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performAction(clickSource, actionSource.getPrimaryAction(), person, referrer);
                }
            });
        } else {
            primaryButton.setVisibility(GONE);
            // Removing the listener keeps a hidden button from running an action set by an earlier
            // bind.
            primaryButton.setOnClickListener(null);
        }

        if (actionSource.getSecondaryAction() != null && !StringUtils2.isNullOrWhiteSpace(actionSource.getSecondaryAction().getUri())) {
            atLeastOneAction = true;
            secondaryButton.setVisibility(VISIBLE);
            secondaryButton.setText(actionSource.getSecondaryAction().getDisplayText());
            secondaryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performAction(clickSource, actionSource.getSecondaryAction(), person, referrer);
                }
            });
        } else {
            secondaryButton.setVisibility(GONE);
            secondaryButton.setOnClickListener(null);
        }

        if (actionSource.getTertiaryAction() != null && !StringUtils2.isNullOrWhiteSpace(actionSource.getTertiaryAction().getUri())) {
            atLeastOneAction = true;
            // The divider is shown and hidden together with the tertiary button.
            divider.setVisibility(VISIBLE);

            tertiaryButton.setVisibility(VISIBLE);
            // The organization theme's tint color is used for both the tertiary text and its icon.
            final int tintColor = SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            tertiaryButton.setText(actionSource.getTertiaryAction().getDisplayText());
            tertiaryButton.setTextColorOverride(tintColor);
            ImageSource iconImage = ImageSources.getIconForKey(getContext(), actionSource.getTertiaryAction().getIconKey());
            if (iconImage != null) {
                // The loaded bitmap is recolored with the tint before it is shown; no icon is set
                // when the key maps to no image.
                tertiaryButton.setIcon(iconImage, false, new ImageLoaderImageView.BitmapProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable image) {
                        DrawableUtil.colorifyDrawable(image, tintColor);
                        return image;
                    }
                });
            }
            tertiaryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performAction(clickSource, actionSource.getTertiaryAction(), person, referrer);
                }
            });
        } else {
            divider.setVisibility(GONE);
            tertiaryButton.setVisibility(GONE);
            tertiaryButton.setOnClickListener(null);
        }

        // Final visibility: with no qualifying action the whole control is GONE, whatever the
        // branches above set.
        setVisibility(atLeastOneAction ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects the layout to hold these four ids; primary and secondary priorities are applied as
     * soon as the buttons are found.
     */
    public final void findButtons() {
        primaryButton = findViewById(R.id.wp_feed_primary_button);
        primaryButton.setPriority(ButtonPriority.PRIMARY);
        secondaryButton = findViewById(R.id.wp_feed_secondary_button);
        secondaryButton.setPriority(ButtonPriority.SECONDARY);
        tertiaryButton = findViewById(R.id.wp_feed_tertiary_button);
        divider = findViewById(R.id.wp_divider);
    }

    /**
     * Every click first goes to onActionClicked, and the type then picks the follow-up. Redirect
     * and FDI navigate to the URI with the referrer. The three post types wrap source, URI and
     * exact type in a PostActionItem. Patient switch and reload pass their markers. Any other type
     * gets only the onActionClicked call.
     */
    public final void performAction(ActionSource source, Action action, Person person, String referrer) {
        actionHandler.onActionClicked(source, action);

        switch (action.getType()) {
            case REDIRECT:
            case FDI:
                actionHandler.navigateToUrl(getContext(), person, action.getUri(), referrer);
                break;
            case HARD_POST:
            case SOFT_POST:
            case INVISIBLE_POST:
                actionHandler.handleMenuAction(getContext(), person, new PostActionItem(source, action.getUri(), action.getType()));
                break;
            case PATIENT_SWITCH:
                actionHandler.handleMenuAction(getContext(), person, new PatientSwitchItem());
                break;
            case RELOAD:
                actionHandler.handleMenuAction(getContext(), person, new ReloadItem());
                break;
            default:
                break;
        }
    }



    /**
     * Returns null until the first bind has looked up the views.
     */
    public CoreButton getPrimaryButton() { return primaryButton; }

    public CoreButton getSecondaryButton() { return secondaryButton; }

}
