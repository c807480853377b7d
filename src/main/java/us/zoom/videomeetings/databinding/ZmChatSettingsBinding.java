/*
 * Binds the child views of the R.layout.zm_chat_settings layout to typed, final references, so
 * callers reach each one without their own lookups. Callers either inflate the layout through one
 * of the two inflate overloads, which pass the new root to bind, or call bind directly on a view
 * tree that already exists. bind looks up 84 child ids in a fixed order, stops at the first one
 * that is absent and throws NullPointerException naming it, and otherwise hands every view to the
 * private constructor. The root must be a LinearLayout, and getRoot returns it. All fields are
 * final and there are no setters, so one binding stays tied to one view tree for its whole life.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Holds one final reference for each bound child plus the root. Instances come only from bind,
 * which both inflate overloads also call, because the constructor is private. The class implements
 * ViewBinding, so code written against that interface can take it and call getRoot.
 */
public final class ZmChatSettingsBinding implements ViewBinding {
    /**
     * Set by the first lookup in bind, so a tree lacking R.id.alertOptionTitle fails before any
     * other id is tried, and the exception names this id.
     */
    @NonNull
    public final TextView alertOptionTitle;
    /**
     * Second lookup. bind reaches it only after alertOptionTitle has been found, and a miss here
     * leaves the remaining 82 ids unchecked.
     */
    @NonNull
    public final TextView btnTurnOnNotification;
    /**
     * Third lookup, and the first of 13 fields typed ZMCheckedTextView. The view found is cast to
     * that type, so an id placed on a different view class throws ClassCastException instead of
     * the missing-view error.
     */
    @NonNull
    public final ZMCheckedTextView chkAlertSound;
    /**
     * Fourth in the chain. If it is absent, the exception names R.id.chkAlertVibrate and the 80
     * later ids are never looked up, so a second missing view only shows up once this one is
     * present.
     */
    @NonNull
    public final ZMCheckedTextView chkAlertVibrate;
    /**
     * Fifth lookup, cast to ZMCheckedTextView. bind refers to the id as R.id.chkCallAlertSound, so
     * renaming the id in the layout also means renaming that reference in bind.
     */
    @NonNull
    public final ZMCheckedTextView chkCallAlertSound;
    /**
     * Sixth in the chain. A null result here ends bind with the exception and leaves 78 ids
     * unchecked.
     */
    @NonNull
    public final ZMCheckedTextView chkCallAlertVibrate;
    /**
     * Seventh lookup, named as it stands after R.id.chkCmcUnreadCount. Like every field here it is
     * public and final, so callers read the view directly and cannot replace it.
     */
    @NonNull
    public final ZMCheckedTextView chkCmcUnreadCount;
    /**
     * Eighth lookup. The constructor stores the reference itself, so this field points at the same
     * view object the tree holds, and changes made through it appear in that tree.
     */
    @NonNull
    public final ZMCheckedTextView chkDisableInMeeting;
    /**
     * Ninth lookup. Worked case: if this view is absent, id still holds R.id.chkDropMode when
     * control falls out of the nested ifs, so the message names it and lookups 10 to 84 never run.
     */
    @NonNull
    public final ZMCheckedTextView chkDropMode;
    /**
     * Tenth lookup. The digit in the name is taken as it stands from R.id.chkNotification4Follow,
     * and a tree without that id makes bind throw at this step.
     */
    @NonNull
    public final ZMCheckedTextView chkNotification4Follow;
    /**
     * Eleventh lookup, cast to ZMCheckedTextView. Each id whose name contains ReadReceipt is
     * checked on its own, so any single one being absent aborts bind.
     */
    @NonNull
    public final ZMCheckedTextView chkReadReceipt;
    /**
     * Twelfth lookup. bind treats no view as optional, so this one must exist in whatever tree is
     * passed to bind, or no binding is returned.
     */
    @NonNull
    public final ZMCheckedTextView chkShowLinkPreviewDetail;
    /**
     * Thirteenth lookup. The search starts below the root view: findChildViewById checks the
     * root's children and their subtrees, not the root itself.
     */
    @NonNull
    public final ZMCheckedTextView chkShowMessagePreviewDetail;
    /**
     * Fourteenth lookup, one of the 13 ZMCheckedTextView fields. If it fails, 70 ids are left
     * unchecked.
     */
    @NonNull
    public final ZMCheckedTextView chkUnreadAtTop;
    /**
     * Fifteenth lookup and the last ZMCheckedTextView in the chain. After it the lookups move on
     * to plain TextView and ImageView references.
     */
    @NonNull
    public final ZMCheckedTextView chkUnreadCount;
    /**
     * Sixteenth lookup, typed as the platform TextView. The cast accepts any TextView subclass
     * found under the id.
     */
    @NonNull
    public final TextView descReadReceipt;
    /**
     * Seventeenth lookup and the first of seven ImageView fields, which fill positions 17 to 23 of
     * the chain back to back.
     */
    @NonNull
    public final ImageView imgAllMsg;
    /**
     * Eighteenth lookup. A missing R.id.imgNotificationIdle leaves 66 later ids unchecked.
     */
    @NonNull
    public final ImageView imgNotificationIdle;
    /**
     * Nineteenth lookup, cast to ImageView, so a tree that puts this id on a non-image view throws
     * ClassCastException during bind.
     */
    @NonNull
    public final ImageView imgNotificationInstant;
    /**
     * Twentieth lookup. Like every other field it is non-null once bind returns, because bind
     * never builds the binding while any lookup result is null.
     */
    @NonNull
    public final ImageView imgNotificationNo;
    /**
     * Twenty-first lookup. The view is bound whether or not it is visible, since bind checks only
     * that the id exists.
     */
    @NonNull
    public final ImageView imgNotificationPrivate;
    /**
     * Twenty-second lookup. If two views in the tree share this id, the lookup returns the first
     * one the search meets, and only that one is bound here.
     */
    @NonNull
    public final ImageView imgStartEnd;
    /**
     * Twenty-third lookup and the last ImageView. If it fails, 61 ids are left unchecked.
     */
    @NonNull
    public final ImageView imgStartFirst;
    /**
     * Twenty-fourth lookup. Its resource id is R.id.message_notification_settings, so the field
     * name is the camel-case form of a snake-case id, and searching the layout for the field name
     * alone will not find it.
     */
    @NonNull
    public final LinearLayout messageNotificationSettings;
    /**
     * Twenty-fifth lookup. It is typed TextView, so callers can set its text without a cast.
     */
    @NonNull
    public final TextView messageTranslationTitle;
    /**
     * Twenty-sixth lookup and the first of seven LinearLayout fields whose names start with
     * option, at positions 26 to 32.
     */
    @NonNull
    public final LinearLayout optionAlertSound;
    /**
     * Twenty-seventh lookup. A miss names R.id.optionAlertVibrate and skips the remaining 57 ids.
     */
    @NonNull
    public final LinearLayout optionAlertVibrate;
    /**
     * Twenty-eighth lookup, cast to LinearLayout. R.id values carry no type, so a tree that swaps
     * this container for another ViewGroup class fails with ClassCastException at run time, not at
     * compile time.
     */
    @NonNull
    public final LinearLayout optionCallAlertSound;
    /**
     * Twenty-ninth lookup. The constructor stores the reference unchanged, and the field is final,
     * so it is never reassigned.
     */
    @NonNull
    public final LinearLayout optionCallAlertVibrate;
    /**
     * Thirtieth lookup. Like the other option fields it is required, so a tree without
     * R.id.optionReadReceipt cannot be bound at all.
     */
    @NonNull
    public final LinearLayout optionReadReceipt;
    /**
     * Thirty-first lookup. If it is absent, the 53 later ids are never checked.
     */
    @NonNull
    public final LinearLayout optionShowLinkPreviewDetail;
    /**
     * Thirty-second lookup, the last of the option containers. The next lookup starts the run of
     * fields whose names begin with panel.
     */
    @NonNull
    public final LinearLayout optionShowMessagePreviewDetail;
    /**
     * Thirty-third lookup and the first of ten fields typed ZMSettingsCategory. The cast fails
     * with ClassCastException if the view carrying this id has another class.
     */
    @NonNull
    public final ZMSettingsCategory panelAlertOptions;
    /**
     * Thirty-fourth lookup and the first of four ConstraintLayout fields. Its title and subtitle
     * TextViews are looked up separately, at positions 35 and 36.
     */
    @NonNull
    public final ConstraintLayout panelAllMsg;
    /**
     * Thirty-fifth lookup. If it is absent, 49 ids are left unchecked.
     */
    @NonNull
    public final TextView panelAllMsgSubTitle;
    /**
     * Thirty-sixth lookup. It comes after panelAllMsgSubTitle in the chain, so a tree missing both
     * reports panelAllMsgSubTitle.
     */
    @NonNull
    public final TextView panelAllMsgTitle;
    /**
     * Thirty-seventh lookup, a LinearLayout, named as it stands after R.id.panelCmcUnread.
     */
    @NonNull
    public final LinearLayout panelCmcUnread;
    /**
     * Thirty-eighth lookup. If it fails, bind ends with 46 ids still unchecked.
     */
    @NonNull
    public final LinearLayout panelDisableInMeeting;
    /**
     * Thirty-ninth lookup. This container, chkDropMode and txtDropMode are separate required ids,
     * each checked at its own place in the chain: 39, 9 and 70.
     */
    @NonNull
    public final LinearLayout panelDropMode;
    /**
     * Fortieth lookup, cast to LinearLayout, so the view holding R.id.panelExceptionGroups must be
     * that class or a subclass of it.
     */
    @NonNull
    public final LinearLayout panelExceptionGroups;
    /**
     * Forty-first lookup, typed ZMSettingsCategory. It is a different id from
     * message_notification_settings at position 24, which bind casts to LinearLayout.
     */
    @NonNull
    public final ZMSettingsCategory panelMessageNotificationSettings;
    /**
     * Forty-second lookup, the second ConstraintLayout. Its subtitle and title TextViews follow at
     * 43 and 44.
     */
    @NonNull
    public final ConstraintLayout panelNoMsg;
    /**
     * Forty-third lookup. A missing view leaves 41 ids unchecked.
     */
    @NonNull
    public final TextView panelNoMsgSubTitle;
    /**
     * Forty-fourth lookup. It refers to the same object that sits in the view tree, so text set
     * through it shows up in that tree directly.
     */
    @NonNull
    public final TextView panelNoMsgTitle;
    /**
     * Forty-fifth lookup, a LinearLayout. The ZMCheckedTextView chkNotification4Follow, whose name
     * matches it, was already required at position 10.
     */
    @NonNull
    public final LinearLayout panelNotification4Follow;
    /**
     * Forty-sixth lookup. If it is absent, the exception names R.id.panelNotificationContacts and
     * 38 ids go unchecked.
     */
    @NonNull
    public final LinearLayout panelNotificationContacts;
    /**
     * Forty-seventh lookup, typed ZMSettingsCategory. The TextView txtNotificationFor is a
     * separate id, required later at position 74.
     */
    @NonNull
    public final ZMSettingsCategory panelNotificationFor;
    /**
     * Forty-eighth lookup, a LinearLayout. bind checks only that it is present and has that class,
     * not what it contains.
     */
    @NonNull
    public final LinearLayout panelNotificationIdle;
    /**
     * Forty-ninth lookup. If it fails, 35 later ids are left unchecked.
     */
    @NonNull
    public final LinearLayout panelNotificationInstant;
    /**
     * Fiftieth lookup. Reaching it proves the previous 49 ids were all found, because each lookup
     * sits inside the success branch of the one before.
     */
    @NonNull
    public final LinearLayout panelNotificationKeywords;
    /**
     * Fifty-first lookup, one of the ten ZMSettingsCategory fields. If it is absent, 33 ids go
     * unchecked.
     */
    @NonNull
    public final ZMSettingsCategory panelNotificationOtherSettings;
    /**
     * Fifty-second lookup, a ZMSettingsCategory. txtNotificationWhen, required at position 76, is
     * a separate TextView.
     */
    @NonNull
    public final ZMSettingsCategory panelNotificationWhen;
    /**
     * Fifty-third lookup and the only ScrollView field. bind finds it by searching below the root,
     * not by its position in the tree, so moving it within the tree does not break binding.
     */
    @NonNull
    public final ScrollView panelOptions;
    /**
     * Fifty-fourth lookup, the third ConstraintLayout. Its subtitle and title follow at 55 and 56.
     */
    @NonNull
    public final ConstraintLayout panelPrivateMsg;
    /**
     * Fifty-fifth lookup. A miss leaves 29 ids unchecked.
     */
    @NonNull
    public final TextView panelPrivateMsgSubTitle;
    /**
     * Fifty-sixth lookup, cast to TextView like the other title and subtitle fields.
     */
    @NonNull
    public final TextView panelPrivateMsgTitle;
    /**
     * Fifty-seventh lookup, a ZMSettingsCategory. Together with chkReadReceipt, descReadReceipt,
     * optionReadReceipt and readReceiptSetting, it is one of five required ids with ReadReceipt in
     * their names.
     */
    @NonNull
    public final ZMSettingsCategory panelReadReceipt;
    /**
     * Fifty-eighth lookup. The ImageView imgStartEnd at position 22 is a separate required id.
     */
    @NonNull
    public final LinearLayout panelStartEnd;
    /**
     * Fifty-ninth lookup, placed after panelStartEnd in the chain. A miss leaves 25 ids unchecked.
     */
    @NonNull
    public final LinearLayout panelStartFirst;
    /**
     * Sixtieth lookup, the fourth and last ConstraintLayout. The TextViews
     * txtSelectedTargetLanguage, txtTargetLanguageSubTitle and txtTargetLanguageTitle are required
     * later, at positions 77 to 79.
     */
    @NonNull
    public final ConstraintLayout panelTargetLanguage;
    /**
     * Sixty-first lookup, typed ZMSettingsCategory. If it is absent, 23 ids are skipped.
     */
    @NonNull
    public final ZMSettingsCategory panelTranslationMessageSettings;
    /**
     * Sixty-second lookup. btnTurnOnNotification at position 2 and txtTurnOnNotification at 80 are
     * separate required ids that share this name part.
     */
    @NonNull
    public final ZMSettingsCategory panelTurnOnNotification;
    /**
     * Sixty-third lookup, a LinearLayout. A miss names R.id.panelUnread and leaves 21 ids
     * unchecked.
     */
    @NonNull
    public final LinearLayout panelUnread;
    /**
     * Sixty-fourth lookup. chkUnreadAtTop at position 14 is also required, so both ids must be
     * present for bind to return.
     */
    @NonNull
    public final LinearLayout panelUnreadAtTop;
    /**
     * Sixty-fifth lookup, typed ZMSettingsCategory. The TextView txtUnreadHintDes is checked
     * separately, at position 81.
     */
    @NonNull
    public final ZMSettingsCategory panelUnreadHint;
    /**
     * Sixty-sixth lookup and the last ZMSettingsCategory in the chain. If it is absent, 18 ids go
     * unchecked.
     */
    @NonNull
    public final ZMSettingsCategory panelViewUnreadMsg;
    /**
     * Sixty-seventh lookup and the first of two fields typed ZMSettingsLayout. The cast fails if
     * the id is on a view of another class.
     */
    @NonNull
    public final ZMSettingsLayout readReceiptSetting;
    /**
     * Sixty-eighth lookup and the only field typed ZMPrismDefaultTopBar. A miss leaves 16 ids
     * unchecked.
     */
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    /**
     * Sixty-ninth lookup, the second ZMSettingsLayout. After it come the 15 TextViews whose ids
     * start with txt or unread.
     */
    @NonNull
    public final ZMSettingsLayout translationSettingsLayout;
    /**
     * Seventieth lookup and the first of thirteen txt fields, all cast to TextView.
     */
    @NonNull
    public final TextView txtDropMode;
    /**
     * Seventy-first lookup. A miss names R.id.txtGroupNumber, and 13 ids go unchecked.
     */
    @NonNull
    public final TextView txtGroupNumber;
    /**
     * Seventy-second lookup, cast to TextView, which any subclass of TextView satisfies.
     */
    @NonNull
    public final TextView txtNoteBubble;
    /**
     * Seventy-third lookup. The LinearLayout panelNotificationContacts was required at 46, so both
     * ids must exist.
     */
    @NonNull
    public final TextView txtNotificationContacts;
    /**
     * Seventy-fourth lookup. If it is absent, 10 ids are skipped.
     */
    @NonNull
    public final TextView txtNotificationFor;
    /**
     * Seventy-fifth lookup. The LinearLayout panelNotificationKeywords at position 50 is a
     * separate id.
     */
    @NonNull
    public final TextView txtNotificationKeywords;
    /**
     * Seventy-sixth lookup. A miss here means every id up to position 75 was found.
     */
    @NonNull
    public final TextView txtNotificationWhen;
    /**
     * Seventy-seventh lookup, checked before the target-language subtitle and title that follow
     * it.
     */
    @NonNull
    public final TextView txtSelectedTargetLanguage;
    /**
     * Seventy-eighth lookup. If it is absent, 6 ids are skipped.
     */
    @NonNull
    public final TextView txtTargetLanguageSubTitle;
    /**
     * Seventy-ninth lookup. With the previous two, it is one of three TextViews checked in a row
     * that have TargetLanguage in their ids.
     */
    @NonNull
    public final TextView txtTargetLanguageTitle;
    /**
     * Eightieth lookup. A miss names R.id.txtTurnOnNotification and leaves 4 ids unchecked.
     */
    @NonNull
    public final TextView txtTurnOnNotification;
    /**
     * Eighty-first lookup, named as it stands after R.id.txtUnreadHintDes.
     */
    @NonNull
    public final TextView txtUnreadHintDes;
    /**
     * Eighty-second lookup. If it is absent, only unreadCmcLabel and unreadLabel remain unchecked.
     */
    @NonNull
    public final TextView txtViewUnreadMsg;
    /**
     * Eighty-third lookup, placed before unreadLabel, so it is the second-to-last view bind
     * checks.
     */
    @NonNull
    public final TextView unreadCmcLabel;
    /**
     * Eighty-fourth and last lookup. Once it is found, bind builds the binding, so this is the
     * final presence check before the root is cast.
     */
    @NonNull
    public final TextView unreadLabel;

