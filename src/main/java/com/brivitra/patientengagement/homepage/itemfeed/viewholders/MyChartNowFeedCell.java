/*
 * Renders an encounter item as a themed card that takes part in a shared-element transition. bind
 * fills the header, the details and the optional rows, and stores the item's now-context id.
 * navigateToUrl writes that id onto a Patient. Unless TalkBack is on, it then goes through the
 * menu-action path with an ExpansionMenuItem that can supply the card and header views as shared
 * elements. While the cell is attached to an Activity window, a listener on the shared-element
 * reenter transition fades the title, details and action buttons back in. bindViews must run
 * before bind.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.app.Activity;
import android.content.Context;
import android.transition.Transition;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.MyChartCardView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MyChartNowFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

import java.lang.ref.WeakReference;

/**
 * Custom FeedCell for displaying MyChartNowFeedItems, showing details about an encounter.
 */
public class MyChartNowFeedCell extends FeedCell {
    /**
     * Created on attach and removed and cleared on detach, so each attachment registers exactly
     * one listener.
     */
    public MyChartNowFeedCell.SharedElementFadeListener transitionListener;
    public MyChartCardView cardView;
    public ImageView headerBackground;
    public ImageView headerStartImage;
    public ImageView headerEndImage;
    public ImageView locationIcon;
    public ImageView startDateIcon;
    public ImageView endDateIcon;
    public ImageView whatsNewIcon;
    public MyChartTextView primaryProblemText;
    public LinearLayout detailsLayout;
    public View whatsNewContainer;
    public LinearLayout endDateContainer;
    public MyChartTextView locationText;
    public MyChartTextView startDateText;
    public MyChartTextView endDateText;
    public MyChartTextView whatsNewText;
    /**
     * Id from the last bound item of this type. navigateToUrl copies it onto the patient.
     */
    public String nowContextId;

    public MyChartNowFeedCell(Context context) {
        super(context);
    }

    public MyChartNowFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChartNowFeedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(AbstractFeedItem feedItem) {
        super.bind(feedItem);

        if(!(feedItem instanceof MyChartNowFeedItem)) {
            return;
        }

        MyChartNowFeedItem myChartNowFeedItem = (MyChartNowFeedItem)feedItem;

        nowContextId = myChartNowFeedItem.getNowContextId();

        // The theme comes from a component registry at runtime. If there is no component, or no
        // theme for this id, the header and icons keep whatever they already showed.
        IMyChartNowComponentAPI myChartNowAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        IMyChartNowComponentAPI.ItemFeedTheme myChartNowItemFeedTheme = myChartNowAPI != null ? myChartNowAPI.getMyChartNowItemFeedTheme(myChartNowFeedItem.getNowContextId()) : null;

        if (myChartNowItemFeedTheme != null) {
            headerBackground.setBackgroundColor(myChartNowItemFeedTheme.getHeaderBackgroundColor(getContext()));
            headerBackground.setImageDrawable(myChartNowItemFeedTheme.getHeaderBackgroundImage(getContext()));
            primaryProblemText.setTextColor(myChartNowItemFeedTheme.getHeaderTextColor(getContext()));

            headerStartImage.setImageResource(myChartNowItemFeedTheme.getStartBackgroundImage());
            headerEndImage.setImageResource(myChartNowItemFeedTheme.getEndBackgroundImage());

            locationIcon.setImageResource(myChartNowItemFeedTheme.getLocationIcon());
            startDateIcon.setImageResource(myChartNowItemFeedTheme.getStartDateIcon());
            endDateIcon.setImageResource(myChartNowItemFeedTheme.getEndDateIcon());
        }

        // Tints the what's-new icon with the person's color only when a container, a person and a
        // context are all available.
        if(getContainerViewHolder() != null && getContainerViewHolder().getPerson() != null && getContext() != null) {
            whatsNewIcon.setColorFilter(getContainerViewHolder().getPerson().getColor(getContext()));
        }

        primaryProblemText.setText(myChartNowFeedItem.getEncounterReasonDisplayText());
        startDateText.setText(myChartNowFeedItem.getStartDateDisplayText());
        endDateText.setText(myChartNowFeedItem.getEndDateDisplayText());
        locationText.setText(myChartNowFeedItem.getDepartmentDisplayText());

        // Rows with null or whitespace text are collapsed. The end-date text was already set above
        // even when its row ends up hidden here.
        if (StringUtils2.isNullOrWhiteSpace(myChartNowFeedItem.getWhatsNewDisplayText())) {
            whatsNewContainer.setVisibility(GONE);
        } else {
            whatsNewText.setText(myChartNowFeedItem.getWhatsNewDisplayText());
            whatsNewContainer.setVisibility(VISIBLE);
        }

        if (StringUtils2.isNullOrWhiteSpace(myChartNowFeedItem.getEndDateDisplayText())) {
            endDateContainer.setVisibility(GONE);
        } else {
            endDateContainer.setVisibility(VISIBLE);
        }

    }

