/*
 * Hosts the home feed: a RecyclerView of feed items, driven by a FeedViewModel's LiveData, plus an
 * error banner for organizations with H2G errors. bindFeed wires the adapter and starts observing;
 * displayFeedItems renders only after setReadyForDisplay(true) and once neither the model nor the
 * remote-proxies person is still loading. Scrolling is measured as a collapse value from 0 to 1
 * over the band between the expanded and collapsed offsets. When a user scroll stops partway, the
 * list snaps to item 0 or item 1 depending on the last scroll direction. Feed cells report menu,
 * deep-link and offer-response events back here, and most of these are forwarded to the bound
 * FeedListener.
 */
package com.brivitra.patientengagement.homepage.itemfeed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.component.HappyTogetherOrgPopupComponentAPI;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.H2GErrorBannerView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.homepage.FeedCell;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.ContainerViewHolder;
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.FastPassFeedCell;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedViewModel;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.RespondToOfferResponse;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.Subject;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FastPassFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.UpcomingVisitFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedView extends FrameLayout implements FeedViewModel.FeedObserver, H2GErrorBannerView.BannerListener, FastPassFeedItem.IFeedCellPostResponseListener, FeedCell {
    public enum ScrollDirection {
        UP, DOWN
    }
    /**
     * Only the constructors' initViews assigns the view, adapter and layout manager fields, so
     * they are non-null for the view's whole life.
     */
    private RecyclerView recyclerView;
    private FeedAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Direction of the last onScrolled call, or the direction implied by an offset change;
     * scrollToEdgeByDirection reads it to choose a snap target.
     */
    private ScrollDirection scrollDirection;
    /**
     * True while a scroll started by this class is running; the idle handler skips snapping in
     * that case, and a user drag sets it back to false.
     */
    private boolean isProgrammaticScroll;

    private H2GErrorBannerView h2gErrorBanner;
    /**
     * Gates rendering: displayFeedItems returns before touching the adapter while this is false,
     * and setFullyExpandedOffset only caches its value.
     */
    private boolean readyForDisplay;

    /**
     * Both offsets are in pixels, and their difference is the scroll distance that takes the
     * collapse value from 0 to 1.
     */
    private int fullyCollapsedOffset;
    private int fullyExpandedOffset;

    //Cached pendingFullyExpandedOffset to set after readyForDisplay is true.
    private int pendingFullyExpandedOffset;

    private UserContext userContext;
    private FeedListener feedListener;
    private FeedViewModel liveModel;
    /**
     * Set by performItemAction so that the next onScrolled call scrolls to the top instead of
     * running the normal direction and banner update.
     */
    private boolean isPendingPostScroll = false;

    public FeedViewModel getLiveModel() {
        return liveModel;
    }
    public boolean getReadyForDisplay() { return readyForDisplay; }

    /**
     * Receives focus requests, collapse-value changes and the FeedCell menu and deep-link events
     * that FeedView forwards.
     */
    public interface FeedListener extends FeedCell {
        void onFocusRequested(FeedView feedView);
        void onCollapseValueChanged(float collapseValue);
    }

    /**
     * Ready-made listener: reload items invalidate the whole feed through the home page component,
     * and every other action becomes a deep link for the given person.
     */
    public static class DefaultFeedListener implements FeedListener {
        @Override
        public void onCollapseValueChanged(float collapseValue) {
            //Override if needed.
        }

        /**
         * Does nothing when no home page component is registered.
         */
        private void notifyFeedInvalidated(Context context) {
            IHomePageComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
            if (component != null) {
                component.notifyFeedInvalidated(context);
            }
        }

        @Override
        public void onFocusRequested(FeedView feedView) {
            // Moves accessibility focus to the whole feed, for example after TalkBack users change
            // or dismiss items.
            feedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        @Override
        public void onMenuAction(Context context, Person person, MenuFeature menuFeature) {
            // A reload item needs no person, so the null person passed from handleOfferResponse's
            // reload path still reaches the feed invalidation here.
            if(menuFeature instanceof FeedActionButtonsControl.ReloadItem) {
                notifyFeedInvalidated(context);
            } else {
                onDeepLinkAction(context, person, menuFeature.getLaunchUri(), null);
            }
        }

        @Override
        public void onDeepLinkAction(Context context, Person person, final String action, final String inviteId) {
            // Does nothing without both a person and a registered deep link component, so other
            // menu actions with a null person are dropped.
            DeepLinkComponentAPI deepLinkComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
            if(person != null && deepLinkComponentAPI != null) {
                Map<DeepLinkParam, String> extraParams = new HashMap<>();
                extraParams.put(DeepLinkParam.WprId, person.getIdentifier());
                // The invite id is added as the remote organization only when it has
                // non-whitespace text.
                if(!StringUtils2.isNullOrWhiteSpace(inviteId)) {
                    extraParams.put(DeepLinkParam.RemoteOrgId, inviteId);
                }
                Set<DeepLinkOption> options = new HashSet<>();
                options.add(DeepLinkOption.SwitchPersonContext);

                // The app-review link is matched ignoring the URI scheme. It shows a warning
                // dialog first and runs the deep link only when OK is pressed; if the application
                // component is missing, nothing happens at all.
                if(StringUtils2.schemeInsensitiveCompare(action, DeepLinkFeatureIdentifier.MOBILE_APP_REVIEW.getFeatureString(), true)) {
                    ApplicationComponent applicationAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                    if(applicationAPI != null) {
                        String message = context.getResources().getString(R.string.wp_app_review_warning_message_p1,
                                context.getResources().getString(R.string.wp_app_review_android_store_name)) + "\n\n" +
                                context.getResources().getString(R.string.wp_app_review_warning_message_p2, applicationAPI.getAppDisplayName(context)) + "\n\n" +
                                context.getResources().getString(R.string.wp_app_review_warning_message_p3);
                        AlertUtil.AlertFragment alertFragment = AlertUtil.makeAlertFragment(context, (IPETheme)null, context.getResources().getString(R.string.wp_core_generic_warning), message, false);
                        alertFragment.addOKButton(context, (dialog, which) -> deepLinkComponentAPI.execute(context, action, extraParams, options));
                        // The context is cast to AppCompatActivity to get its fragment manager, so
                        // this branch needs an activity context.
                        alertFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), null);
                    }

                } else {
                    deepLinkComponentAPI.execute(context, action, extraParams, options);
                }
            }
        }

    }

    public FeedView(Context context) {
        super(context);
        initViews();
    }

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the feed layout into this frame, sets up the hidden H2G banner with this view as
     * its listener, attaches the adapter, and installs the scroll listener that drives snapping,
     * banner offsets and collapse notifications.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        FrameLayout feed = (FrameLayout)inflater.inflate(R.layout.wp_hmp_feed, null);
        addView(feed, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        h2gErrorBanner = feed.findViewById(R.id.wp_hmp_h2g_banner);
        // The tag lets this banner be found by tag from elsewhere in the view tree.
        h2gErrorBanner.setTag("ACCESSIBILITY_H2G_ERROR_BANNER");
        h2gErrorBanner.setBannerText(getResources().getString(R.string.wp_home_feed_h2g_toast_error));
        h2gErrorBanner.setListener(this);
        setH2GErrorBannerVisibility(false);

        recyclerView = feed.findViewById(R.id.wp_home_recycler_view);
        // The adapter gets this view three times: once for each role it plays for the adapter.
        adapter = new FeedAdapter(this, this, this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle after a user fling or drag triggers an animated snap to the nearest edge.
                // Programmatic scrolls are left where they stop, so a snap cannot chain into
                // another snap.
                switch(newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if(!isProgrammaticScroll) {
                            scrollToEdgeByDirection(true);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isProgrammaticScroll = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                // The first scroll after performItemAction is consumed here: if the first item is
                // still visible, the list scrolls fully to the top, and direction, banner and
                // collapse updates are skipped for that call.
                if (isPendingPostScroll) {
                    scrollToTopIfCollapsed();
                    isPendingPostScroll = false;
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means content moved up under the finger, recorded as UP; zero or negative
                // counts as DOWN.
                scrollDirection = dy > 0 ? FeedView.ScrollDirection.UP : FeedView.ScrollDirection.DOWN;
                Handler handler = new Handler(Looper.getMainLooper());
                // The banner offset is recomputed in a posted task on the main thread rather than
                // inside the scroll callback itself.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateBannerOffset();
                    }
                });
                notifyCollapseValueChanged();
            }
        });
    }

    /**
     * Must run before setReadyForDisplay has any effect, because that method checks for a bound
     * model. The feed is observed with this view as the observer, tied to the given lifecycle
     * owner. A non-empty cached value is passed to displayFeedItems at once, which still draws
     * nothing until the view is ready for display.
     */
    public void bindFeed(LifecycleOwner feedStatusListener,
                         final UserContext userContext,
                         int fullyCollapsedOffsetInPixels,
                         int fullyExpandedOffsetInPixels,
                         FeedViewModel feedViewModel,
                         FeedListener feedListener) {

        this.fullyCollapsedOffset = fullyCollapsedOffsetInPixels;
        this.fullyExpandedOffset = fullyExpandedOffsetInPixels;
        // The adapter takes the expanded offset first, then the collapsed one.
        adapter.setOffsets(fullyExpandedOffset, fullyCollapsedOffset);
        this.userContext = userContext;
        this.feedListener = feedListener;
        adapter.setUserContext(userContext);
        adapter.setFeedCell((FeedCell)this);
        adapter.setPostResponseListener((FastPassFeedItem.IFeedCellPostResponseListener)this);
        liveModel = feedViewModel;
        LiveData<List<Subject>> liveData = liveModel.getFeedLiveData(getContext(), this.userContext);
        liveData.observe(feedStatusListener, this);
        if (liveData.getValue() != null && liveData.getValue().size() > 0){
            displayFeedItems(liveData.getValue());
        }

    }

    @Override
    public void onFeedUpdated(List<Subject> subjects, FeedItem feedItem) {
        onFeedItemChanged(subjects, feedItem);
    }

    public void updateH2GErrorBanner(boolean shouldShowErrorBanner) {
        // Shows the banner only when the caller asks for it, the model has at least one H2G error
        // organization, and the user has not dismissed it.
        setH2GErrorBannerVisibility(shouldShowErrorBanner && null != liveModel.getH2GErrorOrganizations() && !liveModel.getH2GErrorOrganizations().isEmpty() && !liveModel.isH2GErrorBannerDismissed());
    }

    /**
     * Scrolls to the top whenever the collapse value is below 1, which happens only while item 0
     * is still the first visible item.
     */
    public void scrollToTopIfCollapsed() {
        float currentOffset = getCalculatedCollapseValue();
        if (currentOffset < 1.0f) {
            scrollToTop();
        }
    }
    @Override
    public void onChanged(List<Subject> feedItems) {
        displayFeedItems(feedItems);
    }
    @Override
    public void handlePostResponse(Object responseType, final AbstractFeedItem item) {
        if (item instanceof FastPassFeedItem && responseType instanceof RespondToOfferResponse) {
            handleOfferResponse((FastPassFeedItem) item, (RespondToOfferResponse) responseType);
        }
    }

    @Override
    public void handlePostFailure(AbstractFeedItem item) {
        if (item instanceof FastPassFeedItem) {
            ToastUtil.makeText(getContext(), R.string.wp_home_feed_unspecified_error, Toast.LENGTH_LONG).show();
            int itemPosition = adapter.getPositionOfItem(item);
            View cellRootView = layoutManager.findViewByPosition(itemPosition);
            if(cellRootView!=null) {
                // The FastPass cell is expected to be the first child of the row's content
                // container.
                ViewGroup feedContainer = cellRootView.findViewById(R.id.wp_feed_item_content);
                if (feedContainer.getChildCount()>0){
                    View cellView = feedContainer.getChildAt(0);
                    if (cellView instanceof FastPassFeedCell) {
                        ((FastPassFeedCell)cellView).hideLoading();
                    }
                }
            }
            if (itemPosition != -1) {
                adapter.notifyItemChanged(itemPosition);
            }
        }
    }

    /**
     * Returns early when the item is no longer in the adapter. A successful decline runs the
     * model's default action on the item. A successful accept unhides the item and removes the
     * visit it replaces. A failure on a still-active offer unhides it so it can be retried, and
     * any other failure reloads the whole feed.
     */
    public final void handleOfferResponse(final FastPassFeedItem item, RespondToOfferResponse offerResponse) {
        int itemPosition = adapter.getPositionOfItem(item);
        if (itemPosition == -1) {
            return;
        }
        if (offerResponse.getResponseStatus() == RespondToOfferResponse.ResponseStatus.SUCCESS) {
            if (offerResponse.getRequestType() == FastPassFeedItem.RequestType.DECLINE) {
                liveModel.performItemAction(item, null);
            } else if (offerResponse.getRequestType() == FastPassFeedItem.RequestType.ACCEPT) {
                item.setHidden(false);
                int position = adapter.getPositionOfItem(item);
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                }
                // The appointment id on the offer says which existing visit was rescheduled. The
                // first UpcomingVisitFeedItem in the cached feed with an equal CSN gets the
                // model's default action, and the flag stops both loops after that match.
                if (offerResponse.getResponseStatus() == RespondToOfferResponse.ResponseStatus.SUCCESS && !StringUtils2.isNullOrWhiteSpace(item.getExistingAppointmentCsn())) {
                    LiveData<List<Subject>> liveData = liveModel.getFeedLiveData(getContext(), userContext);
                    FeedItem itemToBeRemoved = null;
                    if (liveData.getValue() != null) {
                        for (Subject subject : liveData.getValue()) {
                            boolean breakOuterForLoop = false;
                            for (FeedItem feedItem : subject.getFeedItems()) {
                                if (feedItem instanceof UpcomingVisitFeedItem) {
                                    UpcomingVisitFeedItem upcomingVisitFeedItem = (UpcomingVisitFeedItem)feedItem;
                                    if (upcomingVisitFeedItem.getCsn() != null && upcomingVisitFeedItem.getCsn().equals(item.getExistingAppointmentCsn())) {
                                        itemToBeRemoved = feedItem;
                                        breakOuterForLoop = true;
                                        break;
                                    }
                                }
                            }
                            if (breakOuterForLoop) {
                                break;
                            }
                        }
                    }
                    if (itemToBeRemoved != null) {
                        liveModel.performItemAction(itemToBeRemoved, null);
                    }
                }
            }
        } else if (item.getOfferStatus() == FastPassFeedItem.OfferStatus.ACTIVE){
            item.setHidden(false);
            int position = adapter.getPositionOfItem(item);
            if (position != -1) {
                adapter.notifyItemChanged(position);
            }
        } else {
            // Goes through the feed listener; with DefaultFeedListener, a ReloadItem invalidates
            // the feed.
            onMenuAction(getContext(), null, new FeedActionButtonsControl.ReloadItem());
        }

        //Additional toast
        String responseMessage = offerResponse.getMessage();
        // A message from the server is always shown. Without one, a generic error appears only for
        // statuses other than SUCCESS and FAILURE.
        if (!StringUtils2.isNullOrWhiteSpace(responseMessage)) {
            ToastUtil.makeText(getContext(), responseMessage, Toast.LENGTH_LONG).show();
        } else if(offerResponse.getResponseStatus() != RespondToOfferResponse.ResponseStatus.FAILURE && offerResponse.getResponseStatus() != RespondToOfferResponse.ResponseStatus.SUCCESS) {
            ToastUtil.makeText(getContext(), R.string.wp_home_feed_unspecified_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * While item 0 is visible, animates item 1 to the top of the list so the header is scrolled
     * out. The banner offset is first set to 3000 dp in pixels; the next updateBannerOffset call
     * recomputes it.
     */
    public void scrollBelowBanner() {
        if (getCalculatedCollapseValue() < 1.0f) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(1);
            // Marking the scroll as programmatic stops the idle handler from snapping again when
            // this animation ends.
            isProgrammaticScroll = true;
            adapter.setBannerOffset((int)DrawableUtil.convertDPtoPX(getContext(),3000), recyclerView);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Animates item 0 to the top; it is marked programmatic so the idle state that follows does
     * not snap.
     */
    public void scrollToTop() {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        isProgrammaticScroll = true;
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Runs a chain of gates in order. If the model is loading, the adapter shows a spinner. If the
     * remote-proxies person is loading, the spinner is shown and the model is flagged. If that
     * person failed, an error card is shown. The loading flag is cleared before the
     * readyForDisplay check, so the flag drops even when nothing is drawn.
     */
    public void displayFeedItems(List<Subject> feedItems) {
        if (liveModel.getLoadingStatus() == LiveModel.LoadingStatus.LOADING) {
            adapter.setLoading(true);
            return;
        }

        IAuthenticationComponentAPI.FeatureLoadStatus remoteProxyLoadingStatus =
                liveModel.getRemoteProxiesPerson() != null ? liveModel.getRemoteProxiesPerson().getFeatureLoadStatus() : IAuthenticationComponentAPI.FeatureLoadStatus.UNKNOWN;

        if (remoteProxyLoadingStatus == IAuthenticationComponentAPI.FeatureLoadStatus.LOADING) {
            showLoading();
            return;
        } else if (remoteProxyLoadingStatus == IAuthenticationComponentAPI.FeatureLoadStatus.FAILED) {
            showRemoteProxiesError(liveModel.getRemoteProxiesPerson());
            return;
        }

        liveModel.setRemoteProxiesLoading(false);

        if (!readyForDisplay) {
            return;
        }

        // A null list keeps the adapter's current items, but the banner update and scroll to top
        // still happen.
        if (feedItems != null) {
            adapter.setFeedItems(getContext(), feedItems, liveModel.getRemoteProxiesPerson());
        }

        if (liveModel.getH2GErrorOrganizations() != null && liveModel.getH2GErrorOrganizations().size() > 0 && !liveModel.isH2GErrorBannerDismissed()) {
            setH2GErrorBannerVisibility(true);
            // The banner is moved out of this view into the nearest FrameLayout ancestor with id
            // wp_top_level, keeping its layout params, so it is drawn at the top level instead of
            // inside the feed. If no such ancestor exists, it stays where it is.
            FrameLayout topLevelFrameLayout = findTopLevelFrameLayout(this);
            if (topLevelFrameLayout != null) {
                FrameLayout.LayoutParams params = (LayoutParams) h2gErrorBanner.getLayoutParams();
                ((ViewGroup) h2gErrorBanner.getParent()).removeView(h2gErrorBanner);
                topLevelFrameLayout.addView(h2gErrorBanner, params);
            }
            String errorMessage = "";
            if(liveModel.getH2GErrorOrganizations().size() > 0) {
                errorMessage = liveModel.getH2GErrorOrganizations().get(0).getOrganizationName();
            }
            h2gErrorBanner.setBannerText(getResources().getString(R.string.wp_home_feed_h2g_toast_error));
        } else {
            setH2GErrorBannerVisibility(false);
        }
        // Each successful display resets the list to the top.
        scrollToTop();
    }

    public void onFeedItemChanged(List<Subject> oldFeed, FeedItem feedItem) {
        // Only when the adapter reports the item was updated and TalkBack is on does the list go
        // back to the top and accessibility focus move to the feed.
        if (adapter.updateItem(oldFeed, feedItem) && AccessibilityUtil.isTalkBackEnabled(getContext())) {
            scrollToTop();
            feedListener.onFocusRequested(this);
        }
    }

    /**
     * Arms isPendingPostScroll before asking the model to act, so the first scroll that follows
     * returns the list to the top.
     */
    public void performItemAction(FeedItem itemToPerformActionOn, String actionName) {
        isPendingPostScroll = true;
        liveModel.performItemAction(itemToPerformActionOn, actionName);
    }

    /**
     * Both FeedCell callbacks are forwarded to the bound listener; they are dropped if bindFeed
     * has not run yet.
     */
    @Override
    public void onMenuAction(Context context, Person selectedPerson, MenuFeature selectedLink) {
        if(feedListener != null) {
            feedListener.onMenuAction(context, selectedPerson, selectedLink);
        }
    }

    @Override
    public void onDeepLinkAction(Context context, Person selectedPerson, String action, String inviteId) {
        if(feedListener != null) {
            feedListener.onDeepLinkAction(context, selectedPerson, action, inviteId);
        }
    }

    @Override
    public void onDismissH2GErrorBanner() {
        setH2GErrorBannerVisibility(false);
        liveModel.setH2GErrorBannerDismissed(true);
        if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
            scrollToTop();
            feedListener.onFocusRequested(this);
        }
    }

    @Override
    public void onSelectedH2GErrorBanner() {
        // The plural title uses the error-organization count; the popup comes from the registered
        // component and is shown only when the context is an AppCompatActivity.
        String title = getResources().getQuantityString(R.plurals.wp_home_feed_h2g_error_title, liveModel.getH2GErrorOrganizations().size());
        DialogFragment popup =
            ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.HappyTogetherOrgPopup, HappyTogetherOrgPopupComponentAPI.class)
                .getH2gErrorPopup(liveModel.getH2GErrorOrganizations(), title, false);
        FragmentManager fragmentManager = null;
        if (getContext() instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity)getContext()).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            popup.show(fragmentManager, "h2g_error");
        }
    }

    public void clearAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Unlike setFullyExpandedOffset, this only stores the value: the adapter is not told and no
     * snap happens.
     */
    public void setFullyCollapsedOffset(int fullyCollapsedOffset) {
        this.fullyCollapsedOffset = fullyCollapsedOffset;
    }

    /**
     * Before the view is ready, the value is cached and applied by setReadyForDisplay. After that,
     * a changed value is passed to the adapter, and the list jumps without animation to the edge
     * that fits the change. Example: expanded 400 becoming 600 is treated as DOWN, so the list
     * snaps to item 1 only if the collapse value is above 0.8.
     */
    public void setFullyExpandedOffset(int fullyExpandedOffset) {
        if (!readyForDisplay) {
            this.pendingFullyExpandedOffset = fullyExpandedOffset;
            return;
        }
        if (this.fullyExpandedOffset != fullyExpandedOffset && null != adapter) {
            ScrollDirection  currentScrollDirection = fullyExpandedOffset > this.fullyExpandedOffset ? ScrollDirection.DOWN : ScrollDirection.UP;
            this.fullyExpandedOffset = fullyExpandedOffset;
            adapter.setOffsets(fullyExpandedOffset, fullyCollapsedOffset);
                this.scrollDirection = currentScrollDirection;
                scrollToEdgeByDirection(false);
        }
    }
    /**
     * Acts only on a real change and only after bindFeed has set the model. A cached expanded
     * offset above 0 is applied first, after the flag is set so it is not cached again. The
     * current feed is then displayed if it is non-empty.
     */
    public void setReadyForDisplay(boolean readyForDisplay) {
        if (this.readyForDisplay != readyForDisplay && null != this.liveModel) {
            this.readyForDisplay = readyForDisplay;
            if (pendingFullyExpandedOffset > 0) {
                setFullyExpandedOffset(pendingFullyExpandedOffset);
            }
            LiveData<List<Subject>> liveData = liveModel.getFeedLiveData(getContext(), userContext);
            if (null != liveData && null != liveData.getValue() && liveData.getValue().size() > 0) {
                displayFeedItems(liveData.getValue());
            }
        }
    }

    /**
     * Returns 1 (collapsed) once item 0 has scrolled off. Otherwise it divides the RecyclerView
     * scroll offset by expanded minus collapsed and clamps the result to 0..1. Example: expanded
     * 600, collapsed 200, offset 100 gives 100 / 400 = 0.25. Equal offsets give 0.
     */
    private float getCalculatedCollapseValue(){
        float collapseValue = 1.0f;
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            float offSetProportion = 0.0f;
            if (getOffsetDelta() != 0) {
                offSetProportion = recyclerView.computeVerticalScrollOffset() / (float) getOffsetDelta();
            }
            if (offSetProportion < 0.0f) {
                collapseValue = 0.0f;
            } else if (offSetProportion > 1.0f) {
                collapseValue = 1.0f;
            } else {
                collapseValue = offSetProportion;
            }
        }
        return collapseValue;
    }

    private int getOffsetDelta(){
        int offsetDelta = fullyExpandedOffset - fullyCollapsedOffset;
        return offsetDelta;
    }

    /**
     * Follows getRootView until a view is its own root, and returns that view.
     */
    private View findRootView(View view){
        if (view.getRootView() != null && view.getRootView() != view){
            return findRootView(view.getRootView());
        } else {
            return view;
        }
    }

    /**
     * Values from 0.5 (exclusive) up to 1 (exclusive) scroll below the banner; 0.5 or less scrolls
     * to the top. At exactly 1 the list is left alone.
     */
    public void snapToNearestEdge(){
        float currentOffset = getCalculatedCollapseValue();
        if (currentOffset < 1.0f && currentOffset > 0.5) {
            scrollBelowBanner();
        } else if (currentOffset <= 0.5) {
            scrollToTop();
        }
    }

    /**
     * Walks up through ViewGroup parents to the first FrameLayout with id wp_top_level. A match by
     * id that is not a FrameLayout is passed over and the walk continues. It returns null when the
     * chain ends or reaches a parent that is not a ViewGroup.
     */
    public static FrameLayout findTopLevelFrameLayout(ViewGroup child) {
        if (null != child && null != child.getParent() && child.getParent() instanceof ViewGroup) {
            int topLevelViewTag = R.id.wp_top_level;
            if (((ViewGroup) child.getParent()).getId() == topLevelViewTag && child.getParent() instanceof FrameLayout) {
                return (FrameLayout) child.getParent();
            } else {
                return findTopLevelFrameLayout((ViewGroup) child.getParent());
            }
        }
        return null;
    }

    /**
     * Does nothing once fully collapsed. Scrolling UP past 0.2, or DOWN past 0.8, snaps to item 1;
     * anything else snaps to item 0. Example: UP at 0.3 goes to item 1, and DOWN at 0.5 goes back
     * to item 0. The snap is animated from the idle handler and instant from
     * setFullyExpandedOffset.
     */
    private void scrollToEdgeByDirection(boolean shouldSmoothScroll) {
        float offSetProportion = getCalculatedCollapseValue();
        if(offSetProportion< 1.0f) {
            // magic_numbers are only to perform a "ride over" scroll when the scroll is already over a threshold specified by bannerHeightProportion.
            float bannerHeightProportion = 0.2f;
            if (scrollDirection == ScrollDirection.UP && offSetProportion > bannerHeightProportion || (scrollDirection == ScrollDirection.DOWN && offSetProportion > 1.0f - bannerHeightProportion)) {
                if (shouldSmoothScroll) {
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        public int getVerticalSnapPreference() {
                            return LinearSmoothScroller.SNAP_TO_START;
                        }

                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // calculateSpeedPerPixel returns milliseconds per pixel, so doubling
                            // it makes the snap run at half the default speed.
                            return super.calculateSpeedPerPixel(displayMetrics) * 2;
                        }
                    };
                    smoothScroller.setTargetPosition(1);
                    layoutManager.startSmoothScroll(smoothScroller);
                } else {
                    layoutManager.scrollToPosition(1);
                }
            } else {
                if (shouldSmoothScroll) {
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        public int getVerticalSnapPreference() {
                            return LinearSmoothScroller.SNAP_TO_START;
                        }

                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return super.calculateSpeedPerPixel(displayMetrics) * 2;
                        }
                    };
                    smoothScroller.setTargetPosition(0);
                    layoutManager.startSmoothScroll(smoothScroller);
                } else {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Acts only near the top of a short feed: item 0 or 1 is first visible and the last visible
     * item is within two of the end. It adds up the content heights of the bound rows from
     * position 2 up to the second-to-last one, and takes that sum and the collapsed offset off the
     * view height. Example: height 1000, collapsed 200, content 500 gives 300. Otherwise the
     * offset is 0.
     */
    private void updateBannerOffset(){
        int bannerOffset = 0;
        int feedViewHeight = getMeasuredHeight();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition == 0 || firstVisibleItemPosition == 1) {
            if (lastVisibleItemPosition >= adapter.getItemCount()-2) {
                for (int i = 2; i < adapter.getItemCount() - 1; i++) {
                    // Rows that are not bound right now return null and add nothing to the sum.
                    RecyclerView.ViewHolder itemView = recyclerView.findViewHolderForAdapterPosition(i);
                    if (null != itemView && itemView instanceof ContainerViewHolder) {
                        if (((ContainerViewHolder) itemView).getContentView() != null) {
                            bannerOffset += ((ContainerViewHolder) itemView).getContentView().getMeasuredHeight();
                        }
                    }
                }
                bannerOffset = feedViewHeight - fullyCollapsedOffset - bannerOffset;
            }
        }
        adapter.setBannerOffset(bannerOffset, recyclerView);
    }

    /**
     * While visible, accessibility traversal puts the banner after the view tagged
     * ACCESSIBILITY_QUICKLINK_LAST_ITEM, searched from the outermost root; while gone, that
     * ordering is cleared.
     */
    private void setH2GErrorBannerVisibility(boolean isShowing) {
        if (isShowing) {
            h2gErrorBanner.setVisibility(View.VISIBLE);
            ViewCompat.setAccessibilityDelegate(h2gErrorBanner, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(findRootView(h2gErrorBanner).findViewWithTag("ACCESSIBILITY_QUICKLINK_LAST_ITEM"));
                }
            });
        } else {
            h2gErrorBanner.setVisibility(View.GONE);
            ViewCompat.setAccessibilityDelegate(h2gErrorBanner, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(null);
                }
            });
        }
    }

    /**
     * The model's remote-proxies loading flag stays set until displayFeedItems runs with a loaded
     * or failed person.
     */
    private void showLoading(){
        adapter.setLoading(true);
        liveModel.setRemoteProxiesLoading(true);
    }

    /**
     * The card title includes the person's nickname, and clearing the model flag ends the loading
     * state.
     */
    private void showRemoteProxiesError(Person person) {
        String errorHeader = getResources().getString(R.string.wp_home_remote_proxies_feature_error_card_title, person.getNickname());
        adapter.showErrorCard(errorHeader);
        liveModel.setRemoteProxiesLoading(false);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Sends the current 0..1 collapse value to the listener; onScrolled calls it on every normal
     * scroll.
     */
    public void notifyCollapseValueChanged() {
        if(feedListener != null) {
            feedListener.onCollapseValueChanged(getCalculatedCollapseValue());
        }
    }
}
