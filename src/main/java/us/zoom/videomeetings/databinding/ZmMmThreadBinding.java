/*
 * Binds the views of the zm_mm_thread layout to typed final fields, so callers reach each child
 * view without doing their own id lookups. A caller either calls one of the inflate overloads,
 * which inflate the layout resource and pass the new root to bind, or passes a root it already has
 * straight to bind. bind searches beneath that root for forty-six child ids in a fixed order and
 * casts each view it finds to its declared type. Only when every lookup succeeds does it pass them
 * all to the private constructor. The first absent id ends the chain with a NullPointerException
 * that names it, so an instance never holds a null view. The root itself must be a
 * ZmTrackFrameLayout; it is kept privately and returned by getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.ZmTrackFrameLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ZMScheduledMessageBannerView;
import us.zoom.zmsg.view.threadsview.ThreadsAlertViewGroup;

/**
 * Holds no state beyond the references fixed at construction and performs no work after bind
 * returns. Anything a caller does to these views, such as changing text or visibility or inflating
 * a stub, happens on the view objects themselves, and the binding's fields go on pointing at the
 * same objects.
 */
public final class ZmMmThreadBinding implements ViewBinding {
    /**
     * Every public view field is final and is assigned exactly once, in the constructor, from a
     * lookup that bind has already checked for null. Code that holds an instance can therefore
     * dereference any field without a null check. The views' visibility and contents are still
     * free to change at run time.
     */
    public final ThreadsAlertViewGroup alertViewGroup;
    public final TextView btnCannotChat;
    public final ImageView btnCloseReminder;
    public final Button btnInviteE2EChat;
    /**
     * This ViewStub, and every other ViewStub field here, refers to the stub object itself. Once a
     * stub is inflated it removes itself from its parent and its content takes its place. The
     * field keeps pointing at the detached stub, so a caller must use the view returned by the
     * stub's inflate call to reach that content.
     */
    public final ViewStub channelStub;
    public final ViewStub cmcGuideViewStub;
    public final LinearLayout container;
    public final ImageView icExternal;
    public final ZMKeyboardDetector keyboardDetector;
    public final FrameLayout panelActions;
    /**
     * Typed as plain View, so bind applies no cast for this id, and any view class the layout
     * declares under it is accepted.
     */
    public final View panelActionsSpace;
    public final LinearLayout panelBottomHint;
    public final LinearLayout panelCannotChat;
    public final LinearLayout panelExternalUser;
    public final LinearLayout panelMsgContextEmptyView;
    public final LinearLayout panelPersonalNoteReminder;
    public final LinearLayout panelSearch;
    public final LinearLayout panelWarnMsg;
    /**
     * The only non-public field. It is the view given to bind, not a child found by id, so it
     * takes part in no lookup and is exposed only through getRoot.
     */
    private final ZmTrackFrameLayout rootView;
    public final ConstraintLayout reminderConstraintLayout;
    public final ImageView scheduleTipIcImageview;
    public final ConstraintLayout scheduleTipLayout;
    public final TextView scheduleTipTextview;
    public final ZMScheduledMessageBannerView scheduledMessageBannerView;
    /**
     * Holds a ViewStub, as do subReminder2, subReminderName, subReminderNote and
     * subgroupMMThreadsRecyclerView. None of the views these stubs inflate gets a field in this
     * class.
     */
    public final ViewStub subMMThreadsRecyclerView;
    public final ViewStub subReminder2;
    public final ViewStub subReminderName;
    public final ViewStub subReminderNote;
    public final ViewStub subgroupMMThreadsRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ZMTipLayer tipMoreGroupOpt;
    public final ViewStub tipsViewStub;
    public final TextView txtAnnouncement;
    /**
     * Typed as ZMPrismButton, as are txtMarkUnread, txtMention and txtNewMsgMark. bind's cast
     * therefore requires the layout to declare that class, or a subclass of it, under each of
     * these ids, or bind fails with a ClassCastException.
     */
    public final ZMPrismButton txtBottomHint;
    public final TextView txtCannotChat;
    public final TextView txtDisableMsg;
    public final TextView txtExternalUser;
    public final ZMPrismButton txtMarkUnread;
    public final ZMPrismButton txtMention;
    public final TextView txtMioMsg;
    public final TextView txtMsgContextContentLoading;
    public final TextView txtMsgContextLoadingError;
    public final ZMPrismButton txtNewMsgMark;
    public final TextView txtTyping;
    public final TextView txtTypingName;
    public final TextView txtWarnMsg;
    public final LinearLayout typingLinear;

