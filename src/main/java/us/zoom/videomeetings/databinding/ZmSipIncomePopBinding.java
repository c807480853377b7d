/*
 * Binds the views of the zm_sip_income_pop layout to typed final fields, so callers reach the
 * avatar, the call-type badge, the accept, end and decline controls with their panels, and the
 * caller and line text views without repeated lookups. Either inflate overload expands the layout
 * and hands its root to bind. bind looks up every child by ID in a fixed order and builds the
 * instance only when all of them are present; otherwise it throws, naming the first ID it failed
 * to find. The instance holds no other state, and getRoot returns the LinearLayout that contains
 * the rest.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.badge.ZMPrismTextBadgeImageView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zphone.zpbx.ui.SipIncomeAvatar;

/**
 * Each public field refers to a view inside the inflated hierarchy and is set once in the
 * constructor. None of them is null once bind returns, because bind refuses to construct the
 * binding when any lookup fails.
 */
public final class ZmSipIncomePopBinding implements ViewBinding {
    public final SipIncomeAvatar avatar;
    public final ZMPrismTextBadgeImageView badgeCallType;
    public final ImageView btnAcceptCall;
    public final TextView btnDeclineWithMes;
    public final ImageView btnEndAcceptCall;
    public final ImageView btnEndCall;
    public final ImageView ivClose;
    public final TextView lastFromLine;
    /**
     * Kept private and returned through getRoot. It is the very view passed to bind, cast to
     * LinearLayout, not a child found by ID.
     */
    private final LinearLayout rootView;
    public final LinearLayout panelAcceptCall;
    public final LinearLayout panelCallBtns;
    public final LinearLayout panelCallType;
    public final LinearLayout panelDeclineWithMes;
    public final LinearLayout panelEndAcceptCall;
    public final LinearLayout panelEndCall;
    public final IMPresenceStateView presenceStateView;
    public final TextView toLineName;
    public final TextView toLineNumber;
    public final TextView tvBuddyName;
    public final TextView tvStatus;
    public final TextView tvTitle;
    public final TextView txtAccpetCall;
    public final TextView txtEndAcceptCall;
    public final TextView txtEndCall;

