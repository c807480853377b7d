/*
 * Gives typed access to the comment screen layout, whose root is a ZmTrackFrameLayout holding 31
 * required child views: alert and hint banners, prism buttons, image buttons, text views, a
 * refresh layout, a top bar and two view stubs. inflate creates the tree and always goes through
 * bind, which looks up every child by id in one fixed order and gives up at the first that is
 * absent. Only a complete set reaches the private constructor, which copies each view into a final
 * field. After that the binding holds plain references and does no further lookup, so later
 * changes to the hierarchy, such as inflating a stub, are not reflected in its fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.ZmTrackFrameLayout;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.CSEAuthenticationAlertView;
import us.zoom.zmsg.view.mm.ZMScheduledMessageBannerView;

public final class ZmMmCommentBinding implements ViewBinding {
    /**
     * One of three fields typed ZMAlertView, alongside panelCSEHint and panelE2EHint; each is
     * bound from its own id, so they are separate views even though they share a class.
     */
    @NonNull
    public final ZMAlertView alertView;
    /**
     * Six fields use ZMPrismButton, including the txt-prefixed txtBottomHint, txtMarkUnread,
     * txtMention and txtNewMsgMark, so code reading them gets that button class rather than a
     * plain TextView.
     */
    @NonNull
    public final ZMPrismButton btnAicPlus;
    /**
     * Declared as ImageView, and bind casts the found child to ImageView, so the layout element
     * for btnCloseReminder must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView btnCloseReminder;
    @NonNull
    public final ZMPrismButton btnJump;
    /**
     * btnShortcutOne and btnShortcutTwo share the ImageButton type and reach the constructor as
     * neighbouring positional arguments, so swapping them there would still compile while binding
     * each field to the other's view.
     */
    @NonNull
    public final ImageButton btnShortcutOne;
    @NonNull
    public final ImageButton btnShortcutTwo;
    @NonNull
    public final CSEAuthenticationAlertView cseAlertView;
    @NonNull
    public final ImageView icExternal;
    @NonNull
    public final ZMKeyboardDetector keyboardDetector;
    @NonNull
    public final FrameLayout panelActions;
    /**
     * Typed as plain View, so bind fetches it without any cast and the layout may use any view
     * class for this id; it is the only child found inside a compound condition rather than its
     * own if.
     */
    @NonNull
    public final View panelActionsSpace;
    @NonNull
    public final LinearLayout panelBottomHint;
    @NonNull
    public final ZMAlertView panelCSEHint;
    @NonNull
    public final ZMAlertView panelE2EHint;
    @NonNull
    public final LinearLayout panelExternalUser;
    @NonNull
    public final LinearLayout panelPersonalNoteReminder;
    /**
     * Bound from id scheduled_message_banner_view; like every other child it is required, so a
     * layout that drops the banner makes bind throw rather than leave this field null.
     */
    @NonNull
    public final ZMScheduledMessageBannerView scheduledMessageBannerView;
    /**
     * bind casts the view it is given to ZmTrackFrameLayout, so binding any other root throws
     * ClassCastException, and getRoot can return it without a cast.
     */
    @NonNull
    private final ZmTrackFrameLayout rootView;
    /**
     * Held as a ViewStub: once inflated through the ViewStub API the stub removes itself from its
     * parent and is replaced by the inflated layout, so this field keeps pointing at the detached
     * stub and the inflated view must come from inflate()'s return value or a fresh lookup.
     */
    @NonNull
    public final ViewStub subCommentsRecyclerView;
    /**
     * Same stub rule as subCommentsRecyclerView; if this stub was already inflated when bind runs
     * on an existing tree, bind no longer finds a ViewStub under this id and throws.
     */
    @NonNull
    public final ViewStub subConnectionAlert;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtAnnouncement;
    @NonNull
    public final ZMPrismButton txtBottomHint;
    @NonNull
    public final TextView txtDisableMsg;
    @NonNull
    public final TextView txtExternalUser;
    @NonNull
    public final ZMPrismButton txtMarkUnread;
    @NonNull
    public final ZMPrismButton txtMention;
    @NonNull
    public final TextView txtMioMsg;
    @NonNull
    public final ZMPrismButton txtNewMsgMark;
    @NonNull
    public final TextView txtReminder;
    /**
     * Last of six TextView fields; txtReminder and txtReminder2 are adjacent both in the
     * constructor and in bind, so their order there is what keeps each field on its own view.
     */
    @NonNull
    public final TextView txtReminder2;

    @NonNull
    public static ZmMmCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attach false, so the root gets no parent-derived layout
        // params and stays detached until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is only used for layout params; attaching happens through the addView below
        // so that bind receives the inflated root rather than the parent, which inflate returns
        // when asked to attach, and attachToParent true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_comment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZmTrackFrameLayout getRoot() {
        // Returns the root with its concrete class, narrowing the View that the ViewBinding
        // interface declares, so callers need no cast.
        return this.rootView;
    }

    /**
     * Thirty-two positional parameters, the root first and then the children in the same order as
     * bind's lookups; several types repeat (six TextView, six ZMPrismButton, three ZMAlertView,
     * three LinearLayout, two each of ImageView, ImageButton and ViewStub), so a reordered call
     * compiles but binds the wrong views.
     */
    private ZmMmCommentBinding(@NonNull ZmTrackFrameLayout zmTrackFrameLayout, @NonNull ZMAlertView alertView, @NonNull ZMPrismButton btnAicPlus, @NonNull ImageView imageView, @NonNull ZMPrismButton btnJump, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull CSEAuthenticationAlertView cseAlertView, @NonNull ImageView imageView2, @NonNull ZMKeyboardDetector keyboardDetector, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull ZMAlertView panelCSEHint, @NonNull ZMAlertView panelE2EHint, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ZMScheduledMessageBannerView scheduledMessageBannerView, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView textView, @NonNull ZMPrismButton txtBottomHint, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ZMPrismButton txtMarkUnread, @NonNull ZMPrismButton txtMention, @NonNull TextView textView4, @NonNull ZMPrismButton txtNewMsgMark, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = zmTrackFrameLayout;
        this.alertView = alertView;
        this.btnAicPlus = btnAicPlus;
        this.btnCloseReminder = imageView;
        this.btnJump = btnJump;
        this.btnShortcutOne = imageButton;
        this.btnShortcutTwo = imageButton2;
        this.cseAlertView = cseAlertView;
        this.icExternal = imageView2;
        this.keyboardDetector = keyboardDetector;
        this.panelActions = frameLayout;
        this.panelActionsSpace = view;
        this.panelBottomHint = linearLayout;
        this.panelCSEHint = panelCSEHint;
        this.panelE2EHint = panelE2EHint;
        this.panelExternalUser = linearLayout2;
        this.panelPersonalNoteReminder = linearLayout3;
        this.scheduledMessageBannerView = scheduledMessageBannerView;
        this.subCommentsRecyclerView = viewStub;
        this.subConnectionAlert = viewStub2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBar = topBar;
        this.txtAnnouncement = textView;
        this.txtBottomHint = txtBottomHint;
        this.txtDisableMsg = textView2;
        this.txtExternalUser = textView3;
        this.txtMarkUnread = txtMarkUnread;
        this.txtMention = txtMention;
        this.txtMioMsg = textView4;
        this.txtNewMsgMark = txtNewMsgMark;
        this.txtReminder = textView5;
        this.txtReminder2 = textView6;
    }

    @NonNull
    public static ZmMmCommentBinding bind(@NonNull View view) {
        // Declared without a value because it is assigned only inside the condition of the
        // panelActionsSpace lookup; Java's definite assignment accepts this since it is read only
        // on the path where that assignment ran.
        View view2;
        // id is overwritten just before each lookup and never reset after a miss, so the throw at
        // the end reports the first absent child in this order; with the first nine present and
        // panelActions missing, id still holds R.id.panelActions.
        int id = R.id.alertView;
        // findChildViewById returns null when no child under view has the id, and each nested if
        // lets the chain continue only on a hit.
        ZMAlertView alertView = (ZMAlertView) ViewBindings.findChildViewById(view, id);
        if (alertView != null) {
            id = R.id.btnAicPlus;
            ZMPrismButton btnAicPlus = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (btnAicPlus != null) {
                id = R.id.btnCloseReminder;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.btnJump;
                    ZMPrismButton btnJump = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                    if (btnJump != null) {
                        id = R.id.btnShortcutOne;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (imageButton != null) {
                            id = R.id.btnShortcutTwo;
                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (imageButton2 != null) {
                                // Field and id names differ here (cseAlertView against
                                // cse_alert_view), so renaming the layout id means editing this
                                // lookup, while the field name stays independent of it.
                                id = R.id.cse_alert_view;
                                CSEAuthenticationAlertView cseAlertView = (CSEAuthenticationAlertView) ViewBindings.findChildViewById(view, id);
                                if (cseAlertView != null) {
                                    id = R.id.icExternal;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.keyboardDetector;
                                        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
                                        if (keyboardDetector != null) {
                                            id = R.id.panelActions;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            // Two lookups in one condition: && stops at a null
                                            // frameLayout before id is reassigned, so the message
                                            // then names panelActions; only when frameLayout is
                                            // found is id set to panelActionsSpace and view2
                                            // fetched, and a null view2 makes the message name
                                            // panelActionsSpace.
                                            if (frameLayout != null && (view2 = ViewBindings.findChildViewById(view, (id = R.id.panelActionsSpace))) != null) {
                                                id = R.id.panelBottomHint;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout != null) {
                                                    id = R.id.panelCSEHint;
                                                    ZMAlertView panelCSEHint = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                                                    if (panelCSEHint != null) {
                                                        id = R.id.panelE2EHint;
                                                        ZMAlertView panelE2EHint = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                                                        if (panelE2EHint != null) {
                                                            id = R.id.panelExternalUser;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.panelPersonalNoteReminder;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (linearLayout3 != null) {
                                                                    id = R.id.scheduled_message_banner_view;
                                                                    ZMScheduledMessageBannerView scheduledMessageBannerView = (ZMScheduledMessageBannerView) ViewBindings.findChildViewById(view, id);
                                                                    if (scheduledMessageBannerView != null) {
                                                                        id = R.id.subCommentsRecyclerView;
                                                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                        if (viewStub != null) {
                                                                            id = R.id.subConnectionAlert;
                                                                            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                            if (viewStub2 != null) {
                                                                                id = R.id.swipeRefreshLayout;
                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (swipeRefreshLayout != null) {
                                                                                    id = R.id.topBar;
                                                                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (topBar != null) {
                                                                                        id = R.id.txtAnnouncement;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView != null) {
                                                                                            id = R.id.txtBottomHint;
                                                                                            ZMPrismButton txtBottomHint = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtBottomHint != null) {
                                                                                                id = R.id.txtDisableMsg;
                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView2 != null) {
                                                                                                    id = R.id.txtExternalUser;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView3 != null) {
                                                                                                        id = R.id.txtMarkUnread;
                                                                                                        ZMPrismButton txtMarkUnread = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtMarkUnread != null) {
                                                                                                            id = R.id.txtMention;
                                                                                                            ZMPrismButton txtMention = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtMention != null) {
                                                                                                                id = R.id.txtMioMsg;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView4 != null) {
                                                                                                                    id = R.id.txtNewMsgMark;
                                                                                                                    ZMPrismButton txtNewMsgMark = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (txtNewMsgMark != null) {
                                                                                                                        id = R.id.txtReminder;
                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView5 != null) {
                                                                                                                            id = R.id.txtReminder2;
                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView6 != null) {
                                                                                                                                // Reached only when all 31 lookups returned
                                                                                                                                // non-null; view is cast to ZmTrackFrameLayout here,
                                                                                                                                // after the children were found, so a wrong root
                                                                                                                                // class surfaces as ClassCastException only for
                                                                                                                                // otherwise complete layouts.
                                                                                                                                return new ZmMmCommentBinding((ZmTrackFrameLayout) view, alertView, btnAicPlus, imageView, btnJump, imageButton, imageButton2, cseAlertView, imageView2, keyboardDetector, frameLayout, view2, linearLayout, panelCSEHint, panelE2EHint, linearLayout2, linearLayout3, scheduledMessageBannerView, viewStub, viewStub2, swipeRefreshLayout, topBar, textView, txtBottomHint, textView2, textView3, txtMarkUnread, txtMention, textView4, txtNewMsgMark, textView5, textView6);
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
        // Every missed lookup falls through the nested ifs to here; getResourceName expands the
        // int id to its full name, such as one ending in id/txtReminder2 when only that last view
        // is absent, and itself throws Resources.NotFoundException if the id is unknown to the
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