    /**
     * Root of the bound tree. bind casts it to LinearLayout only after all 84 child lookups
     * succeed. It is private, so callers reach it through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Form for callers with no parent view. It forwards a null parent and false, so the root is
     * created without layout params derived from a parent and stays detached until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ZmChatSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Because attachToParent is false here, the three-argument overload never reaches its
        // addView call, so the null parent is never dereferenced.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates R.layout.zm_chat_settings and binds it. viewGroup supplies layout params for the
     * root, and attachToParent decides whether the new root is also added to it. Passing true
     * requires a non-null viewGroup.
     */
    @NonNull
    public static ZmChatSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so that LayoutInflater returns the inflated root itself.
        // With true and a non-null parent it would return the parent, and bind would then search
        // the wrong tree. The parent is still passed so the root's layout_ attributes become
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_chat_settings, viewGroup, false);
        // Attaching by hand after inflation keeps the returned view the layout root, whichever way
        // the flag is set.
        if (attachToParent) {
            // With a null viewGroup this call throws NullPointerException, so callers passing true
            // must supply a parent. addView with no index puts the root after the parent's
            // existing children.
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so if a required view is missing, the exception from bind
        // arrives after the root has already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Finds each required child under view in a fixed order and builds the binding only when all
     * 84 are present. Each step is nested in the success branch of the one before, so the first
     * miss skips every later lookup and falls through to the throw at the end. It works on any
     * tree whose root is a LinearLayout, not only one just produced by inflate.
     */
    @NonNull
    public static ZmChatSettingsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and never after a null result. So when control falls
        // out of the nested ifs, it holds the id that was not found, which the final exception
        // reports.
        int id = R.id.alertOptionTitle;
        // findChildViewById searches the children of view and their subtrees and returns null when
        // none has the id. The cast then applies the field's declared type and throws
        // ClassCastException for a view of another class.
        TextView alertOptionTitle = (TextView) ViewBindings.findChildViewById(view, id);
        // Each non-null test guards the next lookup. A null here drops straight to the throw, with
        // id still R.id.alertOptionTitle.
        if (alertOptionTitle != null) {
            id = R.id.btnTurnOnNotification;
            // Each lookup starts again from view rather than from a container found earlier, so
            // the order of lookups does not depend on how the layout nests its views.
            TextView btnTurnOnNotification = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnTurnOnNotification != null) {
                id = R.id.chkAlertSound;
                // The ZMCheckedTextView cast is checked at run time. An id found on a view of an
                // unrelated class fails here with ClassCastException, which the missing-view
                // message does not cover.
                ZMCheckedTextView chkAlertSound = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (chkAlertSound != null) {
                    id = R.id.chkAlertVibrate;
                    ZMCheckedTextView chkAlertVibrate = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                    if (chkAlertVibrate != null) {
                        id = R.id.chkCallAlertSound;
                        ZMCheckedTextView chkCallAlertSound = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (chkCallAlertSound != null) {
                            id = R.id.chkCallAlertVibrate;
                            ZMCheckedTextView chkCallAlertVibrate = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                            if (chkCallAlertVibrate != null) {
                                id = R.id.chkCmcUnreadCount;
                                ZMCheckedTextView chkCmcUnreadCount = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                if (chkCmcUnreadCount != null) {
                                    id = R.id.chkDisableInMeeting;
                                    ZMCheckedTextView chkDisableInMeeting = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                    if (chkDisableInMeeting != null) {
                                        id = R.id.chkDropMode;
                                        ZMCheckedTextView chkDropMode = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                        if (chkDropMode != null) {
                                            // Worked trace: if chkDropMode was found but this id
                                            // is absent, the test below fails, id keeps
                                            // R.id.chkNotification4Follow, and bind throws naming
                                            // that resource.
                                            id = R.id.chkNotification4Follow;
                                            ZMCheckedTextView chkNotification4Follow = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                            if (chkNotification4Follow != null) {
                                                id = R.id.chkReadReceipt;
                                                ZMCheckedTextView chkReadReceipt = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                if (chkReadReceipt != null) {
                                                    id = R.id.chkShowLinkPreviewDetail;
                                                    ZMCheckedTextView chkShowLinkPreviewDetail = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                    if (chkShowLinkPreviewDetail != null) {
                                                        id = R.id.chkShowMessagePreviewDetail;
                                                        ZMCheckedTextView chkShowMessagePreviewDetail = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                        if (chkShowMessagePreviewDetail != null) {
                                                            id = R.id.chkUnreadAtTop;
                                                            // The lookup ignores visibility, so a view whose
                                                            // visibility is GONE still passes this check.
                                                            ZMCheckedTextView chkUnreadAtTop = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                            if (chkUnreadAtTop != null) {
                                                                id = R.id.chkUnreadCount;
                                                                ZMCheckedTextView chkUnreadCount = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                if (chkUnreadCount != null) {
                                                                    id = R.id.descReadReceipt;
                                                                    TextView descReadReceipt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (descReadReceipt != null) {
                                                                        id = R.id.imgAllMsg;
                                                                        // First ImageView lookup. The seven image lookups
                                                                        // run back to back, from imgAllMsg to imgStartFirst.
                                                                        ImageView imgAllMsg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (imgAllMsg != null) {
                                                                            id = R.id.imgNotificationIdle;
                                                                            ImageView imgNotificationIdle = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imgNotificationIdle != null) {
                                                                                id = R.id.imgNotificationInstant;
                                                                                ImageView imgNotificationInstant = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (imgNotificationInstant != null) {
                                                                                    id = R.id.imgNotificationNo;
                                                                                    ImageView imgNotificationNo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (imgNotificationNo != null) {
                                                                                        id = R.id.imgNotificationPrivate;
                                                                                        ImageView imgNotificationPrivate = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (imgNotificationPrivate != null) {
                                                                                            id = R.id.imgStartEnd;
                                                                                            ImageView imgStartEnd = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (imgStartEnd != null) {
                                                                                                id = R.id.imgStartFirst;
                                                                                                ImageView imgStartFirst = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (imgStartFirst != null) {
                                                                                                    // This id is spelled message_notification_settings,
                                                                                                    // while the local variable and the field use camel
                                                                                                    // case. bind refers to the id by this exact name, so
                                                                                                    // it has to change together with the layout.
                                                                                                    id = R.id.message_notification_settings;
                                                                                                    LinearLayout messageNotificationSettings = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (messageNotificationSettings != null) {
                                                                                                        id = R.id.messageTranslationTitle;
                                                                                                        TextView messageTranslationTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (messageTranslationTitle != null) {
                                                                                                            id = R.id.optionAlertSound;
                                                                                                            // The seven option lookups start here, each cast to
                                                                                                            // LinearLayout. A miss in any of them stops the
                                                                                                            // chain before the panel lookups.
                                                                                                            LinearLayout optionAlertSound = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (optionAlertSound != null) {
                                                                                                                id = R.id.optionAlertVibrate;
                                                                                                                LinearLayout optionAlertVibrate = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (optionAlertVibrate != null) {
                                                                                                                    id = R.id.optionCallAlertSound;
                                                                                                                    LinearLayout optionCallAlertSound = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (optionCallAlertSound != null) {
                                                                                                                        id = R.id.optionCallAlertVibrate;
                                                                                                                        LinearLayout optionCallAlertVibrate = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (optionCallAlertVibrate != null) {
                                                                                                                            id = R.id.optionReadReceipt;
                                                                                                                            LinearLayout optionReadReceipt = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (optionReadReceipt != null) {
                                                                                                                                id = R.id.optionShowLinkPreviewDetail;
                                                                                                                                LinearLayout optionShowLinkPreviewDetail = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (optionShowLinkPreviewDetail != null) {
                                                                                                                                    id = R.id.optionShowMessagePreviewDetail;
                                                                                                                                    LinearLayout optionShowMessagePreviewDetail = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (optionShowMessagePreviewDetail != null) {
                                                                                                                                        id = R.id.panelAlertOptions;
                                                                                                                                        // First ZMSettingsCategory lookup. Ten such casts
                                                                                                                                        // are spread through the chain among the
                                                                                                                                        // LinearLayout and ConstraintLayout lookups.
                                                                                                                                        ZMSettingsCategory panelAlertOptions = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (panelAlertOptions != null) {
                                                                                                                                            id = R.id.panelAllMsg;
                                                                                                                                            // ConstraintLayout lookup. It only confirms that the
                                                                                                                                            // id exists and has that class. Every view that bind
                                                                                                                                            // binds is found by its own lookup.
                                                                                                                                            ConstraintLayout panelAllMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (panelAllMsg != null) {
                                                                                                                                                id = R.id.panelAllMsgSubTitle;
                                                                                                                                                TextView panelAllMsgSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (panelAllMsgSubTitle != null) {
                                                                                                                                                    id = R.id.panelAllMsgTitle;
                                                                                                                                                    TextView panelAllMsgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (panelAllMsgTitle != null) {
                                                                                                                                                        id = R.id.panelCmcUnread;
                                                                                                                                                        LinearLayout panelCmcUnread = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (panelCmcUnread != null) {
                                                                                                                                                            id = R.id.panelDisableInMeeting;
                                                                                                                                                            LinearLayout panelDisableInMeeting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (panelDisableInMeeting != null) {
                                                                                                                                                                id = R.id.panelDropMode;
                                                                                                                                                                LinearLayout panelDropMode = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (panelDropMode != null) {
                                                                                                                                                                    id = R.id.panelExceptionGroups;
                                                                                                                                                                    LinearLayout panelExceptionGroups = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (panelExceptionGroups != null) {
                                                                                                                                                                        id = R.id.panelMessageNotificationSettings;
                                                                                                                                                                        // This ZMSettingsCategory id is separate from
                                                                                                                                                                        // message_notification_settings, which bind casts to
                                                                                                                                                                        // LinearLayout. Both must exist for bind to return.
                                                                                                                                                                        ZMSettingsCategory panelMessageNotificationSettings = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (panelMessageNotificationSettings != null) {
                                                                                                                                                                            id = R.id.panelNoMsg;
                                                                                                                                                                            ConstraintLayout panelNoMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (panelNoMsg != null) {
                                                                                                                                                                                id = R.id.panelNoMsgSubTitle;
                                                                                                                                                                                TextView panelNoMsgSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (panelNoMsgSubTitle != null) {
                                                                                                                                                                                    id = R.id.panelNoMsgTitle;
                                                                                                                                                                                    TextView panelNoMsgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (panelNoMsgTitle != null) {
                                                                                                                                                                                        id = R.id.panelNotification4Follow;
                                                                                                                                                                                        LinearLayout panelNotification4Follow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (panelNotification4Follow != null) {
                                                                                                                                                                                            id = R.id.panelNotificationContacts;
                                                                                                                                                                                            LinearLayout panelNotificationContacts = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (panelNotificationContacts != null) {
                                                                                                                                                                                                id = R.id.panelNotificationFor;
                                                                                                                                                                                                ZMSettingsCategory panelNotificationFor = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (panelNotificationFor != null) {
                                                                                                                                                                                                    id = R.id.panelNotificationIdle;
                                                                                                                                                                                                    LinearLayout panelNotificationIdle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (panelNotificationIdle != null) {
                                                                                                                                                                                                        id = R.id.panelNotificationInstant;
                                                                                                                                                                                                        LinearLayout panelNotificationInstant = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (panelNotificationInstant != null) {
                                                                                                                                                                                                            id = R.id.panelNotificationKeywords;
                                                                                                                                                                                                            LinearLayout panelNotificationKeywords = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (panelNotificationKeywords != null) {
                                                                                                                                                                                                                id = R.id.panelNotificationOtherSettings;
                                                                                                                                                                                                                ZMSettingsCategory panelNotificationOtherSettings = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (panelNotificationOtherSettings != null) {
                                                                                                                                                                                                                    id = R.id.panelNotificationWhen;
                                                                                                                                                                                                                    ZMSettingsCategory panelNotificationWhen = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (panelNotificationWhen != null) {
                                                                                                                                                                                                                        id = R.id.panelOptions;
                                                                                                                                                                                                                        // The ScrollView is found by id like any other view.
                                                                                                                                                                                                                        // findChildViewById searches below the first level
                                                                                                                                                                                                                        // of children too, so views anywhere below the root,
                                                                                                                                                                                                                        // at any depth, are still reached.
                                                                                                                                                                                                                        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (panelOptions != null) {
                                                                                                                                                                                                                            id = R.id.panelPrivateMsg;
                                                                                                                                                                                                                            ConstraintLayout panelPrivateMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (panelPrivateMsg != null) {
                                                                                                                                                                                                                                id = R.id.panelPrivateMsgSubTitle;
                                                                                                                                                                                                                                TextView panelPrivateMsgSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (panelPrivateMsgSubTitle != null) {
                                                                                                                                                                                                                                    id = R.id.panelPrivateMsgTitle;
                                                                                                                                                                                                                                    TextView panelPrivateMsgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (panelPrivateMsgTitle != null) {
                                                                                                                                                                                                                                        id = R.id.panelReadReceipt;
                                                                                                                                                                                                                                        ZMSettingsCategory panelReadReceipt = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (panelReadReceipt != null) {
                                                                                                                                                                                                                                            id = R.id.panelStartEnd;
                                                                                                                                                                                                                                            LinearLayout panelStartEnd = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (panelStartEnd != null) {
                                                                                                                                                                                                                                                id = R.id.panelStartFirst;
                                                                                                                                                                                                                                                LinearLayout panelStartFirst = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (panelStartFirst != null) {
                                                                                                                                                                                                                                                    id = R.id.panelTargetLanguage;
                                                                                                                                                                                                                                                    ConstraintLayout panelTargetLanguage = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (panelTargetLanguage != null) {
                                                                                                                                                                                                                                                        id = R.id.panelTranslationMessageSettings;
                                                                                                                                                                                                                                                        ZMSettingsCategory panelTranslationMessageSettings = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (panelTranslationMessageSettings != null) {
                                                                                                                                                                                                                                                            id = R.id.panelTurnOnNotification;
                                                                                                                                                                                                                                                            ZMSettingsCategory panelTurnOnNotification = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (panelTurnOnNotification != null) {
                                                                                                                                                                                                                                                                id = R.id.panelUnread;
                                                                                                                                                                                                                                                                LinearLayout panelUnread = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (panelUnread != null) {
                                                                                                                                                                                                                                                                    id = R.id.panelUnreadAtTop;
                                                                                                                                                                                                                                                                    LinearLayout panelUnreadAtTop = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (panelUnreadAtTop != null) {
                                                                                                                                                                                                                                                                        id = R.id.panelUnreadHint;
                                                                                                                                                                                                                                                                        ZMSettingsCategory panelUnreadHint = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (panelUnreadHint != null) {
                                                                                                                                                                                                                                                                            id = R.id.panelViewUnreadMsg;
                                                                                                                                                                                                                                                                            ZMSettingsCategory panelViewUnreadMsg = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (panelViewUnreadMsg != null) {
                                                                                                                                                                                                                                                                                id = R.id.readReceiptSetting;
                                                                                                                                                                                                                                                                                // First ZMSettingsLayout cast. The second one,
                                                                                                                                                                                                                                                                                // translationSettingsLayout, is looked up two steps
                                                                                                                                                                                                                                                                                // later, after topBar.
                                                                                                                                                                                                                                                                                ZMSettingsLayout readReceiptSetting = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (readReceiptSetting != null) {
                                                                                                                                                                                                                                                                                    id = R.id.topBar;
                                                                                                                                                                                                                                                                                    // topBar lookup, cast to ZMPrismDefaultTopBar.
                                                                                                                                                                                                                                                                                    // Sixteen lookups remain after this one.
                                                                                                                                                                                                                                                                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (topBar != null) {
                                                                                                                                                                                                                                                                                        id = R.id.translationSettingsLayout;
                                                                                                                                                                                                                                                                                        ZMSettingsLayout translationSettingsLayout = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (translationSettingsLayout != null) {
                                                                                                                                                                                                                                                                                            id = R.id.txtDropMode;
                                                                                                                                                                                                                                                                                            // The txt lookups start here. All thirteen cast to
                                                                                                                                                                                                                                                                                            // TextView, and the last one, txtViewUnreadMsg, is
                                                                                                                                                                                                                                                                                            // followed by the two unread labels.
                                                                                                                                                                                                                                                                                            TextView txtDropMode = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (txtDropMode != null) {
                                                                                                                                                                                                                                                                                                id = R.id.txtGroupNumber;
                                                                                                                                                                                                                                                                                                TextView txtGroupNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (txtGroupNumber != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.txtNoteBubble;
                                                                                                                                                                                                                                                                                                    TextView txtNoteBubble = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (txtNoteBubble != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.txtNotificationContacts;
                                                                                                                                                                                                                                                                                                        TextView txtNotificationContacts = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (txtNotificationContacts != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.txtNotificationFor;
                                                                                                                                                                                                                                                                                                            TextView txtNotificationFor = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (txtNotificationFor != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.txtNotificationKeywords;
                                                                                                                                                                                                                                                                                                                TextView txtNotificationKeywords = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                if (txtNotificationKeywords != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.txtNotificationWhen;
                                                                                                                                                                                                                                                                                                                    TextView txtNotificationWhen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                    if (txtNotificationWhen != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.txtSelectedTargetLanguage;
                                                                                                                                                                                                                                                                                                                        TextView txtSelectedTargetLanguage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                        if (txtSelectedTargetLanguage != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.txtTargetLanguageSubTitle;
                                                                                                                                                                                                                                                                                                                            TextView txtTargetLanguageSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                            if (txtTargetLanguageSubTitle != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.txtTargetLanguageTitle;
                                                                                                                                                                                                                                                                                                                                TextView txtTargetLanguageTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                if (txtTargetLanguageTitle != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.txtTurnOnNotification;
                                                                                                                                                                                                                                                                                                                                    TextView txtTurnOnNotification = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                    if (txtTurnOnNotification != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.txtUnreadHintDes;
                                                                                                                                                                                                                                                                                                                                        TextView txtUnreadHintDes = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                        if (txtUnreadHintDes != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.txtViewUnreadMsg;
                                                                                                                                                                                                                                                                                                                                            TextView txtViewUnreadMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                            if (txtViewUnreadMsg != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.unreadCmcLabel;
                                                                                                                                                                                                                                                                                                                                                TextView unreadCmcLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                if (unreadCmcLabel != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.unreadLabel;
                                                                                                                                                                                                                                                                                                                                                    // Final lookup. Its non-null test is the last guard
                                                                                                                                                                                                                                                                                                                                                    // before the binding is built.
                                                                                                                                                                                                                                                                                                                                                    TextView unreadLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                    if (unreadLabel != null) {
                                                                                                                                                                                                                                                                                                                                                        // All 84 lookups have succeeded. The cast of view to
                                                                                                                                                                                                                                                                                                                                                        // LinearLayout happens only now, so a wrong root
                                                                                                                                                                                                                                                                                                                                                        // class throws ClassCastException after every child
                                                                                                                                                                                                                                                                                                                                                        // was found. Arguments must stay in constructor
                                                                                                                                                                                                                                                                                                                                                        // parameter order: many share a type (25 TextViews,
                                                                                                                                                                                                                                                                                                                                                        // 21 LinearLayouts), so swapping two of the same
                                                                                                                                                                                                                                                                                                                                                        // type still compiles but binds each field to the
                                                                                                                                                                                                                                                                                                                                                        // other's view.
                                                                                                                                                                                                                                                                                                                                                        return new ZmChatSettingsBinding((LinearLayout) view, alertOptionTitle, btnTurnOnNotification, chkAlertSound, chkAlertVibrate, chkCallAlertSound, chkCallAlertVibrate, chkCmcUnreadCount, chkDisableInMeeting, chkDropMode, chkNotification4Follow, chkReadReceipt, chkShowLinkPreviewDetail, chkShowMessagePreviewDetail, chkUnreadAtTop, chkUnreadCount, descReadReceipt, imgAllMsg, imgNotificationIdle, imgNotificationInstant, imgNotificationNo, imgNotificationPrivate, imgStartEnd, imgStartFirst, messageNotificationSettings, messageTranslationTitle, optionAlertSound, optionAlertVibrate, optionCallAlertSound, optionCallAlertVibrate, optionReadReceipt, optionShowLinkPreviewDetail, optionShowMessagePreviewDetail, panelAlertOptions, panelAllMsg, panelAllMsgSubTitle, panelAllMsgTitle, panelCmcUnread, panelDisableInMeeting, panelDropMode, panelExceptionGroups, panelMessageNotificationSettings, panelNoMsg, panelNoMsgSubTitle, panelNoMsgTitle, panelNotification4Follow, panelNotificationContacts, panelNotificationFor, panelNotificationIdle, panelNotificationInstant, panelNotificationKeywords, panelNotificationOtherSettings, panelNotificationWhen, panelOptions, panelPrivateMsg, panelPrivateMsgSubTitle, panelPrivateMsgTitle, panelReadReceipt, panelStartEnd, panelStartFirst, panelTargetLanguage, panelTranslationMessageSettings, panelTurnOnNotification, panelUnread, panelUnreadAtTop, panelUnreadHint, panelViewUnreadMsg, readReceiptSetting, topBar, translationSettingsLayout, txtDropMode, txtGroupNumber, txtNoteBubble, txtNotificationContacts, txtNotificationFor, txtNotificationKeywords, txtNotificationWhen, txtSelectedTargetLanguage, txtTargetLanguageSubTitle, txtTargetLanguageTitle, txtTurnOnNotification, txtUnreadHintDes, txtViewUnreadMsg, unreadCmcLabel, unreadLabel);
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
        // Reached only when a lookup returned null, since the path where every view is found
        // returns earlier. getResourceName turns id into its package:type/entry name for the
        // message. For example, if the 9th lookup fails, the text names chkDropMode, and lookups
        // 10 to 84 were never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns, unchanged, the view that was passed to bind or produced by inflate.
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind after all views were checked non-null. The
     * constructor checks nothing itself; it only stores each argument in the field of the same
     * name.
     */
    private ZmChatSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView alertOptionTitle, @NonNull TextView btnTurnOnNotification, @NonNull ZMCheckedTextView chkAlertSound, @NonNull ZMCheckedTextView chkAlertVibrate, @NonNull ZMCheckedTextView chkCallAlertSound, @NonNull ZMCheckedTextView chkCallAlertVibrate, @NonNull ZMCheckedTextView chkCmcUnreadCount, @NonNull ZMCheckedTextView chkDisableInMeeting, @NonNull ZMCheckedTextView chkDropMode, @NonNull ZMCheckedTextView chkNotification4Follow, @NonNull ZMCheckedTextView chkReadReceipt, @NonNull ZMCheckedTextView chkShowLinkPreviewDetail, @NonNull ZMCheckedTextView chkShowMessagePreviewDetail, @NonNull ZMCheckedTextView chkUnreadAtTop, @NonNull ZMCheckedTextView chkUnreadCount, @NonNull TextView descReadReceipt, @NonNull ImageView imgAllMsg, @NonNull ImageView imgNotificationIdle, @NonNull ImageView imgNotificationInstant, @NonNull ImageView imgNotificationNo, @NonNull ImageView imgNotificationPrivate, @NonNull ImageView imgStartEnd, @NonNull ImageView imgStartFirst, @NonNull LinearLayout messageNotificationSettings, @NonNull TextView messageTranslationTitle, @NonNull LinearLayout optionAlertSound, @NonNull LinearLayout optionAlertVibrate, @NonNull LinearLayout optionCallAlertSound, @NonNull LinearLayout optionCallAlertVibrate, @NonNull LinearLayout optionReadReceipt, @NonNull LinearLayout optionShowLinkPreviewDetail, @NonNull LinearLayout optionShowMessagePreviewDetail, @NonNull ZMSettingsCategory panelAlertOptions, @NonNull ConstraintLayout panelAllMsg, @NonNull TextView panelAllMsgSubTitle, @NonNull TextView panelAllMsgTitle, @NonNull LinearLayout panelCmcUnread, @NonNull LinearLayout panelDisableInMeeting, @NonNull LinearLayout panelDropMode, @NonNull LinearLayout panelExceptionGroups, @NonNull ZMSettingsCategory panelMessageNotificationSettings, @NonNull ConstraintLayout panelNoMsg, @NonNull TextView panelNoMsgSubTitle, @NonNull TextView panelNoMsgTitle, @NonNull LinearLayout panelNotification4Follow, @NonNull LinearLayout panelNotificationContacts, @NonNull ZMSettingsCategory panelNotificationFor, @NonNull LinearLayout panelNotificationIdle, @NonNull LinearLayout panelNotificationInstant, @NonNull LinearLayout panelNotificationKeywords, @NonNull ZMSettingsCategory panelNotificationOtherSettings, @NonNull ZMSettingsCategory panelNotificationWhen, @NonNull ScrollView panelOptions, @NonNull ConstraintLayout panelPrivateMsg, @NonNull TextView panelPrivateMsgSubTitle, @NonNull TextView panelPrivateMsgTitle, @NonNull ZMSettingsCategory panelReadReceipt, @NonNull LinearLayout panelStartEnd, @NonNull LinearLayout panelStartFirst, @NonNull ConstraintLayout panelTargetLanguage, @NonNull ZMSettingsCategory panelTranslationMessageSettings, @NonNull ZMSettingsCategory panelTurnOnNotification, @NonNull LinearLayout panelUnread, @NonNull LinearLayout panelUnreadAtTop, @NonNull ZMSettingsCategory panelUnreadHint, @NonNull ZMSettingsCategory panelViewUnreadMsg, @NonNull ZMSettingsLayout readReceiptSetting, @NonNull ZMPrismDefaultTopBar topBar, @NonNull ZMSettingsLayout translationSettingsLayout, @NonNull TextView txtDropMode, @NonNull TextView txtGroupNumber, @NonNull TextView txtNoteBubble, @NonNull TextView txtNotificationContacts, @NonNull TextView txtNotificationFor, @NonNull TextView txtNotificationKeywords, @NonNull TextView txtNotificationWhen, @NonNull TextView txtSelectedTargetLanguage, @NonNull TextView txtTargetLanguageSubTitle, @NonNull TextView txtTargetLanguageTitle, @NonNull TextView txtTurnOnNotification, @NonNull TextView txtUnreadHintDes, @NonNull TextView txtViewUnreadMsg, @NonNull TextView unreadCmcLabel, @NonNull TextView unreadLabel) {
        // The root is stored first, apart from the 84 child references that follow in declaration
        // order.
        this.rootView = rootView;
        // Child assignments run in the same order as the field declarations and the bind lookups,
        // which makes a missing or mismatched assignment easy to spot against the other two lists.
        this.alertOptionTitle = alertOptionTitle;
        this.btnTurnOnNotification = btnTurnOnNotification;
        this.chkAlertSound = chkAlertSound;
        this.chkAlertVibrate = chkAlertVibrate;
        this.chkCallAlertSound = chkCallAlertSound;
        this.chkCallAlertVibrate = chkCallAlertVibrate;
        this.chkCmcUnreadCount = chkCmcUnreadCount;
        this.chkDisableInMeeting = chkDisableInMeeting;
        this.chkDropMode = chkDropMode;
        this.chkNotification4Follow = chkNotification4Follow;
        this.chkReadReceipt = chkReadReceipt;
        this.chkShowLinkPreviewDetail = chkShowLinkPreviewDetail;
        this.chkShowMessagePreviewDetail = chkShowMessagePreviewDetail;
        this.chkUnreadAtTop = chkUnreadAtTop;
        this.chkUnreadCount = chkUnreadCount;
        this.descReadReceipt = descReadReceipt;
        this.imgAllMsg = imgAllMsg;
        this.imgNotificationIdle = imgNotificationIdle;
        this.imgNotificationInstant = imgNotificationInstant;
        this.imgNotificationNo = imgNotificationNo;
        this.imgNotificationPrivate = imgNotificationPrivate;
        this.imgStartEnd = imgStartEnd;
        this.imgStartFirst = imgStartFirst;
        this.messageNotificationSettings = messageNotificationSettings;
        this.messageTranslationTitle = messageTranslationTitle;
        this.optionAlertSound = optionAlertSound;
        this.optionAlertVibrate = optionAlertVibrate;
        this.optionCallAlertSound = optionCallAlertSound;
        this.optionCallAlertVibrate = optionCallAlertVibrate;
        this.optionReadReceipt = optionReadReceipt;
        this.optionShowLinkPreviewDetail = optionShowLinkPreviewDetail;
        this.optionShowMessagePreviewDetail = optionShowMessagePreviewDetail;
        this.panelAlertOptions = panelAlertOptions;
        this.panelAllMsg = panelAllMsg;
        this.panelAllMsgSubTitle = panelAllMsgSubTitle;
        this.panelAllMsgTitle = panelAllMsgTitle;
        this.panelCmcUnread = panelCmcUnread;
        this.panelDisableInMeeting = panelDisableInMeeting;
        this.panelDropMode = panelDropMode;
        this.panelExceptionGroups = panelExceptionGroups;
        this.panelMessageNotificationSettings = panelMessageNotificationSettings;
        this.panelNoMsg = panelNoMsg;
        this.panelNoMsgSubTitle = panelNoMsgSubTitle;
        this.panelNoMsgTitle = panelNoMsgTitle;
        this.panelNotification4Follow = panelNotification4Follow;
        this.panelNotificationContacts = panelNotificationContacts;
        this.panelNotificationFor = panelNotificationFor;
        this.panelNotificationIdle = panelNotificationIdle;
        this.panelNotificationInstant = panelNotificationInstant;
        this.panelNotificationKeywords = panelNotificationKeywords;
        this.panelNotificationOtherSettings = panelNotificationOtherSettings;
        this.panelNotificationWhen = panelNotificationWhen;
        this.panelOptions = panelOptions;
        this.panelPrivateMsg = panelPrivateMsg;
        this.panelPrivateMsgSubTitle = panelPrivateMsgSubTitle;
        this.panelPrivateMsgTitle = panelPrivateMsgTitle;
        this.panelReadReceipt = panelReadReceipt;
        this.panelStartEnd = panelStartEnd;
        this.panelStartFirst = panelStartFirst;
        this.panelTargetLanguage = panelTargetLanguage;
        this.panelTranslationMessageSettings = panelTranslationMessageSettings;
        this.panelTurnOnNotification = panelTurnOnNotification;
        this.panelUnread = panelUnread;
        this.panelUnreadAtTop = panelUnreadAtTop;
        this.panelUnreadHint = panelUnreadHint;
        this.panelViewUnreadMsg = panelViewUnreadMsg;
        this.readReceiptSetting = readReceiptSetting;
        // Stores the only ZMPrismDefaultTopBar reference. Like every other assignment here, it
        // keeps the object bind found instead of a copy.
        this.topBar = topBar;
        this.translationSettingsLayout = translationSettingsLayout;
        this.txtDropMode = txtDropMode;
        this.txtGroupNumber = txtGroupNumber;
        this.txtNoteBubble = txtNoteBubble;
        this.txtNotificationContacts = txtNotificationContacts;
        this.txtNotificationFor = txtNotificationFor;
        this.txtNotificationKeywords = txtNotificationKeywords;
        this.txtNotificationWhen = txtNotificationWhen;
        this.txtSelectedTargetLanguage = txtSelectedTargetLanguage;
        this.txtTargetLanguageSubTitle = txtTargetLanguageSubTitle;
        this.txtTargetLanguageTitle = txtTargetLanguageTitle;
        this.txtTurnOnNotification = txtTurnOnNotification;
        this.txtUnreadHintDes = txtUnreadHintDes;
        this.txtViewUnreadMsg = txtViewUnreadMsg;
        this.unreadCmcLabel = unreadCmcLabel;
        // Last assignment. After it every final field has been set, which Java requires for the
        // constructor to compile.
        this.unreadLabel = unreadLabel;
    }
}