    /**
     * Passing a null parent with attachToParent false means the three-argument overload never
     * calls addView, so the returned root has no parent and its layout params are not resolved
     * against one.
     */
    public static ZmSipIncomePopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is called on it without a check.
     */
    public static ZmSipIncomePopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root view itself rather
        // than the parent. Passing parent still lets the root's layout attributes be turned into
        // params suited to that parent type.
        View root = inflater.inflate(R.layout.zm_sip_income_pop, parent, false);
        // Attaching is done after inflation, so root keeps pointing at the inflated layout, which
        // is what bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw, so a layout that lacks one of these IDs fails here at
        // inflate time instead of on first use of the field.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so an instance can only come from bind, and bind passes only views it has already
     * checked are non-null.
     */
    private ZmSipIncomePopBinding(LinearLayout rootView, SipIncomeAvatar avatar, ZMPrismTextBadgeImageView badgeCallType, ImageView btnAcceptCall, TextView btnDeclineWithMes, ImageView btnEndAcceptCall, ImageView btnEndCall, ImageView ivClose, TextView lastFromLine, LinearLayout panelAcceptCall, LinearLayout panelCallBtns, LinearLayout panelCallType, LinearLayout panelDeclineWithMes, LinearLayout panelEndAcceptCall, LinearLayout panelEndCall, IMPresenceStateView presenceStateView, TextView toLineName, TextView toLineNumber, TextView tvBuddyName, TextView tvStatus, TextView tvTitle, TextView txtAccpetCall, TextView txtEndAcceptCall, TextView txtEndCall) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeCallType = badgeCallType;
        this.btnAcceptCall = btnAcceptCall;
        this.btnDeclineWithMes = btnDeclineWithMes;
        this.btnEndAcceptCall = btnEndAcceptCall;
        this.btnEndCall = btnEndCall;
        this.ivClose = ivClose;
        this.lastFromLine = lastFromLine;
        this.panelAcceptCall = panelAcceptCall;
        this.panelCallBtns = panelCallBtns;
        this.panelCallType = panelCallType;
        this.panelDeclineWithMes = panelDeclineWithMes;
        this.panelEndAcceptCall = panelEndAcceptCall;
        this.panelEndCall = panelEndCall;
        this.presenceStateView = presenceStateView;
        this.toLineName = toLineName;
        this.toLineNumber = toLineNumber;
        this.tvBuddyName = tvBuddyName;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.txtAccpetCall = txtAccpetCall;
        this.txtEndAcceptCall = txtEndAcceptCall;
        this.txtEndCall = txtEndCall;
    }

    /**
     * Looks up twenty-three child views in a fixed order, each lookup nested inside the success of
     * the one before. The first failed lookup falls out of all the nested ifs to the single throw
     * at the end.
     */
    public static ZmSipIncomePopBinding bind(View rootView) {
        // id is reassigned before every lookup and never reset, so when the chain stops it still
        // holds the ID that was just missing. For example, if avatar and badgeCallType resolve but
        // btnAcceptCall does not, id equals R.id.btnAcceptCall when the throw runs.
        int id = R.id.avatar;
        // ViewBindings.findChildViewById searches below rootView and returns null when nothing
        // matches. The cast assumes the layout declares this ID on a SipIncomeAvatar; a view of
        // another type would raise ClassCastException rather than the missing-view error.
        SipIncomeAvatar sipIncomeAvatar = (SipIncomeAvatar) ViewBindings.findChildViewById(rootView, id);
        if (sipIncomeAvatar != null) {
            id = R.id.badgeCallType;
            ZMPrismTextBadgeImageView zMPrismTextBadgeImageView = (ZMPrismTextBadgeImageView) ViewBindings.findChildViewById(rootView, id);
            if (zMPrismTextBadgeImageView != null) {
                id = R.id.btnAcceptCall;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.btnDeclineWithMes;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.btnEndAcceptCall;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            id = R.id.btnEndCall;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView3 != null) {
                                // Several resource IDs here use underscores (iv_close,
                                // last_from_line, presence_state_view, to_line_name,
                                // to_line_number, tv_title), while the fields use camel case. The
                                // pairing between each ID and its field is fixed only by the order
                                // of the lines in this method.
                                id = R.id.iv_close;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView4 != null) {
                                    id = R.id.last_from_line;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = R.id.panelAcceptCall;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = R.id.panelCallBtns;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayout2 != null) {
                                                id = R.id.panelCallType;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout3 != null) {
                                                    id = R.id.panelDeclineWithMes;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.panelEndAcceptCall;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout5 != null) {
                                                            id = R.id.panelEndCall;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout6 != null) {
                                                                id = R.id.presence_state_view;
                                                                IMPresenceStateView iMPresenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(rootView, id);
                                                                if (iMPresenceStateView != null) {
                                                                    id = R.id.to_line_name;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.to_line_number;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.tvBuddyName;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView5 != null) {
                                                                                id = R.id.tvStatus;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView6 != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView7 != null) {
                                                                                        id = R.id.txtAccpetCall;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView8 != null) {
                                                                                            id = R.id.txtEndAcceptCall;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView9 != null) {
                                                                                                id = R.id.txtEndCall;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView10 != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The root itself is cast to
                                                                                                    // LinearLayout, so a layout whose top element has
                                                                                                    // another type fails here. The arguments follow the
                                                                                                    // constructor's parameter order; swapping two of the
                                                                                                    // same type, such as the ten TextViews, would still
                                                                                                    // compile but would wire the wrong views to the
                                                                                                    // fields.
                                                                                                    return new ZmSipIncomePopBinding((LinearLayout) rootView, sipIncomeAvatar, zMPrismTextBadgeImageView, imageView, textView, imageView2, imageView3, imageView4, textView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, iMPresenceStateView, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. getResourceName turns the stored int ID into its
        // full resource name, so the message identifies the absent layout element rather than a
        // bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