    /**
     * Passes a null parent and false. The root therefore gets no LayoutParams from a parent, so
     * the layout_ attributes on its root element are not turned into params. The root is also left
     * unattached, and the caller must add it to a hierarchy itself.
     */
    public static ZmMmThreadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent set, viewGroup must be non-null. Otherwise the addView call below throws
     * a NullPointerException after inflation has already taken place.
     */
    public static ZmMmThreadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. This way
        // LayoutInflater still uses viewGroup to build the root's LayoutParams, but returns the
        // inflated root rather than viewGroup. bind needs that root, because it casts the view it
        // receives to ZmTrackFrameLayout. If inflation attached the root here, inflate would
        // return the parent, and that parent would be handed to bind.
        View root = layoutInflater.inflate(R.layout.zm_mm_thread, viewGroup, false);
        if (attachToParent) {
            // Adds the root as the last child of viewGroup, using the LayoutParams set during
            // inflation. This happens before bind runs, so if bind throws afterwards the inflated
            // root stays attached to viewGroup.
            viewGroup.addView(root);
        }
        // Runs the full lookup chain on the freshly inflated root. A layout that lacks any bound
        // id, or declares one under an incompatible class, makes this call throw, even right after
        // a successful inflation.
        return bind(root);
    }

    @Override
    public ZmTrackFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Reachable only through bind, which is why every field is guaranteed non-null. The parameter
     * order must match the argument list in bind exactly. Many parameters share a type, such as
     * TextView, ViewStub, LinearLayout and ZMPrismButton. Swapping two of the same type still
     * compiles but binds each field to the other's view.
     */
    private ZmMmThreadBinding(ZmTrackFrameLayout rootView, ThreadsAlertViewGroup alertViewGroup, TextView btnCannotChat, ImageView btnCloseReminder, Button btnInviteE2EChat, ViewStub channelStub, ViewStub cmcGuideViewStub, LinearLayout container, ImageView icExternal, ZMKeyboardDetector keyboardDetector, FrameLayout panelActions, View panelActionsSpace, LinearLayout panelBottomHint, LinearLayout panelCannotChat, LinearLayout panelExternalUser, LinearLayout panelMsgContextEmptyView, LinearLayout panelPersonalNoteReminder, LinearLayout panelSearch, LinearLayout panelWarnMsg, ConstraintLayout reminderConstraintLayout, ImageView scheduleTipIcImageview, ConstraintLayout scheduleTipLayout, TextView scheduleTipTextview, ZMScheduledMessageBannerView scheduledMessageBannerView, ViewStub subMMThreadsRecyclerView, ViewStub subReminder2, ViewStub subReminderName, ViewStub subReminderNote, ViewStub subgroupMMThreadsRecyclerView, SwipeRefreshLayout swipeRefreshLayout, ZMTipLayer tipMoreGroupOpt, ViewStub tipsViewStub, TextView txtAnnouncement, ZMPrismButton txtBottomHint, TextView txtCannotChat, TextView txtDisableMsg, TextView txtExternalUser, ZMPrismButton txtMarkUnread, ZMPrismButton txtMention, TextView txtMioMsg, TextView txtMsgContextContentLoading, TextView txtMsgContextLoadingError, ZMPrismButton txtNewMsgMark, TextView txtTyping, TextView txtTypingName, TextView txtWarnMsg, LinearLayout typingLinear) {
        this.rootView = rootView;
        this.alertViewGroup = alertViewGroup;
        this.btnCannotChat = btnCannotChat;
        this.btnCloseReminder = btnCloseReminder;
        this.btnInviteE2EChat = btnInviteE2EChat;
        this.channelStub = channelStub;
        this.cmcGuideViewStub = cmcGuideViewStub;
        this.container = container;
        this.icExternal = icExternal;
        this.keyboardDetector = keyboardDetector;
        this.panelActions = panelActions;
        this.panelActionsSpace = panelActionsSpace;
        this.panelBottomHint = panelBottomHint;
        this.panelCannotChat = panelCannotChat;
        this.panelExternalUser = panelExternalUser;
        this.panelMsgContextEmptyView = panelMsgContextEmptyView;
        this.panelPersonalNoteReminder = panelPersonalNoteReminder;
        this.panelSearch = panelSearch;
        this.panelWarnMsg = panelWarnMsg;
        this.reminderConstraintLayout = reminderConstraintLayout;
        this.scheduleTipIcImageview = scheduleTipIcImageview;
        this.scheduleTipLayout = scheduleTipLayout;
        this.scheduleTipTextview = scheduleTipTextview;
        this.scheduledMessageBannerView = scheduledMessageBannerView;
        this.subMMThreadsRecyclerView = subMMThreadsRecyclerView;
        this.subReminder2 = subReminder2;
        this.subReminderName = subReminderName;
        this.subReminderNote = subReminderNote;
        this.subgroupMMThreadsRecyclerView = subgroupMMThreadsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tipMoreGroupOpt = tipMoreGroupOpt;
        this.tipsViewStub = tipsViewStub;
        this.txtAnnouncement = txtAnnouncement;
        this.txtBottomHint = txtBottomHint;
        this.txtCannotChat = txtCannotChat;
        this.txtDisableMsg = txtDisableMsg;
        this.txtExternalUser = txtExternalUser;
        this.txtMarkUnread = txtMarkUnread;
        this.txtMention = txtMention;
        this.txtMioMsg = txtMioMsg;
        this.txtMsgContextContentLoading = txtMsgContextContentLoading;
        this.txtMsgContextLoadingError = txtMsgContextLoadingError;
        this.txtNewMsgMark = txtNewMsgMark;
        this.txtTyping = txtTyping;
        this.txtTypingName = txtTypingName;
        this.txtWarnMsg = txtWarnMsg;
        this.typingLinear = typingLinear;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    public static ZmMmThreadBinding bind(View view) {
        // viewId is reassigned just before each lookup. When the chain stops, it therefore still
        // holds the id whose lookup returned null, and the final throw reports that id.
        int viewId = R.id.alertViewGroup;
        // ViewBindings.findChildViewById walks the root's children and searches each child's
        // subtree. A match can sit at any depth below the root, but the root itself is never
        // matched. The cast runs before the null check: if a view exists under this id but has
        // another class, bind fails with a ClassCastException rather than the missing-view
        // message.
        ThreadsAlertViewGroup alertViewGroup = (ThreadsAlertViewGroup) ViewBindings.findChildViewById(view, viewId);
        // Each successful lookup guards the next one. As soon as one returns null, every remaining
        // lookup is skipped and control falls through all the closing braces to the throw. Only
        // one missing id is ever reported, even if several are absent.
        if (alertViewGroup != null) {
            viewId = R.id.btnCannotChat;
            TextView btnCannotChat = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (btnCannotChat != null) {
                viewId = R.id.btnCloseReminder;
                ImageView btnCloseReminder = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (btnCloseReminder != null) {
                    viewId = R.id.btnInviteE2EChat;
                    Button btnInviteE2EChat = (Button) ViewBindings.findChildViewById(view, viewId);
                    if (btnInviteE2EChat != null) {
                        viewId = R.id.channelStub;
                        // Stub ids resolve only while the stub is still in the hierarchy. If bind
                        // is called on a root where this stub has already been inflated, the id no
                        // longer leads to a ViewStub, and bind either reports it missing or fails
                        // on the cast.
                        ViewStub channelStub = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                        if (channelStub != null) {
                            viewId = R.id.cmcGuideViewStub;
                            ViewStub cmcGuideViewStub = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                            if (cmcGuideViewStub != null) {
                                viewId = R.id.container;
                                // The container field is a LinearLayout. A change of the layout's
                                // container element to another group type would show up here as a
                                // ClassCastException at bind time, not at compile time.
                                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                if (container != null) {
                                    viewId = R.id.icExternal;
                                    ImageView icExternal = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (icExternal != null) {
                                        viewId = R.id.keyboardDetector;
                                        // ZMKeyboardDetector and the other app-specific types
                                        // below are matched purely through the cast. bind does
                                        // nothing beyond finding the instance; any behaviour it
                                        // has comes from the view class and whoever uses the
                                        // field.
                                        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, viewId);
                                        if (keyboardDetector != null) {
                                            viewId = R.id.panelActions;
                                            FrameLayout panelActions = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                            if (panelActions != null) {
                                                viewId = R.id.panelActionsSpace;
                                                // The one lookup with no cast, matching the plain
                                                // View type of its field. Any view found under this
                                                // id passes.
                                                View panelActionsSpace = ViewBindings.findChildViewById(view, viewId);
                                                if (panelActionsSpace != null) {
                                                    viewId = R.id.panelBottomHint;
                                                    LinearLayout panelBottomHint = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                    if (panelBottomHint != null) {
                                                        viewId = R.id.panelCannotChat;
                                                        LinearLayout panelCannotChat = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                        if (panelCannotChat != null) {
                                                            viewId = R.id.panelExternalUser;
                                                            LinearLayout panelExternalUser = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                            if (panelExternalUser != null) {
                                                                viewId = R.id.panelMsgContextEmptyView;
                                                                // The lookups follow the order of the constructor's
                                                                // parameters. That order decides which id is
                                                                // reported when several are absent. For example, if
                                                                // panelMsgContextEmptyView and txtTyping are both
                                                                // missing, the message names
                                                                // panelMsgContextEmptyView, because it is checked
                                                                // earlier and the chain never reaches txtTyping.
                                                                LinearLayout panelMsgContextEmptyView = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                if (panelMsgContextEmptyView != null) {
                                                                    viewId = R.id.panelPersonalNoteReminder;
                                                                    LinearLayout panelPersonalNoteReminder = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                    if (panelPersonalNoteReminder != null) {
                                                                        viewId = R.id.panelSearch;
                                                                        LinearLayout panelSearch = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                        if (panelSearch != null) {
                                                                            viewId = R.id.panelWarnMsg;
                                                                            LinearLayout panelWarnMsg = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                            if (panelWarnMsg != null) {
                                                                                viewId = R.id.reminderConstraintLayout;
                                                                                ConstraintLayout reminderConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                if (reminderConstraintLayout != null) {
                                                                                    // These R.id names use underscores while the fields
                                                                                    // use camelCase. Which view a field receives is
                                                                                    // fixed only by the R.id constant passed to each
                                                                                    // lookup, not by the field's name, so renaming a
                                                                                    // field or its id must keep the two in step by hand.
                                                                                    viewId = R.id.schedule_tip_ic_imageview;
                                                                                    ImageView scheduleTipIcImageview = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (scheduleTipIcImageview != null) {
                                                                                        viewId = R.id.schedule_tip_layout;
                                                                                        ConstraintLayout scheduleTipLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                        if (scheduleTipLayout != null) {
                                                                                            viewId = R.id.schedule_tip_textview;
                                                                                            TextView scheduleTipTextview = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (scheduleTipTextview != null) {
                                                                                                viewId = R.id.scheduled_message_banner_view;
                                                                                                // The banner is looked up and held like any other
                                                                                                // child. No listener or state is set on it here or
                                                                                                // on any other found view, so configuration is left
                                                                                                // to whoever holds the binding.
                                                                                                ZMScheduledMessageBannerView scheduledMessageBannerView = (ZMScheduledMessageBannerView) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (scheduledMessageBannerView != null) {
                                                                                                    viewId = R.id.subMMThreadsRecyclerView;
                                                                                                    // Another stub lookup. What this stub inflates is
                                                                                                    // never searched for, so ids inside its inflated
                                                                                                    // layout are outside this binding's checks and can
                                                                                                    // be absent without bind failing.
                                                                                                    ViewStub subMMThreadsRecyclerView = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (subMMThreadsRecyclerView != null) {
                                                                                                        viewId = R.id.subReminder2;
                                                                                                        ViewStub subReminder2 = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (subReminder2 != null) {
                                                                                                            viewId = R.id.subReminderName;
                                                                                                            ViewStub subReminderName = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (subReminderName != null) {
                                                                                                                viewId = R.id.subReminderNote;
                                                                                                                ViewStub subReminderNote = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                if (subReminderNote != null) {
                                                                                                                    viewId = R.id.subgroupMMThreadsRecyclerView;
                                                                                                                    ViewStub subgroupMMThreadsRecyclerView = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                    if (subgroupMMThreadsRecyclerView != null) {
                                                                                                                        viewId = R.id.swipeRefreshLayout;
                                                                                                                        // A SwipeRefreshLayout found here may contain other
                                                                                                                        // bound views. The search runs through the whole
                                                                                                                        // subtree, so such nesting does not affect the
                                                                                                                        // lookup, and the fields record nothing about which
                                                                                                                        // view contains which.
                                                                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                        if (swipeRefreshLayout != null) {
                                                                                                                            viewId = R.id.tipMoreGroupOpt;
                                                                                                                            ZMTipLayer tipMoreGroupOpt = (ZMTipLayer) ViewBindings.findChildViewById(view, viewId);
                                                                                                                            if (tipMoreGroupOpt != null) {
                                                                                                                                viewId = R.id.tipsViewStub;
                                                                                                                                ViewStub tipsViewStub = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                if (tipsViewStub != null) {
                                                                                                                                    viewId = R.id.txtAnnouncement;
                                                                                                                                    TextView txtAnnouncement = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                    if (txtAnnouncement != null) {
                                                                                                                                        viewId = R.id.txtBottomHint;
                                                                                                                                        // The first of the ZMPrismButton casts. The layout
                                                                                                                                        // must declare that class or a subclass under this
                                                                                                                                        // id.
                                                                                                                                        ZMPrismButton txtBottomHint = (ZMPrismButton) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                        if (txtBottomHint != null) {
                                                                                                                                            viewId = R.id.txtCannotChat;
                                                                                                                                            TextView txtCannotChat = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                            if (txtCannotChat != null) {
                                                                                                                                                viewId = R.id.txtDisableMsg;
                                                                                                                                                TextView txtDisableMsg = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                if (txtDisableMsg != null) {
                                                                                                                                                    viewId = R.id.txtExternalUser;
                                                                                                                                                    TextView txtExternalUser = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                    if (txtExternalUser != null) {
                                                                                                                                                        viewId = R.id.txtMarkUnread;
                                                                                                                                                        ZMPrismButton txtMarkUnread = (ZMPrismButton) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                        if (txtMarkUnread != null) {
                                                                                                                                                            viewId = R.id.txtMention;
                                                                                                                                                            ZMPrismButton txtMention = (ZMPrismButton) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                            if (txtMention != null) {
                                                                                                                                                                viewId = R.id.txtMioMsg;
                                                                                                                                                                TextView txtMioMsg = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                if (txtMioMsg != null) {
                                                                                                                                                                    viewId = R.id.txtMsgContextContentLoading;
                                                                                                                                                                    TextView txtMsgContextContentLoading = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                    if (txtMsgContextContentLoading != null) {
                                                                                                                                                                        viewId = R.id.txtMsgContextLoadingError;
                                                                                                                                                                        TextView txtMsgContextLoadingError = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                        if (txtMsgContextLoadingError != null) {
                                                                                                                                                                            viewId = R.id.txtNewMsgMark;
                                                                                                                                                                            // Like the other txt ids bound as ZMPrismButton,
                                                                                                                                                                            // this must be a ZMPrismButton in the layout, even
                                                                                                                                                                            // though most txt fields are plain TextViews.
                                                                                                                                                                            ZMPrismButton txtNewMsgMark = (ZMPrismButton) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                            if (txtNewMsgMark != null) {
                                                                                                                                                                                viewId = R.id.txtTyping;
                                                                                                                                                                                TextView txtTyping = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                if (txtTyping != null) {
                                                                                                                                                                                    viewId = R.id.txtTypingName;
                                                                                                                                                                                    TextView txtTypingName = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                    if (txtTypingName != null) {
                                                                                                                                                                                        viewId = R.id.txtWarnMsg;
                                                                                                                                                                                        TextView txtWarnMsg = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                        if (txtWarnMsg != null) {
                                                                                                                                                                                            viewId = R.id.typingLinear;
                                                                                                                                                                                            // The last of the forty-six lookups. Only when it
                                                                                                                                                                                            // also succeeds does control reach the constructor
                                                                                                                                                                                            // call, so any new bound id must be inserted as one
                                                                                                                                                                                            // more nested step together with a matching field
                                                                                                                                                                                            // and constructor parameter.
                                                                                                                                                                                            LinearLayout typingLinear = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                                            if (typingLinear != null) {
                                                                                                                                                                                                // Casts the root itself to ZmTrackFrameLayout only
                                                                                                                                                                                                // after every child has been found. A root of
                                                                                                                                                                                                // another class therefore fails with a
                                                                                                                                                                                                // ClassCastException, not with the missing-view
                                                                                                                                                                                                // message. The arguments are listed in the
                                                                                                                                                                                                // constructor's own parameter order.
                                                                                                                                                                                                return new ZmMmThreadBinding((ZmTrackFrameLayout) view, alertViewGroup, btnCannotChat, btnCloseReminder, btnInviteE2EChat, channelStub, cmcGuideViewStub, container, icExternal, keyboardDetector, panelActions, panelActionsSpace, panelBottomHint, panelCannotChat, panelExternalUser, panelMsgContextEmptyView, panelPersonalNoteReminder, panelSearch, panelWarnMsg, reminderConstraintLayout, scheduleTipIcImageview, scheduleTipLayout, scheduleTipTextview, scheduledMessageBannerView, subMMThreadsRecyclerView, subReminder2, subReminderName, subReminderNote, subgroupMMThreadsRecyclerView, swipeRefreshLayout, tipMoreGroupOpt, tipsViewStub, txtAnnouncement, txtBottomHint, txtCannotChat, txtDisableMsg, txtExternalUser, txtMarkUnread, txtMention, txtMioMsg, txtMsgContextContentLoading, txtMsgContextLoadingError, txtNewMsgMark, txtTyping, txtTypingName, txtWarnMsg, typingLinear);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // name of the form package:type/entry for the message. For example, if every lookup up to
        // txtTyping succeeds and txtTypingName is absent, viewId was last set to
        // R.id.txtTypingName, and that entry name ends the message. Because the failure is a plain
        // NullPointerException, a caller that wants to recover must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
