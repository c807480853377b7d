/*
 * Gives typed access to the views of the zm_more_reply_view layout, mostly text views, plus an
 * error icon, an arrow and a plain view. The inflate overloads build the layout and pass its root
 * to bind. bind walks eleven required children in a fixed order and stops with an exception at the
 * first absent one. It also stores the root LinearLayout a second time as panelMoreReply, so the
 * root does not need a child with that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMoreReplyViewBinding implements ViewBinding {
    @NonNull
    public final ImageView imgErrorMessage;
    @NonNull
    public final ZMCommonTextView moreReply;
    /**
     * Not a child view: bind passes the root LinearLayout here as well as to rootView.
     */
    @NonNull
    public final LinearLayout panelMoreReply;
    /**
     * Typed as plain View, and bind does not cast it, so any view class carrying the redBubble id
     * is accepted.
     */
    @NonNull
    public final View redBubble;
    @NonNull
    public final ImageView rightArrow;
    /**
     * Returned by getRoot. It is the same object as panelMoreReply.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtAtAll;
    @NonNull
    public final ZMCommonTextView txtAtMe;
    @NonNull
    public final ZMCommonTextView txtDraft;
    @NonNull
    public final ZMCommonTextView txtErrorMsg;
    @NonNull
    public final ZMCommonTextView txtMarkUnread;
    @NonNull
    public final ZMCommonTextView txtMarkUnreadMsg;
    @NonNull
    public final ZMCommonTextView txtNewReply;

    @NonNull
    public static ZmMoreReplyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMoreReplyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the inflated layout root, not the parent, reaches bind;
        // the parent still shapes the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_more_reply_view, viewGroup, false);
        // A null viewGroup combined with attachToParent true fails here, because addView is called
        // on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Argument order matters, since most parameters share the type ZMCommonTextView. Swapping two
     * txt arguments here or at the call in bind would compile but wire fields to the wrong views.
     */
    private ZmMoreReplyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgErrorMessage, @NonNull ZMCommonTextView moreReply, @NonNull LinearLayout panelMoreReply, @NonNull View redBubble, @NonNull ImageView rightArrow, @NonNull ZMCommonTextView txtAtAll, @NonNull ZMCommonTextView txtAtMe, @NonNull ZMCommonTextView txtDraft, @NonNull ZMCommonTextView txtErrorMsg, @NonNull ZMCommonTextView txtMarkUnread, @NonNull ZMCommonTextView txtMarkUnreadMsg, @NonNull ZMCommonTextView txtNewReply) {
        this.rootView = rootView;
        this.imgErrorMessage = imgErrorMessage;
        this.moreReply = moreReply;
        this.panelMoreReply = panelMoreReply;
        this.redBubble = redBubble;
        this.rightArrow = rightArrow;
        this.txtAtAll = txtAtAll;
        this.txtAtMe = txtAtMe;
        this.txtDraft = txtDraft;
        this.txtErrorMsg = txtErrorMsg;
        this.txtMarkUnread = txtMarkUnread;
        this.txtMarkUnreadMsg = txtMarkUnreadMsg;
        this.txtNewReply = txtNewReply;
    }

    @NonNull
    public static ZmMoreReplyViewBinding bind(@NonNull View view) {
        // Lookup order is imgErrorMessage, moreReply, redBubble, rightArrow, txtAtAll, txtAtMe,
        // txtDraft, txtErrorMsg, txtMarkUnread, txtMarkUnreadMsg, txtNewReply. id is updated
        // before each lookup so a failure reports the right name.
        int id = R.id.imgErrorMessage;
        ImageView imgErrorMessage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgErrorMessage != null) {
            id = R.id.moreReply;
            ZMCommonTextView moreReply = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (moreReply != null) {
                // The root cast comes only after two lookups. If imgErrorMessage or moreReply is
                // missing, a NullPointerException is thrown before the root type is ever checked.
                LinearLayout rootView = (LinearLayout) view;
                id = R.id.redBubble;
                // No cast, unlike the other lookups; the result is used as the generic View it is
                // returned as.
                View redBubble = ViewBindings.findChildViewById(view, id);
                if (redBubble != null) {
                    id = R.id.rightArrow;
                    ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (rightArrow != null) {
                        id = R.id.txtAtAll;
                        ZMCommonTextView txtAtAll = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtAtAll != null) {
                            id = R.id.txtAtMe;
                            ZMCommonTextView txtAtMe = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (txtAtMe != null) {
                                id = R.id.txtDraft;
                                ZMCommonTextView txtDraft = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                if (txtDraft != null) {
                                    id = R.id.txtErrorMsg;
                                    ZMCommonTextView txtErrorMsg = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtErrorMsg != null) {
                                        id = R.id.txtMarkUnread;
                                        ZMCommonTextView txtMarkUnread = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtMarkUnread != null) {
                                            id = R.id.txtMarkUnreadMsg;
                                            ZMCommonTextView txtMarkUnreadMsg = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (txtMarkUnreadMsg != null) {
                                                id = R.id.txtNewReply;
                                                ZMCommonTextView txtNewReply = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtNewReply != null) {
                                                    // rootView fills both the root slot and the
                                                    // panelMoreReply slot. All eleven looked-up views
                                                    // follow in the constructor's parameter order.
                                                    return new ZmMoreReplyViewBinding(rootView, imgErrorMessage, moreReply, rootView, redBubble, rightArrow, txtAtAll, txtAtMe, txtDraft, txtErrorMsg, txtMarkUnread, txtMarkUnreadMsg, txtNewReply);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the first ten lookups succeed and txtNewReply is absent, id holds that identifier and
        // the message ends with id/txtNewReply.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
