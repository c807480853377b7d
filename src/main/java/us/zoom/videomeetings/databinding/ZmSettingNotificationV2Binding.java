/*
 * Holds typed references to the views of the zm_setting_notification_v2 layout, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up 54 child views by ID one after another. It stops at the first
 * absent view and throws a NullPointerException that names it; otherwise it passes all of them,
 * with the root, to the private constructor. The resulting object only stores these references,
 * and getRoot returns the LinearLayout at the top of the hierarchy.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.RoundedPrismLinearLayout;

import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

/**
 * Every instance comes from bind, because the constructor is private and bind is its only caller,
 * so the root and every public field are non-null once an object exists. The class implements
 * ViewBinding, whose single method is met here by getRoot. The fields are final and point at the
 * live views inside the inflated hierarchy, so calls made through them act on those same view
 * objects.
 */
public final class ZmSettingNotificationV2Binding implements ViewBinding {
    /**
     * Found under R.id.btnTurnOnNotification as the first lookup in bind. The field is typed
     * TextView, so a subclass declared in the layout still passes the cast there, while an
     * unrelated view class would throw ClassCastException in bind.
     */
    public final TextView btnTurnOnNotification;
    /**
     * This field and the five after it share the type ZMCheckedTextView, so the constructor takes
     * six same-typed arguments in a row. Their order at the call in bind alone decides which view
     * lands in which field.
     */
    public final ZMCheckedTextView chkAlertSound;
    public final ZMCheckedTextView chkAlertVibrate;
    /**
     * chkDisableInMeeting and panelDisableInMeeting come from separate lookups, the 4th and 28th
     * in bind, so the absence of either one stops binding.
     */
    public final ZMCheckedTextView chkDisableInMeeting;
    public final ZMCheckedTextView chkHideIncomingCallInMeeting;
    public final ZMCheckedTextView chkOthers;
    public final ZMCheckedTextView chkPromotions;
    /**
     * Five ImageView fields start here and are looked up 8th to 12th in bind. As with the checked
     * text views, the call in bind passes them in declaration order, and a swap between two of
     * them would still compile but bind the wrong image.
     */
    public final ImageView imgAllMsg;
    public final ImageView imgNotificationIdle;
    public final ImageView imgNotificationInstant;
    public final ImageView imgNotificationNo;
    public final ImageView imgNotificationPrivate;
    /**
     * Plain LinearLayout, unlike many of its neighbours. The declared type must be the class named
     * in the layout or a supertype of it, or the cast in bind fails.
     */
    public final LinearLayout informationalLayout;
    /**
     * meetingSettingsLayout is bound as a LinearLayout. Changing this field's type needs the
     * matching cast and local variable in bind changed with it.
     */
    public final LinearLayout meetingSettingsLayout;
    /**
     * Read from R.id.new_message_notification_settings, so searching the layout for the field's
     * own spelling will not find the view.
     */
    public final RoundedPrismLinearLayout newMessageNotificationSettings;
    /**
     * Three ZMPrismLinearLayout fields start here. A plain LinearLayout at optionOthers then
     * breaks the run before three more prism layouts.
     */
    public final ZMPrismLinearLayout optionAlertSound;
    public final ZMPrismLinearLayout optionAlertVibrate;
    public final ZMPrismLinearLayout optionHideIncomingCallInMeeting;
    public final LinearLayout optionOthers;
    public final ZMPrismLinearLayout optionPromotions;
    public final ZMPrismLinearLayout optionRingtone;
    /**
     * Bound from R.id.option_upcoming_meeting_reminder, whose spelling differs from the field
     * name.
     */
    public final ZMPrismLinearLayout optionUpcomingMeetingReminder;
    /**
     * panelAlertOptions is the 23rd lookup in bind, and LinearLayout is also the cast used there.
     */
    public final LinearLayout panelAlertOptions;
    /**
     * First of three ZMPrismConstraintLayout fields. Each is declared next to the SubTitle and
     * Title TextViews named after it. In bind each container is looked up just before its SubTitle
     * view and then its Title view.
     */
    public final ZMPrismConstraintLayout panelAllMsg;
    public final TextView panelAllMsgSubTitle;
    public final TextView panelAllMsgTitle;
    /**
     * panelCalls and txtCalls come from separate IDs, looked up 27th and 47th in bind.
     */
    public final ZMPrismLinearLayout panelCalls;
    public final LinearLayout panelDisableInMeeting;
    public final ZMPrismLinearLayout panelExceptionGroups;
    /**
     * panelNoMsg is the second of the three constraint layouts and is looked up 30th.
     */
    public final ZMPrismConstraintLayout panelNoMsg;
    public final TextView panelNoMsgSubTitle;
    public final TextView panelNoMsgTitle;
    /**
     * panelNotificationContacts and txtNotificationContacts come from IDs looked up 33rd and 51st.
     */
    public final ZMPrismLinearLayout panelNotificationContacts;
    public final LinearLayout panelNotificationForLayout;
    /**
     * panelNotificationIdle and panelNotificationInstant are consecutive ZMPrismLinearLayout
     * lookups, 35th and 36th. Because they share a type, a swap between them at the constructor
     * call would not be caught by the compiler.
     */
    public final ZMPrismLinearLayout panelNotificationIdle;
    public final ZMPrismLinearLayout panelNotificationInstant;
    public final ZMPrismLinearLayout panelNotificationKeywords;
    public final LinearLayout panelNotificationOtherSettingsLayout;
    /**
     * panelNotificationWhen is the 39th lookup, just before panelOptions.
     */
    public final LinearLayout panelNotificationWhen;
    /**
     * The only ScrollView field. It is still found by ID like the rest, and bind treats it no
     * differently from any other child.
     */
    public final ScrollView panelOptions;
    /**
     * panelPrivateMsg is the third constraint layout, looked up 41st, with its SubTitle and Title
     * views 42nd and 43rd.
     */
    public final ZMPrismConstraintLayout panelPrivateMsg;
    public final TextView panelPrivateMsgSubTitle;
    public final TextView panelPrivateMsgTitle;
    /**
     * panelTurnOnNotification comes from the 44th lookup, while btnTurnOnNotification is the 1st.
     */
    public final LinearLayout panelTurnOnNotification;
    /**
     * Private and exposed only through getRoot. It is the very view passed to bind, cast to
     * LinearLayout, and it is never looked up by ID.
     */
    private final LinearLayout rootView;
    /**
     * settingsParentLayout is bound by ID like the other fields, whereas the root behind getRoot
     * is taken as given.
     */
    public final LinearLayout settingsParentLayout;
    /**
     * Bound from R.id.topBar as the 46th lookup in bind, so a missing top bar is reported only
     * when all 45 earlier IDs were found.
     */
    public final ZMPrismDefaultTopBar topBar;
    /**
     * txtCalls, txtMeetingReminderSelection and txtNotificationFor are the three ZMPrismTextView
     * fields. The other txt fields are typed TextView or ZMDynTextSizeTextView.
     */
    public final ZMPrismTextView txtCalls;
    /**
     * txtGroupNumber is a plain TextView, found 48th.
     */
    public final TextView txtGroupNumber;
    /**
     * The only ZMDynTextSizeTextView field. The view under R.id.txtHideIncomingCallInMeeting must
     * be of that class or a subclass, since bind casts to it.
     */
    public final ZMDynTextSizeTextView txtHideIncomingCallInMeeting;
    /**
     * Bound from R.id.txt_meeting_reminder_selection, whose spelling differs from the field name.
     */
    public final ZMPrismTextView txtMeetingReminderSelection;
    /**
     * txtNotificationContacts, txtNotificationFor and txtNotificationKeywords are found 51st to
     * 53rd, just before viewBlurSnapshot.
     */
    public final TextView txtNotificationContacts;
    public final ZMPrismTextView txtNotificationFor;
    public final TextView txtNotificationKeywords;
    /**
     * Bound from R.id.view_blurSnapshot, the 54th and last lookup in bind. It and
     * newMessageNotificationSettings are the only two RoundedPrismLinearLayout fields.
     */
    public final RoundedPrismLinearLayout viewBlurSnapshot;

