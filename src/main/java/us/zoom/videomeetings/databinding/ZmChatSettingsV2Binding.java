/*
 * Holds typed references to the views of the zm_chat_settings_v2 layout: a top bar, checked-text
 * toggles, labels, icons and grouping panels. The inflate variants load the layout and pass the
 * new root to bind. bind looks up 41 required children by id in a fixed order and stops at the
 * first one missing, then passes them with the root cast to LinearLayout to the private
 * constructor. Callers then read the public final fields directly and use getRoot to place the
 * tree. No field is reassigned after construction, so one binding stays tied to one inflated tree.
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

import com.belrozo.videobox.view.RoundedPrismLinearLayout;
import com.belrozo.videobox.view.RoundedPrismListLinearLayout;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmChatSettingsV2Binding implements ViewBinding {
    /**
     * Each of the eight ZMCheckedTextView fields starting here is filled from its own id in bind
     * and cast to that class. If the layout holds a view of another class at one of those ids,
     * bind throws ClassCastException instead of reporting the view as missing.
     */
    @NonNull
    public final ZMCheckedTextView chkCmcUnreadCount;

    @NonNull
    public final ZMCheckedTextView chkDropMode;

    @NonNull
    public final ZMCheckedTextView chkNotification4Follow;

    @NonNull
    public final ZMCheckedTextView chkReadReceipt;

    @NonNull
    public final ZMCheckedTextView chkShowLinkPreviewDetail;

    @NonNull
    public final ZMCheckedTextView chkShowMessagePreviewDetail;

    @NonNull
    public final ZMCheckedTextView chkUnreadAtTop;

    @NonNull
    public final ZMCheckedTextView chkUnreadCount;

    /**
     * Typed as plain TextView, so the cast in bind accepts a TextView or any subclass at this id.
     * Fields typed ZMPrismTextView, such as messageTranslationTitle, accept only that class or its
     * subclasses, so changing a view's class in the layout can break one kind of field and not the
     * other.
     */
    @NonNull
    public final TextView descReadReceipt;

    /**
     * bind looks up ids in the same order the public fields are declared, so this id is checked
     * right after descReadReceipt and right before imgStartFirst. Reordering the fields does not
     * change that order; only editing bind does.
     */
    @NonNull
    public final ImageView imgStartEnd;

    @NonNull
    public final ImageView imgStartFirst;

    @NonNull
    public final ZMPrismTextView messageTranslationTitle;

    /**
     * optionReadReceipt and the two option fields after it are LinearLayouts found by their own
     * ids. bind checks them consecutively, right after messageTranslationTitle.
     */
    @NonNull
    public final LinearLayout optionReadReceipt;

    @NonNull
    public final LinearLayout optionShowLinkPreviewDetail;

    @NonNull
    public final LinearLayout optionShowMessagePreviewDetail;

    /**
     * panelCmcUnread, panelDropMode, panelNotification4Follow, panelUnread and panelUnreadAtTop
     * are all plain LinearLayout, so a LinearLayout or any subclass at their ids passes the cast
     * in bind.
     */
    @NonNull
    public final LinearLayout panelCmcUnread;

    @NonNull
    public final LinearLayout panelDropMode;

    @NonNull
    public final LinearLayout panelNotification4Follow;

    /**
     * Typed ScrollView, so bind fails with ClassCastException if the layout puts another container
     * class at this id. The lookup searches all descendants of the root, so any view nested inside
     * this container is still found by its own id without going through this field.
     */
    @NonNull
    public final ScrollView panelOptions;

    /**
     * panelReadReceipt, panelTranslationMessageSettings and panelUnreadHint are
     * RoundedPrismLinearLayout, while panelViewUnreadMsg is the separate
     * RoundedPrismListLinearLayout class. bind casts each to its declared type, so a layout that
     * mixes them up at these ids fails at the cast.
     */
    @NonNull
    public final RoundedPrismLinearLayout panelReadReceipt;

    /**
     * panelStartEnd and panelStartFirst share the ZMPrismLinearLayout type. bind checks
     * panelStartEnd first, so if both are absent the error names panelStartEnd.
     */
    @NonNull
    public final ZMPrismLinearLayout panelStartEnd;

    @NonNull
    public final ZMPrismLinearLayout panelStartFirst;

    /**
     * The only ConstraintLayout field; the cast in bind needs that class or a subclass at this id.
     */
    @NonNull
    public final ConstraintLayout panelTargetLanguage;

    @NonNull
    public final RoundedPrismLinearLayout panelTranslationMessageSettings;

    @NonNull
    public final LinearLayout panelUnread;

    @NonNull
    public final LinearLayout panelUnreadAtTop;

    @NonNull
    public final RoundedPrismLinearLayout panelUnreadHint;

    @NonNull
    public final RoundedPrismListLinearLayout panelViewUnreadMsg;

    @NonNull
    public final LinearLayout readReceiptSetting;

    /**
     * Holds the very view passed to bind, cast to LinearLayout, rather than a view found by id
     * like the other fields. It stays private so callers reach it only through getRoot, which
     * returns it already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child found by id and distinct from rootView. The lookup starts below the root and never
     * matches the root itself, so this id must sit on a descendant.
     */
    @NonNull
    public final LinearLayout settingsParentLayout;

    /**
     * Found by id like the rest and typed ZMPrismDefaultTopBar, so the layout must hold that class
     * or a subclass at this id for bind to succeed.
     */
    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final LinearLayout translationSettingsLayout;

    /**
     * txtDropMode and the four txt fields after it are plain TextView. bind checks them back to
     * back, so the first one missing in that run is the one reported.
     */
    @NonNull
    public final TextView txtDropMode;

    @NonNull
    public final TextView txtNoteBubble;

    @NonNull
    public final TextView txtSelectedTargetLanguage;

    @NonNull
    public final TextView txtTargetLanguageSubTitle;

    @NonNull
    public final TextView txtTargetLanguageTitle;

    /**
     * txtUnreadHintDes and txtViewUnreadMsg are looked up after the plain txt TextViews and before
     * the two unread labels, and they are the last ZMPrismTextView casts in bind.
     */
    @NonNull
    public final ZMPrismTextView txtUnreadHintDes;

    @NonNull
    public final ZMPrismTextView txtViewUnreadMsg;

    @NonNull
    public final TextView unreadCmcLabel;

    /**
     * The last id bind checks; finding it is the only path that reaches the constructor, so a
     * binding always has every field set.
     */
    @NonNull
    public final TextView unreadLabel;

    /**
     * Private, so bind is the sole caller and every argument has already been checked non-null.
     * Many parameters share a type: eight ZMCheckedTextView parameters, and several LinearLayout
     * and TextView ones. Swapping two arguments of the same type in the call in bind still
     * compiles but binds a field to the wrong view, so keep that call's argument order matched to
     * this parameter list.
     */
    private ZmChatSettingsV2Binding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView chkCmcUnreadCount, @NonNull ZMCheckedTextView chkDropMode, @NonNull ZMCheckedTextView chkNotification4Follow, @NonNull ZMCheckedTextView chkReadReceipt, @NonNull ZMCheckedTextView chkShowLinkPreviewDetail, @NonNull ZMCheckedTextView chkShowMessagePreviewDetail, @NonNull ZMCheckedTextView chkUnreadAtTop, @NonNull ZMCheckedTextView chkUnreadCount, @NonNull TextView descReadReceipt, @NonNull ImageView imgStartEnd, @NonNull ImageView imgStartFirst, @NonNull ZMPrismTextView messageTranslationTitle, @NonNull LinearLayout optionReadReceipt, @NonNull LinearLayout optionShowLinkPreviewDetail, @NonNull LinearLayout optionShowMessagePreviewDetail, @NonNull LinearLayout panelCmcUnread, @NonNull LinearLayout panelDropMode, @NonNull LinearLayout panelNotification4Follow, @NonNull ScrollView panelOptions, @NonNull RoundedPrismLinearLayout panelReadReceipt, @NonNull ZMPrismLinearLayout panelStartEnd, @NonNull ZMPrismLinearLayout panelStartFirst, @NonNull ConstraintLayout panelTargetLanguage, @NonNull RoundedPrismLinearLayout panelTranslationMessageSettings, @NonNull LinearLayout panelUnread, @NonNull LinearLayout panelUnreadAtTop, @NonNull RoundedPrismLinearLayout panelUnreadHint, @NonNull RoundedPrismListLinearLayout panelViewUnreadMsg, @NonNull LinearLayout readReceiptSetting, @NonNull LinearLayout settingsParentLayout, @NonNull ZMPrismDefaultTopBar topBar, @NonNull LinearLayout translationSettingsLayout, @NonNull TextView txtDropMode, @NonNull TextView txtNoteBubble, @NonNull TextView txtSelectedTargetLanguage, @NonNull TextView txtTargetLanguageSubTitle, @NonNull TextView txtTargetLanguageTitle, @NonNull ZMPrismTextView txtUnreadHintDes, @NonNull ZMPrismTextView txtViewUnreadMsg, @NonNull TextView unreadCmcLabel, @NonNull TextView unreadLabel) {
        // Only rootView comes from a value bind did not look up by id; the other assignments copy
        // each looked-up child into the field of the same name.
        this.rootView = rootView;
        this.chkCmcUnreadCount = chkCmcUnreadCount;
        this.chkDropMode = chkDropMode;
        this.chkNotification4Follow = chkNotification4Follow;
        this.chkReadReceipt = chkReadReceipt;
        this.chkShowLinkPreviewDetail = chkShowLinkPreviewDetail;
        this.chkShowMessagePreviewDetail = chkShowMessagePreviewDetail;
        this.chkUnreadAtTop = chkUnreadAtTop;
        this.chkUnreadCount = chkUnreadCount;
        this.descReadReceipt = descReadReceipt;
        this.imgStartEnd = imgStartEnd;
        this.imgStartFirst = imgStartFirst;
        this.messageTranslationTitle = messageTranslationTitle;
        this.optionReadReceipt = optionReadReceipt;
        this.optionShowLinkPreviewDetail = optionShowLinkPreviewDetail;
        this.optionShowMessagePreviewDetail = optionShowMessagePreviewDetail;
        this.panelCmcUnread = panelCmcUnread;
        this.panelDropMode = panelDropMode;
        this.panelNotification4Follow = panelNotification4Follow;
        this.panelOptions = panelOptions;
        this.panelReadReceipt = panelReadReceipt;
        this.panelStartEnd = panelStartEnd;
        this.panelStartFirst = panelStartFirst;
        this.panelTargetLanguage = panelTargetLanguage;
        this.panelTranslationMessageSettings = panelTranslationMessageSettings;
        this.panelUnread = panelUnread;
        this.panelUnreadAtTop = panelUnreadAtTop;
        this.panelUnreadHint = panelUnreadHint;
        this.panelViewUnreadMsg = panelViewUnreadMsg;
        this.readReceiptSetting = readReceiptSetting;
        this.settingsParentLayout = settingsParentLayout;
        this.topBar = topBar;
        this.translationSettingsLayout = translationSettingsLayout;
        this.txtDropMode = txtDropMode;
        this.txtNoteBubble = txtNoteBubble;
        this.txtSelectedTargetLanguage = txtSelectedTargetLanguage;
        this.txtTargetLanguageSubTitle = txtTargetLanguageSubTitle;
        this.txtTargetLanguageTitle = txtTargetLanguageTitle;
        this.txtUnreadHintDes = txtUnreadHintDes;
        this.txtViewUnreadMsg = txtViewUnreadMsg;
        this.unreadCmcLabel = unreadCmcLabel;
        this.unreadLabel = unreadLabel;
    }

    /**
     * Checks the 41 required children one at a time, each inside the success branch of the one
     * before. The first null ends the chain and skips every later lookup. There is no partial
     * result: the method either returns a binding with all fields set or throws.
     */
    @NonNull
    public static ZmChatSettingsV2Binding bind(@NonNull View view) {
        // id is declared outside the nest and reassigned before each search, so when a check fails
        // it still holds the id just searched, and the throw after the nest reads it to name the
        // missing view.
        int id = R.id.chkCmcUnreadCount;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, and returns null when nothing matches or when view is not a ViewGroup.
        // Either case takes the missing-view path.
        ZMCheckedTextView chkCmcUnreadCount = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (chkCmcUnreadCount != null) {
            id = R.id.chkDropMode;
            ZMCheckedTextView chkDropMode = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkDropMode != null) {
                // There is no else branch anywhere in the nest; a null at this or any later step
                // falls out through every closing brace to the single throw after it.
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
                                ZMCheckedTextView chkUnreadAtTop = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                if (chkUnreadAtTop != null) {
                                    id = R.id.chkUnreadCount;
                                    ZMCheckedTextView chkUnreadCount = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                    if (chkUnreadCount != null) {
                                        id = R.id.descReadReceipt;
                                        TextView descReadReceipt = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (descReadReceipt != null) {
                                            id = R.id.imgStartEnd;
                                            ImageView imgStartEnd = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imgStartEnd != null) {
                                                id = R.id.imgStartFirst;
                                                ImageView imgStartFirst = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgStartFirst != null) {
                                                    id = R.id.messageTranslationTitle;
                                                    ZMPrismTextView messageTranslationTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                    if (messageTranslationTitle != null) {
                                                        id = R.id.optionReadReceipt;
                                                        LinearLayout optionReadReceipt = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (optionReadReceipt != null) {
                                                            id = R.id.optionShowLinkPreviewDetail;
                                                            LinearLayout optionShowLinkPreviewDetail = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (optionShowLinkPreviewDetail != null) {
                                                                id = R.id.optionShowMessagePreviewDetail;
                                                                LinearLayout optionShowMessagePreviewDetail = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (optionShowMessagePreviewDetail != null) {
                                                                    id = R.id.panelCmcUnread;
                                                                    LinearLayout panelCmcUnread = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (panelCmcUnread != null) {
                                                                        // For example, if panelDropMode is absent, the 16
                                                                        // checks before it pass and this search returns
                                                                        // null. id keeps R.id.panelDropMode, and control
                                                                        // falls out of every enclosing if to the throw, so
                                                                        // no later id such as panelNotification4Follow is
                                                                        // ever searched.
                                                                        id = R.id.panelDropMode;
                                                                        LinearLayout panelDropMode = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (panelDropMode != null) {
                                                                            id = R.id.panelNotification4Follow;
                                                                            LinearLayout panelNotification4Follow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (panelNotification4Follow != null) {
                                                                                id = R.id.panelOptions;
                                                                                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                if (panelOptions != null) {
                                                                                    id = R.id.panelReadReceipt;
                                                                                    RoundedPrismLinearLayout panelReadReceipt = (RoundedPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (panelReadReceipt != null) {
                                                                                        id = R.id.panelStartEnd;
                                                                                        ZMPrismLinearLayout panelStartEnd = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (panelStartEnd != null) {
                                                                                            id = R.id.panelStartFirst;
                                                                                            ZMPrismLinearLayout panelStartFirst = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (panelStartFirst != null) {
                                                                                                id = R.id.panelTargetLanguage;
                                                                                                ConstraintLayout panelTargetLanguage = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (panelTargetLanguage != null) {
                                                                                                    id = R.id.panelTranslationMessageSettings;
                                                                                                    RoundedPrismLinearLayout panelTranslationMessageSettings = (RoundedPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (panelTranslationMessageSettings != null) {
                                                                                                        id = R.id.panelUnread;
                                                                                                        LinearLayout panelUnread = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (panelUnread != null) {
                                                                                                            id = R.id.panelUnreadAtTop;
                                                                                                            LinearLayout panelUnreadAtTop = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (panelUnreadAtTop != null) {
                                                                                                                id = R.id.panelUnreadHint;
                                                                                                                RoundedPrismLinearLayout panelUnreadHint = (RoundedPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (panelUnreadHint != null) {
                                                                                                                    id = R.id.panelViewUnreadMsg;
                                                                                                                    RoundedPrismListLinearLayout panelViewUnreadMsg = (RoundedPrismListLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (panelViewUnreadMsg != null) {
                                                                                                                        id = R.id.readReceiptSetting;
                                                                                                                        LinearLayout readReceiptSetting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (readReceiptSetting != null) {
                                                                                                                            id = R.id.settingsParentLayout;
                                                                                                                            LinearLayout settingsParentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (settingsParentLayout != null) {
                                                                                                                                id = R.id.topBar;
                                                                                                                                // The cast runs before the null check. A view of the
                                                                                                                                // wrong class throws ClassCastException right here,
                                                                                                                                // while a missing view gives null, which the cast
                                                                                                                                // lets through to the check below.
                                                                                                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (topBar != null) {
                                                                                                                                    id = R.id.translationSettingsLayout;
                                                                                                                                    LinearLayout translationSettingsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (translationSettingsLayout != null) {
                                                                                                                                        id = R.id.txtDropMode;
                                                                                                                                        TextView txtDropMode = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (txtDropMode != null) {
                                                                                                                                            id = R.id.txtNoteBubble;
                                                                                                                                            TextView txtNoteBubble = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (txtNoteBubble != null) {
                                                                                                                                                id = R.id.txtSelectedTargetLanguage;
                                                                                                                                                TextView txtSelectedTargetLanguage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (txtSelectedTargetLanguage != null) {
                                                                                                                                                    id = R.id.txtTargetLanguageSubTitle;
                                                                                                                                                    TextView txtTargetLanguageSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (txtTargetLanguageSubTitle != null) {
                                                                                                                                                        id = R.id.txtTargetLanguageTitle;
                                                                                                                                                        TextView txtTargetLanguageTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (txtTargetLanguageTitle != null) {
                                                                                                                                                            // The next two lookups cast to ZMPrismTextView
                                                                                                                                                            // rather than TextView, so a plain TextView at
                                                                                                                                                            // either id is found by the search but fails this
                                                                                                                                                            // cast.
                                                                                                                                                            id = R.id.txtUnreadHintDes;
                                                                                                                                                            ZMPrismTextView txtUnreadHintDes = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (txtUnreadHintDes != null) {
                                                                                                                                                                id = R.id.txtViewUnreadMsg;
                                                                                                                                                                ZMPrismTextView txtViewUnreadMsg = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (txtViewUnreadMsg != null) {
                                                                                                                                                                    // If both unreadCmcLabel and unreadLabel are
                                                                                                                                                                    // missing, only unreadCmcLabel is reported, since
                                                                                                                                                                    // this check fails first and unreadLabel is never
                                                                                                                                                                    // searched. Supplying one missing view can reveal
                                                                                                                                                                    // the next on the following run.
                                                                                                                                                                    id = R.id.unreadCmcLabel;
                                                                                                                                                                    TextView unreadCmcLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (unreadCmcLabel != null) {
                                                                                                                                                                        id = R.id.unreadLabel;
                                                                                                                                                                        TextView unreadLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (unreadLabel != null) {
                                                                                                                                                                            // Every child is known non-null here. The root cast
                                                                                                                                                                            // to LinearLayout comes last, so a root of another
                                                                                                                                                                            // class passes all 41 lookups and only then throws
                                                                                                                                                                            // ClassCastException.
                                                                                                                                                                            return new ZmChatSettingsV2Binding((LinearLayout) view, chkCmcUnreadCount, chkDropMode, chkNotification4Follow, chkReadReceipt, chkShowLinkPreviewDetail, chkShowMessagePreviewDetail, chkUnreadAtTop, chkUnreadCount, descReadReceipt, imgStartEnd, imgStartFirst, messageTranslationTitle, optionReadReceipt, optionShowLinkPreviewDetail, optionShowMessagePreviewDetail, panelCmcUnread, panelDropMode, panelNotification4Follow, panelOptions, panelReadReceipt, panelStartEnd, panelStartFirst, panelTargetLanguage, panelTranslationMessageSettings, panelUnread, panelUnreadAtTop, panelUnreadHint, panelViewUnreadMsg, readReceiptSetting, settingsParentLayout, topBar, translationSettingsLayout, txtDropMode, txtNoteBubble, txtSelectedTargetLanguage, txtTargetLanguageSubTitle, txtTargetLanguageTitle, txtUnreadHintDes, txtViewUnreadMsg, unreadCmcLabel, unreadLabel);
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
        // Reached only when a search returned null. getResourceName gives the package:type/entry
        // form, so a missing txtDropMode after 32 successful lookups yields a message ending in
        // id/txtDropMode. A missing child is reported as NullPointerException even though view
        // itself was never null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes. The root
     * gets layout params only when the caller adds getRoot to a container.
     */
    @NonNull
    public static ZmChatSettingsV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same LinearLayout that was inflated or passed to bind, so adding it to a parent
     * places the whole bound tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise the addView call below
     * throws NullPointerException.
     */
    @NonNull
    public static ZmChatSettingsV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so viewGroup only supplies the parent whose
        // LayoutParams type is built from the root's layout_ attributes. Adding the view is done
        // separately below.
        View view = layoutInflater.inflate(R.layout.zm_chat_settings_v2, viewGroup, false);
        if (attachToParent) {
            // The view joins the parent before bind runs. If bind then throws for a missing or
            // wrongly typed child, the view stays in viewGroup and no binding is returned.
            viewGroup.addView(view);
        }
        // bind works on the fresh view whether or not it was attached, and the returned binding's
        // getRoot is this same view.
        return bind(view);
    }
}
