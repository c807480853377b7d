/*
 * Shows a selected person's quick links as a set of QuickLinkButton children and lays them out in
 * two arrangements: a grid of start frames and a curved arc of frames. Binding the menus model or
 * choosing a person leads to loadQuickLinks, which rebuilds or rebinds the buttons and then calls
 * reapplyLayout. reapplyLayout replays the last setLayoutMetrics call, which lays out rows, then
 * the arc, and reports the new height to the listener. The listener, recycler view and offset are
 * stored here and also pushed to each button, so they can be set before or after the buttons
 * exist. Layout does nothing until setLayoutMetrics has been called once.
 */
package com.brivitra.patientengagement.homepage.menu.quicklink;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.LayoutUtils;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.brivitra.patientengagement.homepage.menu.webservice.MenusLiveModel;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickLinksView extends FrameLayout implements View.OnLayoutChangeListener {
    /**
     * One button per quick link, kept in display order; each is also a child view of this layout.
     */
    public List<QuickLinkButton> buttons = new ArrayList<>();
    public MenusLiveModel menusModel;
    public Person selectedPerson;
    public Animation.AnimationListener hideListener;
    /**
     * Last height reported to the listener, used by notifyHeightChanged to skip reports when the
     * height is unchanged.
     */
    public float height;
    /**
     * Kept so the first button's accessibility delegate can choose the collapsed or expanded
     * header as the item read before it.
     */
    public float offset = 0;
    public UserContext userContext;
    public QuickLinksListener listener;
    /**
     * Stays null until setLayoutMetrics runs; while it is null, reapplyLayout does nothing.
     */
    public LayoutMetrics metrics;
    public RecyclerView recyclerView;

    public QuickLinksView(Context context) {
        super(context);
        init();
    }

    public QuickLinksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickLinksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Starting invisible lets the first animateVisibility(true) pass its visibility check and
        // fade the view in.
        setVisibility(View.INVISIBLE);
        addOnLayoutChangeListener(this);
    }

    /**
     * Binds a {@link MenusLiveModel} object to this view, loading a person's quick link menus
     * if they are populated
     *
     * @param context       The current context
     * @param userContext   The user context
     * @param menusLiveModel The menus live model
     */
    public void bindMenus(Context context, UserContext userContext, MenusLiveModel menusLiveModel) {
        this.menusModel = menusLiveModel;
        this.userContext = userContext;
        // Links load here only if a person was already chosen and the model holds menu data;
        // otherwise the later setSelectedPerson call loads them.
        if (selectedPerson != null && menusLiveModel != null && menusLiveModel.getQuickLinkMenus(context, userContext) != null && menusModel.getQuickLinkMenus(context, userContext).getValue() != null) {
            loadQuickLinks(selectedPerson, userContext);
        }
    }

    /**
     * Sets the listener for when a quicklink is selected
     *
     * @param listener The listener
     */
    public void setQuickLinksListener(QuickLinksListener listener) {
        this.listener = listener;
        // Buttons created later get the listener in setupQuicklinkButtons, so this may be called
        // before or after loading.
        for (QuickLinkButton button : buttons) {
            button.setFeatureSelectionListener(listener);
        }
    }

    /**
     * Sets the recycler view on this quick link menu
     *
     * @param recyclerView The recycler view
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        for (QuickLinkButton button : buttons) {
            button.linkView.setRecyclerView(recyclerView);
        }
    }

    /**
     * Updates the quicklink layout to match the new offset provided
     *
     * @param offset The offset to use to adjust the quick links layout
     */
    public void setOffset(float offset) {
        this.offset = offset;
        for (QuickLinkButton button : buttons) {
            button.setOffset(offset);
        }
    }

    /**
     * Sets the passed person's quicklinks on this quickLinks view
     *
     * @param selectedPerson The person we are using to pull names/menus
     */
    public void setSelectedPerson(Person selectedPerson) {
        ApplicationComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // When a component exists but is not fully authenticated, the call is ignored and the
        // previous person stays selected. menusModel is set only in bindMenus, which also sets
        // userContext.
        if (component == null || component.isFullyAuthenticated()) {
            this.selectedPerson = selectedPerson;
            if (menusModel != null) {
                loadQuickLinks(selectedPerson, userContext);
            }
        }
    }

    /**
     * Animates the visibility of the quick links.
     *
     * @param visible  Flag that determines if the view should be shown or hidden
     * @param duration The duration of the animation
     */
    public void animateVisibility(boolean visible, int duration) {
        // Showing is refused when there is no model or its load failed; hiding always proceeds.
        if (visible && (menusModel == null || menusModel.getLoadingStatus() == LiveModel.LoadingStatus.FAILURE)) {
            return;
        }
        //In case we try to start the animation again before it's done.
        if (getAnimation() != null && !getAnimation().hasEnded()) {
            // The listener is detached before cancelling so the cancel cannot trigger it. A
            // pending fade-out is then finished by hand on the next line, so the view still ends
            // up invisible.
            getAnimation().setAnimationListener(null);
            getAnimation().cancel();
            if (hideListener != null) {
                hideListener.onAnimationEnd(getAnimation());
            }
        }
        hideListener = null;

        if (visible && getVisibility() != VISIBLE) {
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(duration);
            // Visibility is set before the fade-in starts so the animation is drawn; the fade-out
            // instead keeps the view visible until its listener hides it at the end.
            setVisibility(VISIBLE);
            startAnimation(fadeIn);
        } else if (!visible && getVisibility() != INVISIBLE) {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(duration);
            hideListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    //Ignore
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    QuickLinksView.this.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //Ignore
                }
            };
            fadeOut.setAnimationListener(hideListener);
            startAnimation(fadeOut);
        }
    }

    /**
     * @param topOffset Top offset used for the grid layout of the quick links
     * @param radius    Radius of the arc the buttons are laid out on
     * @param arcHeight Height of the arc the buttons are laid out on
     */
    public void setLayoutMetrics(float topOffset, float radius, float arcHeight) {
        // Metrics are stored even with no buttons, so a later loadQuickLinks can replay them
        // through reapplyLayout. Rows are laid out before the arc.
        metrics = new LayoutMetrics(topOffset, radius, arcHeight);
        if (buttons.size() != 0) {
            layoutRows(topOffset);
            layoutButtons(radius, arcHeight);
        }
        // Height changes are reported only while the view is shown.
        if (getVisibility() == View.VISIBLE) {
            notifyHeightChanged(false);
        }
    }

    public void reapplyLayout() {
        if (metrics != null) {
            setLayoutMetrics(metrics.topOffset, metrics.radius, metrics.arcHeight);
        }
    }

    /**
     * Height is the largest start-frame bottom across the buttons, or 0 when there are none. For
     * example, bottoms of 120 and 260 give 260; with a top offset of 40, the listener receives
     * 220. forRotation forces a report even when the height is unchanged.
     */
    public void notifyHeightChanged(boolean forRotation) {
        float newHeight = 0;
        for (QuickLinkButton b : buttons) {
            float testHeight = b.getStartFrameBottom();
            if (testHeight > newHeight) {
                newHeight = testHeight;
            }
        }
        if (forRotation || height != newHeight) {
            height = newHeight;
            if (listener != null) {
                listener.onHeightChanged(height - LayoutUtils.getQuickLinksTopOffset(getContext()));
            }
        }
    }

    public final View findRootView(View view) {
        // Follows getRootView until it returns the same view or null, and returns that top view.
        if (view.getRootView() == null || view.getRootView() == view) {
            return view;
        }
        return findRootView(view.getRootView());
    }

    private void setupQuicklinkButtons(int numButtons) {
        // With the same count, existing buttons are kept and only rebound by the caller. Any other
        // count removes and recreates all of them.
        if (this.buttons.size() == numButtons) {
            return;
        }
        else {
            for (QuickLinkButton button : buttons) {
                button.reset();
                removeView(button);
            }
            buttons.clear();

            for (int i = 0; i < numButtons; i++) {
                QuickLinkButton newButton = new QuickLinkButton(getContext());
                // New buttons inherit the recycler view and listener stored earlier, so the setter
                // order does not matter.
                newButton.linkView.setRecyclerView(recyclerView);
                newButton.setFeatureSelectionListener(listener);
                buttons.add(newButton);
                addView(newButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }

            if (buttons.size() > 0) {
                // Accessibility order chains through the buttons. The first button is read after a
                // tagged header item: the collapsed one when offset > 0, otherwise the expanded
                // one. Each later button is read after the one before it.
                ViewCompat.setAccessibilityDelegate(buttons.get(0).linkView, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(view, info);
                        if (QuickLinksView.this.offset > 0.0f) {
                            info.setTraversalAfter(findRootView(QuickLinksView.this).findViewWithTag("ACCESSIBILITY_HEADER_LAST_ITEM_COLLAPSED"));
                        }
                        else {
                            info.setTraversalAfter(findRootView(QuickLinksView.this).findViewWithTag("ACCESSIBILITY_HEADER_LAST_ITEM_EXPANDED"));
                        }
                    }
                });
                for (int i = 1; i < buttons.size(); i++) {
                    final int previous = i - 1;
                    ViewCompat.setAccessibilityDelegate(buttons.get(i).linkView, new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                            super.onInitializeAccessibilityNodeInfo(view, info);
                            info.setTraversalAfter(buttons.get(previous).linkView);
                        }
                    });
                }

                // The last button is tagged so views elsewhere can find it with findViewWithTag.
                buttons.get(buttons.size() - 1).linkView.setTag("ACCESSIBILITY_QUICKLINK_LAST_ITEM");
            }
        }
    }

    public final float computeButtonOffset(float centerX, float width, float radius, float arc) {
        // sin(acos(x)) equals sqrt(1 − x²), which gives the arc's height at horizontal distance
        // centerX scaled by arc. At centerX 0 it is arc; at centerX equal to radius it is 0;
        // beyond ±radius acos yields NaN.
        double offsetY = Math.sin(Math.acos(centerX / radius)) * arc;
        offsetY -= width;
        // For example, arc 50, width 100, step 30 and 5 buttons: width/4 = 25, so min gives 25 and
        // centerX 0 yields 50 − 100 + 25 = −25. With one button, width/0 is infinite, so the step
        // size is used.
        offsetY += Math.min(LayoutUtils.getArcStepSize(getContext()), width / (buttons.size() - 1));
        return (float) offsetY;
    }

    public final void layoutButtons(float radius, float arcHeight) {
        LayoutUtils.ButtonLayout centers = LayoutUtils.computeArcLayout(getContext(), getMeasuredWidth(), LayoutUtils.getArcSideMargin(getContext()), false, buttons.size());
        float viewCenter = getMeasuredWidth();
        for (int i = 0; i < buttons.size(); i++) {
            // viewCenter holds the full width and is halved here, giving the signed distance from
            // the view's center to the button's center. For example, width 1000, position 100 and
            // button width 200 give 500 − 200 = 300; the distance is positive for buttons left of
            // center.
            float buttonCenterDistance = viewCenter / 2.0f - (centers.getButtonPositions()[i] + centers.getButtonWidth() / 2.0f);
            float offsetY = computeButtonOffset(buttonCenterDistance, centers.getButtonWidth(), radius, arcHeight);

            buttons.get(i).setArcFrame(centers.getButtonPositions()[i], centers.getButtonWidth() / 2.0f + offsetY, centers.getButtonWidth());
        }
    }

    public final void loadQuickLinks(Person person, UserContext userContext) {
        // Callers check menusModel for null before calling. When no links are returned, the
        // buttons are reset but kept, and layout is still reapplied below.
        MenuItem[] quickLinks = menusModel.getQuickLinks(person.getIdentifier());
        if (quickLinks != null) {
            List<MenuItem> quickLinksList = new ArrayList<>(Arrays.asList(quickLinks));
            setupQuicklinkButtons(quickLinksList.size());
            for (int i = 0; i < buttons.size(); i++) {
                if (i < quickLinksList.size()) {
                    MenuFeature feature = (MenuFeature) quickLinksList.get(i);
                    // Each menu item is cast to MenuFeature and tinted with the person's color.
                    QuickLinkViewModel model = new QuickLinkViewModel(feature, -1, person.getColor(getContext()));
                    buttons.get(i).bind(model);
                } else {
                    buttons.get(i).reset();
                }
            }
        } else {
            for (QuickLinkButton button : buttons) {
                button.reset();
            }
        }
        reapplyLayout();
    }

    // Grid layout with no arc for the fully expanded state.
    public final void layoutRows(float topPadding) {
        // Converts the padding so it is relative to this view, by removing the quick links top
        // offset.
        topPadding -= LayoutUtils.getQuickLinksTopOffset(getContext());
        LayoutUtils.ButtonLayout centers = LayoutUtils.computeGridLayout(getContext(), getMeasuredWidth(), buttons.size());
        int itemCount = buttons.size();
        int columns = centers.getRowCount();
        // Buttons fill groups in index order, as column * itemsPerColumn + row. For example, 7
        // items with columns = 3 give itemsPerColumn = 3, so the groups hold 0–2, 3–5 and 6.
        int itemsPerColumn = (int) Math.ceil(((float) itemCount) / columns);
        // The first pass finds the tallest start frame; the second pass gives every frame that
        // height so all rows line up.
        float maxHeight = 0.0f;
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < itemsPerColumn; row++) {
                int i = column * itemsPerColumn + row;
                if (i < itemCount) {
                    buttons.get(i).setStartFrame(centers.getButtonPositions()[i], topPadding, centers.getButtonWidth());
                    float height = buttons.get(i).getStartFrameHeight();
                    if(height > maxHeight){
                        maxHeight = height;
                    }
                }
            }
        }

        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < itemsPerColumn; row++) {
                int i = column * itemsPerColumn + row;
                if (i < itemCount) {
                    buttons.get(i).setStartPosition((int)centers.getButtonPositions()[i],  (int)topPadding);
                    buttons.get(i).setStartFrameHeight(maxHeight);
                }
            }
            // Each outer group shares one y, and the next group moves down by the tallest height
            // plus the row spacing.
            topPadding += (maxHeight + LayoutUtils.getRowSpacing(getContext()));
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in width or height relayouts; a move with the same size is ignored. The
        // same data checks as bindMenus apply.
        if (Math.abs(left - right) != Math.abs(oldLeft - oldRight) || Math.abs(bottom - top) != Math.abs(oldBottom - oldTop)) {
            if (menusModel != null && selectedPerson != null && userContext != null && menusModel.getQuickLinkMenus(getContext(), userContext) != null && menusModel.getQuickLinkMenus(getContext(), userContext).getValue() != null) {
                reapplyLayout();
            }
        }
    }

    /**
     * Holds the arguments of the last setLayoutMetrics call so reapplyLayout can replay them.
     */
    public class LayoutMetrics {
        public float topOffset;
        public float radius;
        public float arcHeight;

        public LayoutMetrics(float topOffset, float radius, float arcHeight) {
            this.topOffset = topOffset;
            this.radius = radius;
            this.arcHeight = arcHeight;
        }
    }
}