    /**
     * Stores each argument unchanged in the field of the same name. The parameter list mirrors the
     * field declarations except that rootView comes first. Nothing here checks for null, so the
     * non-null guarantee rests entirely on the checks in bind before the call.
     */
    private ZmSettingNotificationV2Binding(LinearLayout rootView, TextView btnTurnOnNotification, ZMCheckedTextView chkAlertSound, ZMCheckedTextView chkAlertVibrate, ZMCheckedTextView chkDisableInMeeting, ZMCheckedTextView chkHideIncomingCallInMeeting, ZMCheckedTextView chkOthers, ZMCheckedTextView chkPromotions, ImageView imgAllMsg, ImageView imgNotificationIdle, ImageView imgNotificationInstant, ImageView imgNotificationNo, ImageView imgNotificationPrivate, LinearLayout informationalLayout, LinearLayout meetingSettingsLayout, RoundedPrismLinearLayout newMessageNotificationSettings, ZMPrismLinearLayout optionAlertSound, ZMPrismLinearLayout optionAlertVibrate, ZMPrismLinearLayout optionHideIncomingCallInMeeting, LinearLayout optionOthers, ZMPrismLinearLayout optionPromotions, ZMPrismLinearLayout optionRingtone, ZMPrismLinearLayout optionUpcomingMeetingReminder, LinearLayout panelAlertOptions, ZMPrismConstraintLayout panelAllMsg, TextView panelAllMsgSubTitle, TextView panelAllMsgTitle, ZMPrismLinearLayout panelCalls, LinearLayout panelDisableInMeeting, ZMPrismLinearLayout panelExceptionGroups, ZMPrismConstraintLayout panelNoMsg, TextView panelNoMsgSubTitle, TextView panelNoMsgTitle, ZMPrismLinearLayout panelNotificationContacts, LinearLayout panelNotificationForLayout, ZMPrismLinearLayout panelNotificationIdle, ZMPrismLinearLayout panelNotificationInstant, ZMPrismLinearLayout panelNotificationKeywords, LinearLayout panelNotificationOtherSettingsLayout, LinearLayout panelNotificationWhen, ScrollView panelOptions, ZMPrismConstraintLayout panelPrivateMsg, TextView panelPrivateMsgSubTitle, TextView panelPrivateMsgTitle, LinearLayout panelTurnOnNotification, LinearLayout settingsParentLayout, ZMPrismDefaultTopBar topBar, ZMPrismTextView txtCalls, TextView txtGroupNumber, ZMDynTextSizeTextView txtHideIncomingCallInMeeting, ZMPrismTextView txtMeetingReminderSelection, TextView txtNotificationContacts, ZMPrismTextView txtNotificationFor, TextView txtNotificationKeywords, RoundedPrismLinearLayout viewBlurSnapshot) {
        // rootView is kept privately, and the 54 assignments after it fill the public fields one
        // for one.
        this.rootView = rootView;
        // The assignments have no side effects, so their order here does not matter. Only the
        // parameter order must agree with the call in bind.
        this.btnTurnOnNotification = btnTurnOnNotification;
        this.chkAlertSound = chkAlertSound;
        this.chkAlertVibrate = chkAlertVibrate;
        this.chkDisableInMeeting = chkDisableInMeeting;
        this.chkHideIncomingCallInMeeting = chkHideIncomingCallInMeeting;
        this.chkOthers = chkOthers;
        this.chkPromotions = chkPromotions;
        this.imgAllMsg = imgAllMsg;
        this.imgNotificationIdle = imgNotificationIdle;
        this.imgNotificationInstant = imgNotificationInstant;
        this.imgNotificationNo = imgNotificationNo;
        this.imgNotificationPrivate = imgNotificationPrivate;
        this.informationalLayout = informationalLayout;
        this.meetingSettingsLayout = meetingSettingsLayout;
        this.newMessageNotificationSettings = newMessageNotificationSettings;
        this.optionAlertSound = optionAlertSound;
        this.optionAlertVibrate = optionAlertVibrate;
        this.optionHideIncomingCallInMeeting = optionHideIncomingCallInMeeting;
        this.optionOthers = optionOthers;
        this.optionPromotions = optionPromotions;
        this.optionRingtone = optionRingtone;
        this.optionUpcomingMeetingReminder = optionUpcomingMeetingReminder;
        this.panelAlertOptions = panelAlertOptions;
        this.panelAllMsg = panelAllMsg;
        this.panelAllMsgSubTitle = panelAllMsgSubTitle;
        this.panelAllMsgTitle = panelAllMsgTitle;
        this.panelCalls = panelCalls;
        this.panelDisableInMeeting = panelDisableInMeeting;
        this.panelExceptionGroups = panelExceptionGroups;
        this.panelNoMsg = panelNoMsg;
        this.panelNoMsgSubTitle = panelNoMsgSubTitle;
        this.panelNoMsgTitle = panelNoMsgTitle;
        this.panelNotificationContacts = panelNotificationContacts;
        this.panelNotificationForLayout = panelNotificationForLayout;
        this.panelNotificationIdle = panelNotificationIdle;
        this.panelNotificationInstant = panelNotificationInstant;
        this.panelNotificationKeywords = panelNotificationKeywords;
        this.panelNotificationOtherSettingsLayout = panelNotificationOtherSettingsLayout;
        this.panelNotificationWhen = panelNotificationWhen;
        this.panelOptions = panelOptions;
        this.panelPrivateMsg = panelPrivateMsg;
        this.panelPrivateMsgSubTitle = panelPrivateMsgSubTitle;
        this.panelPrivateMsgTitle = panelPrivateMsgTitle;
        this.panelTurnOnNotification = panelTurnOnNotification;
        this.settingsParentLayout = settingsParentLayout;
        this.topBar = topBar;
        this.txtCalls = txtCalls;
        this.txtGroupNumber = txtGroupNumber;
        this.txtHideIncomingCallInMeeting = txtHideIncomingCallInMeeting;
        this.txtMeetingReminderSelection = txtMeetingReminderSelection;
        this.txtNotificationContacts = txtNotificationContacts;
        this.txtNotificationFor = txtNotificationFor;
        this.txtNotificationKeywords = txtNotificationKeywords;
        this.viewBlurSnapshot = viewBlurSnapshot;
    }