    @Override
    public void navigateToUrl(Context context, Person currentPerson, String fullUrl, String urlPath) {
        // Stores the context id on the patient before either navigation path runs.
        if (currentPerson instanceof Patient) {
            ((Patient)currentPerson).setNowContextId(nowContextId);
        }
        // With TalkBack off, the cell goes through handleMenuAction with an ExpansionMenuItem.
        // That item is not a PostActionItem, so FeedCell forwards it to the container's navigation
        // listener, and getSharedElements is available to that listener. With TalkBack on, plain
        // URL navigation is used with the given arguments.
        if (!AccessibilityUtil.isTalkBackEnabled(getContext())) {
            handleMenuAction(context, currentPerson, new ExpansionMenuItem(this));
        } else {
            super.navigateToUrl(context, currentPerson, fullUrl, urlPath);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        cardView = (MyChartCardView) findViewById(R.id.wp_feed_mychart_now_cardview);
        headerBackground = (ImageView) findViewById(R.id.wp_feed_mychart_now_header_background);
        headerStartImage = (ImageView) findViewById(R.id.wp_feed_mychart_now_header_background_start);
        headerEndImage = (ImageView) findViewById(R.id.wp_feed_mychart_now_header_background_end);
        primaryProblemText = (MyChartTextView) findViewById(R.id.wp_feed_mychart_now_primary_problem_text);
        detailsLayout = (LinearLayout) findViewById(R.id.wp_feed_mychart_now_details);
        locationText = (MyChartTextView) findViewById(R.id.wp_feed_mychart_now_location_text);
        startDateText = (MyChartTextView) findViewById(R.id.wp_feed_mychart_now_start_date_text);
        endDateText = (MyChartTextView) findViewById(R.id.wp_feed_mychart_now_end_date_text);
        whatsNewContainer = findViewById(R.id.wp_feed_mychart_now_whats_new_container);
        whatsNewText = (MyChartTextView) findViewById(R.id.wp_feed_mychart_now_whats_new_text);
        whatsNewIcon = (ImageView) findViewById(R.id.wp_feed_mychart_now_whats_new_icon);
        locationIcon = (ImageView) findViewById(R.id.wp_feed_mychart_now_location_icon);
        startDateIcon = (ImageView) findViewById(R.id.wp_feed_mychart_now_start_date_icon);
        endDateIcon = (ImageView) findViewById(R.id.wp_feed_mychart_now_end_date_icon);
        endDateContainer = (LinearLayout) findViewById(R.id.wp_feed_mychart_now_end_date_container);
    }

    /**
     * Static accessors that read the views of a given cell. The inner classes use them to reach
     * the enclosing or referenced cell.
     */
    public static MyChartCardView getCardView(MyChartNowFeedCell myChartNowFeedCell) {
        return myChartNowFeedCell.cardView;
    }

    public static ImageView getHeaderBackground(MyChartNowFeedCell myChartNowFeedCell) {
        return myChartNowFeedCell.headerBackground;
    }

    public static ImageView getHeaderStartImage(MyChartNowFeedCell myChartNowFeedCell) {
        return myChartNowFeedCell.headerStartImage;
    }

    public static ImageView getHeaderEndImage(MyChartNowFeedCell myChartNowFeedCell) {
        return myChartNowFeedCell.headerEndImage;
    }

    public static LinearLayout getDetailsLayout(MyChartNowFeedCell myChartNowFeedCell) {
        return myChartNowFeedCell.detailsLayout;
    }

    public static MyChartTextView getPrimaryProblemText(MyChartNowFeedCell myChartNowFeedCell) {
        return myChartNowFeedCell.primaryProblemText;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an Activity context has a window whose reenter transition can take the listener.
        if(getContext() instanceof Activity) {
            transitionListener = new MyChartNowFeedCell.SharedElementFadeListener();
            ((Activity)getContext()).getWindow().getSharedElementReenterTransition().addListener(transitionListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the listener so the window's transition no longer holds this cell after detach.
        // The null check skips cells that never registered.
        if (getContext() instanceof Activity && transitionListener != null) {
            ((Activity)getContext()).getWindow().getSharedElementReenterTransition().removeListener(transitionListener);
            transitionListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Fades in the cell content that is not shared with the expanded view when the reenter
     * transition starts.
     */
    public class SharedElementFadeListener implements Transition.TransitionListener {

        public SharedElementFadeListener() { }

        @Override
        public void onTransitionStart(Transition transition) {
            View primaryProblemText = getPrimaryProblemText(MyChartNowFeedCell.this);
            // If any of the three views is missing, no fade is applied at all.
            if (primaryProblemText == null || getDetailsLayout(MyChartNowFeedCell.this) == null || actionButtonsControl == null) {
                return;
            }
            // The title, the details and the action buttons each drop to fully transparent and
            // animate back to opaque over 150 ms, all at the same time.
            primaryProblemText.setAlpha(0);
            getPrimaryProblemText(MyChartNowFeedCell.this).animate().alpha(1).setDuration(150);
            getDetailsLayout(MyChartNowFeedCell.this).setAlpha(0);
            getDetailsLayout(MyChartNowFeedCell.this).animate().alpha(1).setDuration(150);
            actionButtonsControl.setAlpha(0);
            actionButtonsControl.animate().alpha(1).setDuration(150);
        }

        @Override
        public void onTransitionCancel(Transition transition) { }

        @Override
        public void onTransitionResume(Transition transition) { }

        @Override
        public void onTransitionPause(Transition transition) { }

        @Override
        public void onTransitionEnd(Transition transition) { }
    }

    /**
     * Menu feature used for the expand navigation. The display text and icon are null, there are
     * no synonyms, and the id and launch URI are fixed strings.
     */
    public class ExpansionMenuItem implements MenuFeature {
        /**
         * Weak reference so the menu item does not keep the cell alive. Once the reference is
         * cleared, getSharedElements returns null.
         */
        public final WeakReference<MyChartNowFeedCell> cellRef;

        public ExpansionMenuItem(MyChartNowFeedCell cell) {
            cellRef = new WeakReference<>(cell);
        }

        @Override
        public String getId() {
            return "mychart_now_home_id";
        }

        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Override
        public ImageSource getIcon(Context context) {
            return null;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }

        @Override
        public String getLaunchUri() {
            return "epichttp://MyChartNow/Home";
        }

        /**
         * Returns four pairs of view and transition name, which a shared-element transition
         * matches views by. The result is null when the cell is gone or when any of the four views
         * is missing.
         */
        public Pair[] getSharedElements() {
            MyChartNowFeedCell cell = cellRef.get();
            if (cell != null) {
                boolean couldFindElements = getCardView(cell) != null && getHeaderBackground(cell) != null && getHeaderStartImage(cell) != null && getHeaderEndImage(cell) != null;
                if (couldFindElements) {
                    return new Pair[]{
                            new Pair<Object, String>(getCardView(cell), "myChartNowCardExpansion"),
                            new Pair<Object, String>(getHeaderBackground(cell), "myChartNowHeaderBackgroundTransition"),
                            new Pair<Object, String>(getHeaderStartImage(cell), "myChartNowHeaderStartImageTransition"),
                            new Pair<Object, String>(getHeaderEndImage(cell), "myChartNowHeaderEndImageTransition")
                    };
                }
            }
            return null;
        }
    }
}
