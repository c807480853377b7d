/*
 * Binds the views of the R.layout.zm_pbx_sms layout to typed final fields, so callers reach each
 * view through one field instead of repeated findViewById calls. Both inflate overloads inflate
 * that layout and pass the new tree to bind. bind looks up 57 ids one after another beneath the
 * given root, casts each hit to its declared class, and passes all of them, with the root cast to
 * FrameLayout, to the private constructor. The first id that is not found stops the chain and is
 * reported in a NullPointerException, so a binding object exists only when every lookup returned a
 * view. Nothing is cached or shared: each call builds a fresh binding over the tree it is given.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.mm.VoiceRecordView;
import us.zoom.zphone.zpbx.ui.PBXDirectorySearchListView;
import us.zoom.zphone.zpbx.ui.sms.PbxSmsRecyleView;
import us.zoom.zphone.zpbx.ui.sms.SmsScheduledMessageBannerView;

/**
 * Implements the ViewBinding contract, whose single method is getRoot. Every field is final and
 * set once in the constructor, so a binding cannot be re-pointed at another view tree; call bind
 * again on the new tree to get a new binding. The public fields are declared in the same order as
 * the constructor parameters and as the lookups in bind, and that order decides which missing view
 * gets reported first.
 */
public final class ZmPbxSmsBinding implements ViewBinding {
    /**
     * Private so callers go through getRoot. It is the very view bind was called with, cast to
     * FrameLayout, not a child found by id.
     */
    private final FrameLayout rootView;
    /**
     * First id bind looks up. A root that is not a ViewGroup, or has no view with this id beneath
     * it, fails here and the exception names actionsLayout.
     */
    public final LinearLayout actionsLayout;
    public final ProgressBar autoReplyProgressBar;
    /**
     * A ViewStub removes itself from its parent when inflated and is replaced by the inflated
     * layout. This field keeps pointing at the detached stub, so the inflated view must be taken
     * from the stub's inflate() return value or looked up afresh.
     */
    public final ViewStub bannerSpamViewStub;
    /**
     * Follows the same ViewStub rule as bannerSpamViewStub: after inflation this reference no
     * longer sits in the hierarchy.
     */
    public final ViewStub bannerViewStub;
    public final ZMPrismButton btnBack;
    public final ZMPrismButton btnCancel;
    public final ZMPrismButton btnInfo;
    public final ZMPrismButton btnJump;
    public final ZMPrismButton btnPhoneCall;
    /**
     * Typed as ZMPrismEditText even though its name reads like a button. bind casts the found view
     * to that class, so the layout must place this id on a ZMPrismEditText or a subclass, or
     * binding ends in a ClassCastException.
     */
    public final ZMPrismEditText btnSearch;
    public final ConstraintLayout constraintLayoutToolTip;
    public final PBXDirectorySearchListView directoryListView;
    /**
     * Resolved from R.id.et_selected_contact. The field name and the resource id are spelled
     * differently, so search the layout for the snake-case id when changing this view.
     */
    public final EditText etSelectedContact;
    public final Button generalTransferBtn;
    public final IMPresenceStateView imgPresence;
    public final ZMKeyboardDetector keyboardDetector;
    /**
     * Resolved from R.id.layout_auto_reply_content. Like the other snake-case ids in this class,
     * the XML id does not match the field name letter for letter.
     */
    public final RelativeLayout layoutAutoReplyContent;
    /**
     * Resolved from R.id.layout_content, not from an id named layoutContent.
     */
    public final LinearLayout layoutContent;
    public final LinearLayout layoutDisableMsg;
    /**
     * Resolved from R.id.layout_schedule_msg_tips and cast to SmsScheduledMessageBannerView, so
     * the XML element carrying that id must be of that class or a subclass.
     */
    public final SmsScheduledMessageBannerView layoutScheduleMsgTips;
    /**
     * Resolved from R.id.layout_select_contact.
     */
    public final LinearLayout layoutSelectContact;
    /**
     * Resolved from R.id.layout_select_sender_number.
     */
    public final LinearLayout layoutSelectSenderNumber;
    public final FrameLayout panelActions;
    public final LinearLayout panelBottomHint;
    public final LinearLayout panelMsgContextEmptyView;
    public final LinearLayout panelSearch;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMPrismLinearLayout panelTitleCenter;
    public final ZMPrismFrameLayout panelTitleLeft;
    public final ZMPrismLinearLayout panelTitleRight;
    public final VoiceRecordView panelVoiceRcdHint;
    public final LinearLayout panelWarnMsg;
    /**
     * Resolved from R.id.presence_status_sharing_screen_view and cast to ZMPrismTextView.
     */
    public final ZMPrismTextView presenceStatusSharingScreenView;
    public final Button releaseBtn;
    public final ConstraintLayout releaseLayout;
    /**
     * The only field typed as plain View. bind assigns it without a cast, so any view class
     * carrying R.id.releaseLayoutDivider satisfies this lookup.
     */
    public final View releaseLayoutDivider;
    public final Button replyBtn;
    public final ConstraintLayout replyLayout;
    /**
     * Resolved from R.id.rl_tip_session.
     */
    public final RelativeLayout rlTipSession;
    public final PbxSmsRecyleView smsRecyleView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A third ViewStub, with the same rule as the banner stubs: once inflated, the stub leaves the
     * tree and this reference goes stale for layout purposes.
     */
    public final ViewStub tipsViewStub;
    public final Button transferBtn;
    /**
     * Resolved from R.id.tv_auto_reply_content.
     */
    public final TextView tvAutoReplyContent;
    /**
     * Resolved from R.id.tv_sender_number.
     */
    public final TextView tvSenderNumber;
    /**
     * Resolved from R.id.tv_tips_new_session.
     */
    public final TextView tvTipsNewSession;
    public final TextView txtBottomHint;
    public final TextView txtBottomReplyDown;
    public final TextView txtBottomReplyUp;
    public final TextView txtDisableMsg;
    public final TextView txtMarkUnread;
    public final TextView txtMention;
    public final TextView txtMsgContextContentLoading;
    public final TextView txtMsgContextLoadingError;
    public final TextView txtNewMsgMark;
    /**
     * Cast to ZMDynTextSizeTextView rather than a plain TextView; it is the second-to-last lookup
     * in bind.
     */
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Last view bind checks. Only when this lookup also succeeds is the binding object
     * constructed.
     */
    public final TextView txtWarnMsg;