    /**
     * Meets ViewBinding by returning the stored root. The return type narrows View to
     * LinearLayout, which Java allows for an overriding method, so callers get the LinearLayout
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, then binds. With a null parent, LayoutInflater has
     * nothing to build layout parameters from, so the root's own layout_ attributes take effect
     * only once the caller adds it with parameters of its own.
     */
    public static ZmSettingNotificationV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout under parent and binds the result. parent, when given, supplies layout
     * parameters for the root, and attachToParent decides whether the root is also added to it.
     * When attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException.
     */
    public static ZmSettingNotificationV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root. With true,
        // LayoutInflater would hand back parent instead, and bind would then search and cast the
        // parent.
        View root = inflater.inflate(R.layout.zm_setting_notification_v2, parent, false);
        // The root is added before bind runs. If bind then throws for a missing view, the root is
        // already part of parent's hierarchy.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes to bind, which performs every lookup and null check.
        return bind(root);
    }

    /**
     * Builds the binding from an existing root by finding every child view by ID.
     * ViewBindings.findChildViewById returns null when the root is not a ViewGroup or no view
     * beneath it has the ID, so each result is checked before the next lookup. The checks nest one
     * inside another. Only when all 54 views are found does control reach the constructor call;
     * any null drops out of the nesting to the throw at the end.
     */
    public static ZmSettingNotificationV2Binding bind(View rootView) {
        // id is set to the ID about to be looked up, before each lookup. When the nesting is left
        // early it still holds the ID of the first missing view, which the final throw turns into
        // a resource name.
        int id = R.id.btnTurnOnNotification;
        // First lookup. A null result passes the cast without error, so absence reaches the check
        // below. A view of an unrelated class under this ID throws ClassCastException here
        // instead.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnTurnOnNotification);
        if (textView != null) {
            // Worked case: if btnTurnOnNotification is found but chkAlertSound is not, id stays
            // R.id.chkAlertSound. The remaining 52 lookups are skipped, and the message names
            // chkAlertSound.
            id = R.id.chkAlertSound;
            ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkAlertSound);
            if (zMCheckedTextView != null) {
                id = R.id.chkAlertVibrate;
                ZMCheckedTextView zMCheckedTextView2 = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkAlertVibrate);
                if (zMCheckedTextView2 != null) {
                    id = R.id.chkDisableInMeeting;
                    // 4th lookup. A missing chkDisableInMeeting leaves id at its value, and the
                    // three lookups already done are discarded with the exception.
                    ZMCheckedTextView zMCheckedTextView3 = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkDisableInMeeting);
                    if (zMCheckedTextView3 != null) {
                        id = R.id.chkHideIncomingCallInMeeting;
                        ZMCheckedTextView zMCheckedTextView4 = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkHideIncomingCallInMeeting);
                        if (zMCheckedTextView4 != null) {
                            id = R.id.chkOthers;
                            ZMCheckedTextView zMCheckedTextView5 = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkOthers);
                            if (zMCheckedTextView5 != null) {
                                id = R.id.chkPromotions;
                                // 7th lookup, the last of the six ZMCheckedTextView views. The
                                // locals are numbered only by type, so zMCheckedTextView6 is the
                                // sixth view of that class, not the sixth lookup overall.
                                ZMCheckedTextView zMCheckedTextView6 = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkPromotions);
                                if (zMCheckedTextView6 != null) {
                                    id = R.id.imgAllMsg;
                                    // Five ImageView lookups, 8th to 12th, follow the same
                                    // pattern. Each assignment to id comes before its lookup, and
                                    // that order makes the error name the view that failed rather
                                    // than the one before it.
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAllMsg);
                                    if (imageView != null) {
                                        id = R.id.imgNotificationIdle;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNotificationIdle);
                                        if (imageView2 != null) {
                                            id = R.id.imgNotificationInstant;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNotificationInstant);
                                            if (imageView3 != null) {
                                                id = R.id.imgNotificationNo;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNotificationNo);
                                                if (imageView4 != null) {
                                                    id = R.id.imgNotificationPrivate;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNotificationPrivate);
                                                    if (imageView5 != null) {
                                                        id = R.id.informationalLayout;
                                                        // 13th lookup and the first of ten plain
                                                        // LinearLayout casts, held in linearLayout to
                                                        // linearLayout10. Those numbers count lookups of
                                                        // that type only.
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.informationalLayout);
                                                        if (linearLayout != null) {
                                                            id = R.id.meetingSettingsLayout;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.meetingSettingsLayout);
                                                            if (linearLayout2 != null) {
                                                                // The ID here is new_message_notification_settings,
                                                                // while the value becomes the field
                                                                // newMessageNotificationSettings. Renaming the ID in
                                                                // the layout means changing this assignment and the
                                                                // lookup below together.
                                                                id = R.id.new_message_notification_settings;
                                                                RoundedPrismLinearLayout roundedPrismLinearLayout = (RoundedPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.new_message_notification_settings);
                                                                if (roundedPrismLinearLayout != null) {
                                                                    id = R.id.optionAlertSound;
                                                                    // 16th lookup and the first of twelve
                                                                    // ZMPrismLinearLayout casts in this method, held in
                                                                    // zMPrismLinearLayout to zMPrismLinearLayout12.
                                                                    ZMPrismLinearLayout zMPrismLinearLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionAlertSound);
                                                                    if (zMPrismLinearLayout != null) {
                                                                        id = R.id.optionAlertVibrate;
                                                                        ZMPrismLinearLayout zMPrismLinearLayout2 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionAlertVibrate);
                                                                        if (zMPrismLinearLayout2 != null) {
                                                                            id = R.id.optionHideIncomingCallInMeeting;
                                                                            ZMPrismLinearLayout zMPrismLinearLayout3 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionHideIncomingCallInMeeting);
                                                                            if (zMPrismLinearLayout3 != null) {
                                                                                id = R.id.optionOthers;
                                                                                // 19th lookup. The cast is to plain LinearLayout, so
                                                                                // the layout may declare LinearLayout or any
                                                                                // subclass under R.id.optionOthers.
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionOthers);
                                                                                if (linearLayout3 != null) {
                                                                                    id = R.id.optionPromotions;
                                                                                    ZMPrismLinearLayout zMPrismLinearLayout4 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionPromotions);
                                                                                    if (zMPrismLinearLayout4 != null) {
                                                                                        id = R.id.optionRingtone;
                                                                                        ZMPrismLinearLayout zMPrismLinearLayout5 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionRingtone);
                                                                                        if (zMPrismLinearLayout5 != null) {
                                                                                            // The ID is spelled
                                                                                            // option_upcoming_meeting_reminder, while its field
                                                                                            // is optionUpcomingMeetingReminder.
                                                                                            id = R.id.option_upcoming_meeting_reminder;
                                                                                            ZMPrismLinearLayout zMPrismLinearLayout6 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.option_upcoming_meeting_reminder);
                                                                                            if (zMPrismLinearLayout6 != null) {
                                                                                                id = R.id.panelAlertOptions;
                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelAlertOptions);
                                                                                                if (linearLayout4 != null) {
                                                                                                    id = R.id.panelAllMsg;
                                                                                                    // 24th lookup and the first of three
                                                                                                    // ZMPrismConstraintLayout casts. Each is followed
                                                                                                    // directly by the SubTitle and then the Title lookup
                                                                                                    // named after it.
                                                                                                    ZMPrismConstraintLayout zMPrismConstraintLayout = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panelAllMsg);
                                                                                                    if (zMPrismConstraintLayout != null) {
                                                                                                        id = R.id.panelAllMsgSubTitle;
                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelAllMsgSubTitle);
                                                                                                        if (textView2 != null) {
                                                                                                            id = R.id.panelAllMsgTitle;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelAllMsgTitle);
                                                                                                            if (textView3 != null) {
                                                                                                                id = R.id.panelCalls;
                                                                                                                // 27th lookup. A missing panelCalls is reported only
                                                                                                                // after 26 successful lookups, even if later views
                                                                                                                // such as txtCalls are also absent.
                                                                                                                ZMPrismLinearLayout zMPrismLinearLayout7 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelCalls);
                                                                                                                if (zMPrismLinearLayout7 != null) {
                                                                                                                    id = R.id.panelDisableInMeeting;
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelDisableInMeeting);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        id = R.id.panelExceptionGroups;
                                                                                                                        ZMPrismLinearLayout zMPrismLinearLayout8 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelExceptionGroups);
                                                                                                                        if (zMPrismLinearLayout8 != null) {
                                                                                                                            id = R.id.panelNoMsg;
                                                                                                                            // 30th lookup, the second constraint layout,
                                                                                                                            // followed by panelNoMsgSubTitle and panelNoMsgTitle
                                                                                                                            // as the 31st and 32nd.
                                                                                                                            ZMPrismConstraintLayout zMPrismConstraintLayout2 = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panelNoMsg);
                                                                                                                            if (zMPrismConstraintLayout2 != null) {
                                                                                                                                id = R.id.panelNoMsgSubTitle;
                                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelNoMsgSubTitle);
                                                                                                                                if (textView4 != null) {
                                                                                                                                    id = R.id.panelNoMsgTitle;
                                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelNoMsgTitle);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        id = R.id.panelNotificationContacts;
                                                                                                                                        ZMPrismLinearLayout zMPrismLinearLayout9 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationContacts);
                                                                                                                                        if (zMPrismLinearLayout9 != null) {
                                                                                                                                            id = R.id.panelNotificationForLayout;
                                                                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationForLayout);
                                                                                                                                            if (linearLayout6 != null) {
                                                                                                                                                id = R.id.panelNotificationIdle;
                                                                                                                                                ZMPrismLinearLayout zMPrismLinearLayout10 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationIdle);
                                                                                                                                                if (zMPrismLinearLayout10 != null) {
                                                                                                                                                    id = R.id.panelNotificationInstant;
                                                                                                                                                    // 36th lookup. panelNotificationInstant shares its
                                                                                                                                                    // type with the 35th, panelNotificationIdle, so the
                                                                                                                                                    // two locals must keep their places in the
                                                                                                                                                    // constructor call.
                                                                                                                                                    ZMPrismLinearLayout zMPrismLinearLayout11 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationInstant);
                                                                                                                                                    if (zMPrismLinearLayout11 != null) {
                                                                                                                                                        id = R.id.panelNotificationKeywords;
                                                                                                                                                        ZMPrismLinearLayout zMPrismLinearLayout12 = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationKeywords);
                                                                                                                                                        if (zMPrismLinearLayout12 != null) {
                                                                                                                                                            id = R.id.panelNotificationOtherSettingsLayout;
                                                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationOtherSettingsLayout);
                                                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                                                id = R.id.panelNotificationWhen;
                                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelNotificationWhen);
                                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                                    id = R.id.panelOptions;
                                                                                                                                                                    // 40th lookup, cast to ScrollView. Its absence stops
                                                                                                                                                                    // binding after 39 successful lookups.
                                                                                                                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.panelOptions);
                                                                                                                                                                    if (scrollView != null) {
                                                                                                                                                                        id = R.id.panelPrivateMsg;
                                                                                                                                                                        // 41st lookup, the third constraint layout, followed
                                                                                                                                                                        // by its SubTitle and Title views.
                                                                                                                                                                        ZMPrismConstraintLayout zMPrismConstraintLayout3 = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panelPrivateMsg);
                                                                                                                                                                        if (zMPrismConstraintLayout3 != null) {
                                                                                                                                                                            id = R.id.panelPrivateMsgSubTitle;
                                                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelPrivateMsgSubTitle);
                                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                                id = R.id.panelPrivateMsgTitle;
                                                                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.panelPrivateMsgTitle);
                                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                                    id = R.id.panelTurnOnNotification;
                                                                                                                                                                                    // 44th lookup. panelTurnOnNotification is one of the
                                                                                                                                                                                    // ten plain LinearLayout casts.
                                                                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelTurnOnNotification);
                                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                                        id = R.id.settingsParentLayout;
                                                                                                                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.settingsParentLayout);
                                                                                                                                                                                        if (linearLayout10 != null) {
                                                                                                                                                                                            id = R.id.topBar;
                                                                                                                                                                                            // 46th lookup, the only ZMPrismDefaultTopBar cast.
                                                                                                                                                                                            ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, R.id.topBar);
                                                                                                                                                                                            if (zMPrismDefaultTopBar != null) {
                                                                                                                                                                                                id = R.id.txtCalls;
                                                                                                                                                                                                ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.txtCalls);
                                                                                                                                                                                                if (zMPrismTextView != null) {
                                                                                                                                                                                                    id = R.id.txtGroupNumber;
                                                                                                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtGroupNumber);
                                                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                                                        id = R.id.txtHideIncomingCallInMeeting;
                                                                                                                                                                                                        // 49th lookup. A view under
                                                                                                                                                                                                        // R.id.txtHideIncomingCallInMeeting that is not a
                                                                                                                                                                                                        // ZMDynTextSizeTextView throws ClassCastException
                                                                                                                                                                                                        // here.
                                                                                                                                                                                                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, R.id.txtHideIncomingCallInMeeting);
                                                                                                                                                                                                        if (zMDynTextSizeTextView != null) {
                                                                                                                                                                                                            // The ID is spelled txt_meeting_reminder_selection,
                                                                                                                                                                                                            // while the field is txtMeetingReminderSelection.
                                                                                                                                                                                                            id = R.id.txt_meeting_reminder_selection;
                                                                                                                                                                                                            ZMPrismTextView zMPrismTextView2 = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.txt_meeting_reminder_selection);
                                                                                                                                                                                                            if (zMPrismTextView2 != null) {
                                                                                                                                                                                                                id = R.id.txtNotificationContacts;
                                                                                                                                                                                                                // 51st lookup. txtNotificationContacts is the ninth
                                                                                                                                                                                                                // of ten plain TextView casts, held in textView to
                                                                                                                                                                                                                // textView10.
                                                                                                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNotificationContacts);
                                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                                    id = R.id.txtNotificationFor;
                                                                                                                                                                                                                    ZMPrismTextView zMPrismTextView3 = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.txtNotificationFor);
                                                                                                                                                                                                                    if (zMPrismTextView3 != null) {
                                                                                                                                                                                                                        id = R.id.txtNotificationKeywords;
                                                                                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNotificationKeywords);
                                                                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                                                                            // The ID is spelled view_blurSnapshot, for the field
                                                                                                                                                                                                                            // viewBlurSnapshot. This is the 54th and final
                                                                                                                                                                                                                            // lookup.
                                                                                                                                                                                                                            id = R.id.view_blurSnapshot;
                                                                                                                                                                                                                            RoundedPrismLinearLayout roundedPrismLinearLayout2 = (RoundedPrismLinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_blurSnapshot);
                                                                                                                                                                                                                            if (roundedPrismLinearLayout2 != null) {
                                                                                                                                                                                                                                // Reached only when all 54 lookups returned
                                                                                                                                                                                                                                // non-null. rootView is cast to LinearLayout only
                                                                                                                                                                                                                                // now, so a root of another type throws
                                                                                                                                                                                                                                // ClassCastException after every child was found.
                                                                                                                                                                                                                                // The argument order must follow the constructor's
                                                                                                                                                                                                                                // parameter list exactly. Many neighbours share a
                                                                                                                                                                                                                                // type, for example zMCheckedTextView through
                                                                                                                                                                                                                                // zMCheckedTextView6, so a swap still compiles and
                                                                                                                                                                                                                                // binds the wrong views.
                                                                                                                                                                                                                                ZmSettingNotificationV2Binding zmSettingNotificationV2Binding = new ZmSettingNotificationV2Binding((LinearLayout) rootView, textView, zMCheckedTextView, zMCheckedTextView2, zMCheckedTextView3, zMCheckedTextView4, zMCheckedTextView5, zMCheckedTextView6, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, roundedPrismLinearLayout, zMPrismLinearLayout, zMPrismLinearLayout2, zMPrismLinearLayout3, linearLayout3, zMPrismLinearLayout4, zMPrismLinearLayout5, zMPrismLinearLayout6, linearLayout4, zMPrismConstraintLayout, textView2, textView3, zMPrismLinearLayout7, linearLayout5, zMPrismLinearLayout8, zMPrismConstraintLayout2, textView4, textView5, zMPrismLinearLayout9, linearLayout6, zMPrismLinearLayout10, zMPrismLinearLayout11, zMPrismLinearLayout12, linearLayout7, linearLayout8, scrollView, zMPrismConstraintLayout3, textView6, textView7, linearLayout9, linearLayout10, zMPrismDefaultTopBar, zMPrismTextView, textView8, zMDynTextSizeTextView, zMPrismTextView2, textView9, zMPrismTextView3, textView10, roundedPrismLinearLayout2);
                                                                                                                                                                                                                                // The only successful return. Every other path
                                                                                                                                                                                                                                // through this method ends in the throw below.
                                                                                                                                                                                                                                return zmSettingNotificationV2Binding;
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
        // Reached when any lookup returned null. getResourceName turns the integer ID into its
        // full package:type/entry name, so with a missing chkAlertVibrate the message ends in the
        // name of chkAlertVibrate rather than a bare number. The name is resolved through
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