    /**
     * Convenience form for callers that will attach the root themselves. It hands a null parent
     * and false to the three-argument overload, and because attachToParent is false the null
     * parent is never dereferenced.
     */
    public static ZmPbxSmsBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, LayoutInflater has nothing to build layout params against, so the root's
        // layout_* attributes from the XML are not turned into LayoutParams. The caller must
        // supply layout params when adding getRoot() to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, or the addView call
     * below throws a NullPointerException. With a null parent and false it behaves exactly like
     * the one-argument overload.
     */
    public static ZmPbxSmsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout
        // params of the parent's type from the root element's layout_* attributes. The actual add
        // is left to the explicit branch below.
        View root = layoutInflater.inflate(R.layout.zm_pbx_sms, parent, false);
        // The attach happens before bind runs. If bind then throws because a view is missing, the
        // inflated tree is still attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the freshly inflated root, so the returned object's getRoot() is the view just
        // created, whether or not it was attached.
        return bind(root);
    }

    /**
     * Satisfies ViewBinding by returning the stored root. For inflate callers that is the inflated
     * layout root; for direct bind callers it is the view they passed in.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, and only bind calls it, after every argument has passed a non-null test. Arguments
     * are positional and many share a type, such as the TextView and LinearLayout ones, so a
     * swapped pair still compiles but binds views to the wrong fields. To add or remove a view,
     * change the field, this parameter, its assignment and the argument in bind at the same
     * position.
     */
    private ZmPbxSmsBinding(FrameLayout rootView, LinearLayout actionsLayout, ProgressBar autoReplyProgressBar, ViewStub bannerSpamViewStub, ViewStub bannerViewStub, ZMPrismButton btnBack, ZMPrismButton btnCancel, ZMPrismButton btnInfo, ZMPrismButton btnJump, ZMPrismButton btnPhoneCall, ZMPrismEditText btnSearch, ConstraintLayout constraintLayoutToolTip, PBXDirectorySearchListView directoryListView, EditText etSelectedContact, Button generalTransferBtn, IMPresenceStateView imgPresence, ZMKeyboardDetector keyboardDetector, RelativeLayout layoutAutoReplyContent, LinearLayout layoutContent, LinearLayout layoutDisableMsg, SmsScheduledMessageBannerView layoutScheduleMsgTips, LinearLayout layoutSelectContact, LinearLayout layoutSelectSenderNumber, FrameLayout panelActions, LinearLayout panelBottomHint, LinearLayout panelMsgContextEmptyView, LinearLayout panelSearch, ZMIOSStyleTitlebarLayout panelTitleBar, ZMPrismLinearLayout panelTitleCenter, ZMPrismFrameLayout panelTitleLeft, ZMPrismLinearLayout panelTitleRight, VoiceRecordView panelVoiceRcdHint, LinearLayout panelWarnMsg, ZMPrismTextView presenceStatusSharingScreenView, Button releaseBtn, ConstraintLayout releaseLayout, View releaseLayoutDivider, Button replyBtn, ConstraintLayout replyLayout, RelativeLayout rlTipSession, PbxSmsRecyleView smsRecyleView, SwipeRefreshLayout swipeRefreshLayout, ViewStub tipsViewStub, Button transferBtn, TextView tvAutoReplyContent, TextView tvSenderNumber, TextView tvTipsNewSession, TextView txtBottomHint, TextView txtBottomReplyDown, TextView txtBottomReplyUp, TextView txtDisableMsg, TextView txtMarkUnread, TextView txtMention, TextView txtMsgContextContentLoading, TextView txtMsgContextLoadingError, TextView txtNewMsgMark, ZMDynTextSizeTextView txtTitle, TextView txtWarnMsg) {
        // Stored without checks: bind has already cast this argument from the view it was given.
        // The remaining assignments copy references one to one, and nothing here touches the views
        // themselves.
        this.rootView = rootView;
        this.actionsLayout = actionsLayout;
        this.autoReplyProgressBar = autoReplyProgressBar;
        this.bannerSpamViewStub = bannerSpamViewStub;
        this.bannerViewStub = bannerViewStub;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnInfo = btnInfo;
        this.btnJump = btnJump;
        this.btnPhoneCall = btnPhoneCall;
        this.btnSearch = btnSearch;
        this.constraintLayoutToolTip = constraintLayoutToolTip;
        this.directoryListView = directoryListView;
        this.etSelectedContact = etSelectedContact;
        this.generalTransferBtn = generalTransferBtn;
        this.imgPresence = imgPresence;
        this.keyboardDetector = keyboardDetector;
        this.layoutAutoReplyContent = layoutAutoReplyContent;
        this.layoutContent = layoutContent;
        this.layoutDisableMsg = layoutDisableMsg;
        this.layoutScheduleMsgTips = layoutScheduleMsgTips;
        this.layoutSelectContact = layoutSelectContact;
        this.layoutSelectSenderNumber = layoutSelectSenderNumber;
        this.panelActions = panelActions;
        this.panelBottomHint = panelBottomHint;
        this.panelMsgContextEmptyView = panelMsgContextEmptyView;
        this.panelSearch = panelSearch;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleCenter = panelTitleCenter;
        this.panelTitleLeft = panelTitleLeft;
        this.panelTitleRight = panelTitleRight;
        this.panelVoiceRcdHint = panelVoiceRcdHint;
        this.panelWarnMsg = panelWarnMsg;
        this.presenceStatusSharingScreenView = presenceStatusSharingScreenView;
        this.releaseBtn = releaseBtn;
        this.releaseLayout = releaseLayout;
        this.releaseLayoutDivider = releaseLayoutDivider;
        this.replyBtn = replyBtn;
        this.replyLayout = replyLayout;
        this.rlTipSession = rlTipSession;
        this.smsRecyleView = smsRecyleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tipsViewStub = tipsViewStub;
        this.transferBtn = transferBtn;
        this.tvAutoReplyContent = tvAutoReplyContent;
        this.tvSenderNumber = tvSenderNumber;
        this.tvTipsNewSession = tvTipsNewSession;
        this.txtBottomHint = txtBottomHint;
        this.txtBottomReplyDown = txtBottomReplyDown;
        this.txtBottomReplyUp = txtBottomReplyUp;
        this.txtDisableMsg = txtDisableMsg;
        this.txtMarkUnread = txtMarkUnread;
        this.txtMention = txtMention;
        this.txtMsgContextContentLoading = txtMsgContextContentLoading;
        this.txtMsgContextLoadingError = txtMsgContextLoadingError;
        this.txtNewMsgMark = txtNewMsgMark;
        this.txtTitle = txtTitle;
        this.txtWarnMsg = txtWarnMsg;
    }

    /**
     * Builds a binding over an existing tree, which need not come from inflate. Preconditions:
     * every one of the 57 ids must exist beneath view on a view of the declared class, and view
     * itself must be a FrameLayout. The lookups run in field order, and the first missing id stops
     * the chain with a NullPointerException naming that id. The root cast happens only at
     * construction, so a non-FrameLayout root that has every id still fails, but with a
     * ClassCastException.
     */
    public static ZmPbxSmsBinding bind(View view) {
        // One id variable is shared by the whole chain and reassigned just before each lookup.
        // Whatever value it holds when a null check fails is the id that the exception after the
        // nest reports.
        int id = R.id.actionsLayout;
        // ViewBindings.findChildViewById returns null when view is not a ViewGroup. Otherwise it
        // runs findViewById on each direct child in order, so the root itself is never matched,
        // and with duplicate ids the first match in child order wins. A view found with the right
        // id but the wrong class throws ClassCastException here instead of taking the null path.
        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // Each successful check opens the next lookup one level deeper. A null result skips every
        // deeper block and falls through all the closing braces to the throw, so no later lookup
        // runs once one fails.
        if (actionsLayout != null) {
            id = R.id.autoReplyProgressBar;
            ProgressBar autoReplyProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (autoReplyProgressBar != null) {
                // A stub is found here only while it is still uninflated and attached. Rebinding a
                // tree after this stub was inflated succeeds at this id only if some other view
                // below the root carries the same id.
                id = R.id.bannerSpamViewStub;
                ViewStub bannerSpamViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (bannerSpamViewStub != null) {
                    id = R.id.bannerViewStub;
                    ViewStub bannerViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                    if (bannerViewStub != null) {
                        id = R.id.btnBack;
                        ZMPrismButton btnBack = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                        if (btnBack != null) {
                            id = R.id.btnCancel;
                            ZMPrismButton btnCancel = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                            if (btnCancel != null) {
                                // Worked example: btnInfo is the seventh lookup. If the layout
                                // lacks it, the six lookups before it succeed, this one returns
                                // null, and its block is skipped. id still equals R.id.btnInfo
                                // when control reaches the throw, so the message reads "Missing
                                // required view with ID: " followed by the package-qualified
                                // resource name whose entry is btnInfo.
                                id = R.id.btnInfo;
                                ZMPrismButton btnInfo = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                if (btnInfo != null) {
                                    id = R.id.btnJump;
                                    ZMPrismButton btnJump = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                    if (btnJump != null) {
                                        id = R.id.btnPhoneCall;
                                        ZMPrismButton btnPhoneCall = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                        if (btnPhoneCall != null) {
                                            // Cast to ZMPrismEditText even though the id and field
                                            // are named like a button; the layout element must be
                                            // that class or a subclass.
                                            id = R.id.btnSearch;
                                            ZMPrismEditText btnSearch = (ZMPrismEditText) ViewBindings.findChildViewById(view, id);
                                            if (btnSearch != null) {
                                                id = R.id.constraintLayoutToolTip;
                                                ConstraintLayout constraintLayoutToolTip = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayoutToolTip != null) {
                                                    id = R.id.directoryListView;
                                                    // Cast to PBXDirectorySearchListView, a project view
                                                    // class. Changing the XML element to a different
                                                    // list class breaks this cast at bind time rather
                                                    // than at compile time.
                                                    PBXDirectorySearchListView directoryListView = (PBXDirectorySearchListView) ViewBindings.findChildViewById(view, id);
                                                    if (directoryListView != null) {
                                                        // Uses the snake-case resource id
                                                        // et_selected_contact while the local variable and
                                                        // field use camel case; the other lookups with
                                                        // underscores in their ids follow the same split.
                                                        id = R.id.et_selected_contact;
                                                        EditText etSelectedContact = (EditText) ViewBindings.findChildViewById(view, id);
                                                        if (etSelectedContact != null) {
                                                            id = R.id.generalTransferBtn;
                                                            Button generalTransferBtn = (Button) ViewBindings.findChildViewById(view, id);
                                                            if (generalTransferBtn != null) {
                                                                id = R.id.imgPresence;
                                                                // Cast to IMPresenceStateView; as with every cast
                                                                // here, a mismatch throws ClassCastException and
                                                                // skips the missing-view message.
                                                                IMPresenceStateView imgPresence = (IMPresenceStateView) ViewBindings.findChildViewById(view, id);
                                                                if (imgPresence != null) {
                                                                    id = R.id.keyboardDetector;
                                                                    ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
                                                                    if (keyboardDetector != null) {
                                                                        // Resolved from R.id.layout_auto_reply_content,
                                                                        // which feeds the layoutAutoReplyContent field.
                                                                        id = R.id.layout_auto_reply_content;
                                                                        RelativeLayout layoutAutoReplyContent = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (layoutAutoReplyContent != null) {
                                                                            id = R.id.layout_content;
                                                                            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (layoutContent != null) {
                                                                                id = R.id.layoutDisableMsg;
                                                                                LinearLayout layoutDisableMsg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (layoutDisableMsg != null) {
                                                                                    // Cast to SmsScheduledMessageBannerView, so the
                                                                                    // layout must use that class or a subclass for this
                                                                                    // id.
                                                                                    id = R.id.layout_schedule_msg_tips;
                                                                                    SmsScheduledMessageBannerView layoutScheduleMsgTips = (SmsScheduledMessageBannerView) ViewBindings.findChildViewById(view, id);
                                                                                    if (layoutScheduleMsgTips != null) {
                                                                                        id = R.id.layout_select_contact;
                                                                                        LinearLayout layoutSelectContact = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (layoutSelectContact != null) {
                                                                                            id = R.id.layout_select_sender_number;
                                                                                            LinearLayout layoutSelectSenderNumber = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (layoutSelectSenderNumber != null) {
                                                                                                id = R.id.panelActions;
                                                                                                FrameLayout panelActions = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (panelActions != null) {
                                                                                                    id = R.id.panelBottomHint;
                                                                                                    LinearLayout panelBottomHint = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (panelBottomHint != null) {
                                                                                                        id = R.id.panelMsgContextEmptyView;
                                                                                                        LinearLayout panelMsgContextEmptyView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (panelMsgContextEmptyView != null) {
                                                                                                            id = R.id.panelSearch;
                                                                                                            LinearLayout panelSearch = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (panelSearch != null) {
                                                                                                                id = R.id.panelTitleBar;
                                                                                                                // Cast to ZMIOSStyleTitlebarLayout. The three
                                                                                                                // title-panel lookups that follow are separate ids;
                                                                                                                // bind does not check that they sit inside this
                                                                                                                // view, only that they exist somewhere below the
                                                                                                                // root.
                                                                                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (panelTitleBar != null) {
                                                                                                                    id = R.id.panelTitleCenter;
                                                                                                                    ZMPrismLinearLayout panelTitleCenter = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (panelTitleCenter != null) {
                                                                                                                        id = R.id.panelTitleLeft;
                                                                                                                        ZMPrismFrameLayout panelTitleLeft = (ZMPrismFrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (panelTitleLeft != null) {
                                                                                                                            id = R.id.panelTitleRight;
                                                                                                                            ZMPrismLinearLayout panelTitleRight = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (panelTitleRight != null) {
                                                                                                                                id = R.id.panelVoiceRcdHint;
                                                                                                                                // Cast to VoiceRecordView, a messaging view class
                                                                                                                                // bound here like any other child.
                                                                                                                                VoiceRecordView panelVoiceRcdHint = (VoiceRecordView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (panelVoiceRcdHint != null) {
                                                                                                                                    id = R.id.panelWarnMsg;
                                                                                                                                    LinearLayout panelWarnMsg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (panelWarnMsg != null) {
                                                                                                                                        // Resolved from
                                                                                                                                        // R.id.presence_status_sharing_screen_view and cast
                                                                                                                                        // to ZMPrismTextView.
                                                                                                                                        id = R.id.presence_status_sharing_screen_view;
                                                                                                                                        ZMPrismTextView presenceStatusSharingScreenView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (presenceStatusSharingScreenView != null) {
                                                                                                                                            id = R.id.releaseBtn;
                                                                                                                                            Button releaseBtn = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (releaseBtn != null) {
                                                                                                                                                id = R.id.releaseLayout;
                                                                                                                                                ConstraintLayout releaseLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (releaseLayout != null) {
                                                                                                                                                    id = R.id.releaseLayoutDivider;
                                                                                                                                                    // No cast is applied, so any view class carrying
                                                                                                                                                    // this id passes; only its absence can fail this
                                                                                                                                                    // step.
                                                                                                                                                    View releaseLayoutDivider = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (releaseLayoutDivider != null) {
                                                                                                                                                        id = R.id.replyBtn;
                                                                                                                                                        Button replyBtn = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (replyBtn != null) {
                                                                                                                                                            id = R.id.replyLayout;
                                                                                                                                                            ConstraintLayout replyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (replyLayout != null) {
                                                                                                                                                                // Resolved from R.id.rl_tip_session and cast to
                                                                                                                                                                // RelativeLayout.
                                                                                                                                                                id = R.id.rl_tip_session;
                                                                                                                                                                RelativeLayout rlTipSession = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (rlTipSession != null) {
                                                                                                                                                                    id = R.id.smsRecyleView;
                                                                                                                                                                    // Cast to PbxSmsRecyleView, spelled as the class
                                                                                                                                                                    // name stands.
                                                                                                                                                                    PbxSmsRecyleView smsRecyleView = (PbxSmsRecyleView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (smsRecyleView != null) {
                                                                                                                                                                        id = R.id.swipeRefreshLayout;
                                                                                                                                                                        // Cast to SwipeRefreshLayout from the AndroidX
                                                                                                                                                                        // library; the layout must use that class or a
                                                                                                                                                                        // subclass for this id.
                                                                                                                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (swipeRefreshLayout != null) {
                                                                                                                                                                            // Third ViewStub lookup, with the same rule as the
                                                                                                                                                                            // banner stubs: it must still be uninflated and in
                                                                                                                                                                            // the tree when bind runs.
                                                                                                                                                                            id = R.id.tipsViewStub;
                                                                                                                                                                            ViewStub tipsViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (tipsViewStub != null) {
                                                                                                                                                                                id = R.id.transferBtn;
                                                                                                                                                                                Button transferBtn = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (transferBtn != null) {
                                                                                                                                                                                    // Resolved from R.id.tv_auto_reply_content; the ids
                                                                                                                                                                                    // for tvSenderNumber and tvTipsNewSession below
                                                                                                                                                                                    // follow the same snake-case pattern.
                                                                                                                                                                                    id = R.id.tv_auto_reply_content;
                                                                                                                                                                                    TextView tvAutoReplyContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (tvAutoReplyContent != null) {
                                                                                                                                                                                        id = R.id.tv_sender_number;
                                                                                                                                                                                        TextView tvSenderNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (tvSenderNumber != null) {
                                                                                                                                                                                            id = R.id.tv_tips_new_session;
                                                                                                                                                                                            TextView tvTipsNewSession = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (tvTipsNewSession != null) {
                                                                                                                                                                                                id = R.id.txtBottomHint;
                                                                                                                                                                                                TextView txtBottomHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (txtBottomHint != null) {
                                                                                                                                                                                                    id = R.id.txtBottomReplyDown;
                                                                                                                                                                                                    TextView txtBottomReplyDown = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (txtBottomReplyDown != null) {
                                                                                                                                                                                                        id = R.id.txtBottomReplyUp;
                                                                                                                                                                                                        TextView txtBottomReplyUp = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (txtBottomReplyUp != null) {
                                                                                                                                                                                                            id = R.id.txtDisableMsg;
                                                                                                                                                                                                            TextView txtDisableMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (txtDisableMsg != null) {
                                                                                                                                                                                                                id = R.id.txtMarkUnread;
                                                                                                                                                                                                                TextView txtMarkUnread = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (txtMarkUnread != null) {
                                                                                                                                                                                                                    id = R.id.txtMention;
                                                                                                                                                                                                                    TextView txtMention = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (txtMention != null) {
                                                                                                                                                                                                                        id = R.id.txtMsgContextContentLoading;
                                                                                                                                                                                                                        TextView txtMsgContextContentLoading = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (txtMsgContextContentLoading != null) {
                                                                                                                                                                                                                            id = R.id.txtMsgContextLoadingError;
                                                                                                                                                                                                                            TextView txtMsgContextLoadingError = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (txtMsgContextLoadingError != null) {
                                                                                                                                                                                                                                id = R.id.txtNewMsgMark;
                                                                                                                                                                                                                                TextView txtNewMsgMark = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (txtNewMsgMark != null) {
                                                                                                                                                                                                                                    id = R.id.txtTitle;
                                                                                                                                                                                                                                    // Cast to ZMDynTextSizeTextView; a plain TextView
                                                                                                                                                                                                                                    // with this id would fail the cast.
                                                                                                                                                                                                                                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (txtTitle != null) {
                                                                                                                                                                                                                                        // Last lookup of the chain. If it returns null, id
                                                                                                                                                                                                                                        // ends as R.id.txtWarnMsg and the exception names
                                                                                                                                                                                                                                        // that entry even though all 56 earlier views were
                                                                                                                                                                                                                                        // found.
                                                                                                                                                                                                                                        id = R.id.txtWarnMsg;
                                                                                                                                                                                                                                        TextView txtWarnMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (txtWarnMsg != null) {
                                                                                                                                                                                                                                            // Reached only when all 57 lookups returned non-null
                                                                                                                                                                                                                                            // views. The root cast to FrameLayout happens here,
                                                                                                                                                                                                                                            // after every lookup, so a root of another class
                                                                                                                                                                                                                                            // passes every id check before failing. Arguments
                                                                                                                                                                                                                                            // must stay in the constructor's parameter order,
                                                                                                                                                                                                                                            // which matches the field declarations.
                                                                                                                                                                                                                                            return new ZmPbxSmsBinding((FrameLayout) view, actionsLayout, autoReplyProgressBar, bannerSpamViewStub, bannerViewStub, btnBack, btnCancel, btnInfo, btnJump, btnPhoneCall, btnSearch, constraintLayoutToolTip, directoryListView, etSelectedContact, generalTransferBtn, imgPresence, keyboardDetector, layoutAutoReplyContent, layoutContent, layoutDisableMsg, layoutScheduleMsgTips, layoutSelectContact, layoutSelectSenderNumber, panelActions, panelBottomHint, panelMsgContextEmptyView, panelSearch, panelTitleBar, panelTitleCenter, panelTitleLeft, panelTitleRight, panelVoiceRcdHint, panelWarnMsg, presenceStatusSharingScreenView, releaseBtn, releaseLayout, releaseLayoutDivider, replyBtn, replyLayout, rlTipSession, smsRecyleView, swipeRefreshLayout, tipsViewStub, transferBtn, tvAutoReplyContent, tvSenderNumber, tvTipsNewSession, txtBottomHint, txtBottomReplyDown, txtBottomReplyUp, txtDisableMsg, txtMarkUnread, txtMention, txtMsgContextContentLoading, txtMsgContextLoadingError, txtNewMsgMark, txtTitle, txtWarnMsg);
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
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
