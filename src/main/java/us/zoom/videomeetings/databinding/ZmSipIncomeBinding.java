/*
 * Holds typed references to the views of the zm_sip_income layout, so callers can reach each child
 * without doing their own lookups. The inflate overloads build that layout and hand its root to
 * bind. bind resolves twenty-five child views by ID and passes them, with the root, to the private
 * constructor. Either a complete binding comes back with every field filled, or bind throws, so
 * callers never see a partly bound object. The binding keeps no state beyond these final
 * references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.badge.ZMPrismTextBadgeImageView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zphone.zpbx.ui.SimpleAnimCloseView;
import us.zoom.zphone.zpbx.ui.SipIncomeAvatar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ZmSipIncomeBinding implements ViewBinding {
    /**
     * The view that bind received. bind casts it to ConstraintLayout only after all children have
     * been found, so a root of another class fails with ClassCastException at that last step.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field below is final and non-null once bind returns, and refers to a view inside
     * rootView, so callers can use them without null checks.
     */
    public final SipIncomeAvatar avatar;
    public final ZMPrismTextBadgeImageView badgeCallType;
    public final ImageView btnAcceptCall;
    public final TextView btnDeclineWithMes;
    public final ImageView btnEndAcceptCall;
    public final ImageView btnEndCall;
    public final SimpleAnimCloseView btnIgnore;
    /**
     * The two Guideline fields are required like every other view, so removing either from the
     * layout makes bind throw, even though a Guideline draws nothing.
     */
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final TextView lastFromLine;
    public final LinearLayout panelAcceptCall;
    public final LinearLayout panelCallBtns;
    public final LinearLayout panelCallType;
    public final LinearLayout panelDeclineWithMes;
    public final LinearLayout panelEndAcceptCall;
    public final LinearLayout panelEndCall;
    /**
     * The custom view types here are checked only for presence and class by bind. Their own setup
     * happens wherever the layout inflates them, not in this class.
     */
    public final IMPresenceStateView presenceStateView;
    public final TextView toLineName;
    public final TextView toLineNumber;
    public final TextView tvBuddyName;
    public final TextView tvStatus;
    public final TextView txtAccpetCall;
    public final TextView txtEndAcceptCall;
    public final TextView txtEndCall;
    public final TextView txtForZra;

    /**
     * Inflates with no parent and no attachment. The root's layout attributes therefore produce no
     * LayoutParams until the caller adds the root somewhere.
     */
    public static ZmSipIncomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates zm_sip_income and binds it. When attachToParent is true, viewGroup must be
     * non-null, because the root is then added to it with addView.
     */
    public static ZmSipIncomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become LayoutParams for it.
        // attachToRoot stays false so the inflater returns the new root rather than the parent,
        // and attachment is done by hand below.
        View root = layoutInflater.inflate(R.layout.zm_sip_income, viewGroup, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, the new root is still left
            // attached to viewGroup.
            viewGroup.addView(root);
        }
        // bind throws when the inflated layout lacks a required child, so both inflate overloads
        // propagate that NullPointerException.
        return bind(root);
    }

    /**
     * Returns the same view that bind was given, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() { return this.rootView; }

    /**
     * Only bind calls this, and only after checking every argument for null, so the constructor
     * does no validation of its own.
     */
    private ZmSipIncomeBinding(ConstraintLayout rootView, SipIncomeAvatar avatar, ZMPrismTextBadgeImageView badgeCallType, ImageView btnAcceptCall, TextView btnDeclineWithMes, ImageView btnEndAcceptCall, ImageView btnEndCall, SimpleAnimCloseView btnIgnore, Guideline guideline3, Guideline guideline4, TextView lastFromLine, LinearLayout panelAcceptCall, LinearLayout panelCallBtns, LinearLayout panelCallType, LinearLayout panelDeclineWithMes, LinearLayout panelEndAcceptCall, LinearLayout panelEndCall, IMPresenceStateView presenceStateView, TextView toLineName, TextView toLineNumber, TextView tvBuddyName, TextView tvStatus, TextView txtAccpetCall, TextView txtEndAcceptCall, TextView txtEndCall, TextView txtForZra) {
        // Plain assignments: the binding keeps references to the very view objects in the tree, so
        // changes made through a field show in the layout.
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeCallType = badgeCallType;
        this.btnAcceptCall = btnAcceptCall;
        this.btnDeclineWithMes = btnDeclineWithMes;
        this.btnEndAcceptCall = btnEndAcceptCall;
        this.btnEndCall = btnEndCall;
        this.btnIgnore = btnIgnore;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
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
        this.txtAccpetCall = txtAccpetCall;
        this.txtEndAcceptCall = txtEndAcceptCall;
        this.txtEndCall = txtEndCall;
        this.txtForZra = txtForZra;
    }

    /**
     * Resolves each child by ID in a fixed order, with one nested null check per view. The first
     * lookup that returns null skips every remaining lookup and falls through to the throw at the
     * bottom. Any already-inflated view can be passed in, not only one built by inflate.
     */
    public static ZmSipIncomeBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so when a lookup fails it still names
        // that view for the error message.
        int id = R.id.avatar;
        // The lookup searches below view, and its generic return type is assigned straight to the
        // field type. A view of the wrong class under this ID therefore surfaces as
        // ClassCastException here, not as the missing-view error.
        SipIncomeAvatar avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.badgeCallType;
            ZMPrismTextBadgeImageView badgeCallType = ViewBindings.findChildViewById(view, id);
            if (badgeCallType != null) {
                id = R.id.btnAcceptCall;
                ImageView btnAcceptCall = ViewBindings.findChildViewById(view, id);
                if (btnAcceptCall != null) {
                    id = R.id.btnDeclineWithMes;
                    TextView btnDeclineWithMes = ViewBindings.findChildViewById(view, id);
                    if (btnDeclineWithMes != null) {
                        id = R.id.btnEndAcceptCall;
                        ImageView btnEndAcceptCall = ViewBindings.findChildViewById(view, id);
                        if (btnEndAcceptCall != null) {
                            id = R.id.btnEndCall;
                            ImageView btnEndCall = ViewBindings.findChildViewById(view, id);
                            if (btnEndCall != null) {
                                // This resource entry is spelled with underscores, as are
                                // last_from_line, presence_state_view, to_line_name,
                                // to_line_number and txt_for_zra. When one of these is missing,
                                // the error message shows that spelling, for example btn_ignore
                                // rather than btnIgnore.
                                id = R.id.btn_ignore;
                                SimpleAnimCloseView btnIgnore = ViewBindings.findChildViewById(view, id);
                                if (btnIgnore != null) {
                                    id = R.id.guideline3;
                                    Guideline guideline3 = ViewBindings.findChildViewById(view, id);
                                    if (guideline3 != null) {
                                        id = R.id.guideline4;
                                        Guideline guideline4 = ViewBindings.findChildViewById(view, id);
                                        if (guideline4 != null) {
                                            id = R.id.last_from_line;
                                            TextView lastFromLine = ViewBindings.findChildViewById(view, id);
                                            if (lastFromLine != null) {
                                                id = R.id.panelAcceptCall;
                                                LinearLayout panelAcceptCall = ViewBindings.findChildViewById(view, id);
                                                if (panelAcceptCall != null) {
                                                    id = R.id.panelCallBtns;
                                                    LinearLayout panelCallBtns = ViewBindings.findChildViewById(view, id);
                                                    if (panelCallBtns != null) {
                                                        id = R.id.panelCallType;
                                                        LinearLayout panelCallType = ViewBindings.findChildViewById(view, id);
                                                        if (panelCallType != null) {
                                                            id = R.id.panelDeclineWithMes;
                                                            LinearLayout panelDeclineWithMes = ViewBindings.findChildViewById(view, id);
                                                            if (panelDeclineWithMes != null) {
                                                                id = R.id.panelEndAcceptCall;
                                                                LinearLayout panelEndAcceptCall = ViewBindings.findChildViewById(view, id);
                                                                if (panelEndAcceptCall != null) {
                                                                    id = R.id.panelEndCall;
                                                                    LinearLayout panelEndCall = ViewBindings.findChildViewById(view, id);
                                                                    if (panelEndCall != null) {
                                                                        id = R.id.presence_state_view;
                                                                        IMPresenceStateView presenceStateView = ViewBindings.findChildViewById(view, id);
                                                                        if (presenceStateView != null) {
                                                                            id = R.id.to_line_name;
                                                                            TextView toLineName = ViewBindings.findChildViewById(view, id);
                                                                            if (toLineName != null) {
                                                                                id = R.id.to_line_number;
                                                                                TextView toLineNumber = ViewBindings.findChildViewById(view, id);
                                                                                if (toLineNumber != null) {
                                                                                    id = R.id.tvBuddyName;
                                                                                    TextView tvBuddyName = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvBuddyName != null) {
                                                                                        id = R.id.tvStatus;
                                                                                        TextView tvStatus = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvStatus != null) {
                                                                                            id = R.id.txtAccpetCall;
                                                                                            TextView txtAccpetCall = ViewBindings.findChildViewById(view, id);
                                                                                            if (txtAccpetCall != null) {
                                                                                                id = R.id.txtEndAcceptCall;
                                                                                                TextView txtEndAcceptCall = ViewBindings.findChildViewById(view, id);
                                                                                                if (txtEndAcceptCall != null) {
                                                                                                    id = R.id.txtEndCall;
                                                                                                    TextView txtEndCall = ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtEndCall != null) {
                                                                                                        id = R.id.txt_for_zra;
                                                                                                        TextView txtForZra = ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtForZra != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null views. The root cast comes last, so a
                                                                                                            // root of the wrong type is reported only after
                                                                                                            // every child was found.
                                                                                                            return new ZmSipIncomeBinding((ConstraintLayout) view, avatar, badgeCallType, btnAcceptCall, btnDeclineWithMes, btnEndAcceptCall, btnEndCall, btnIgnore, guideline3, guideline4, lastFromLine, panelAcceptCall, panelCallBtns, panelCallType, panelDeclineWithMes, panelEndAcceptCall, panelEndCall, presenceStateView, toLineName, toLineNumber, tvBuddyName, tvStatus, txtAccpetCall, txtEndAcceptCall, txtEndCall, txtForZra);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if panelCallType is absent, id equals R.id.panelCallType when control
        // falls out of the nested ifs. The message then reads Missing required view with ID:
        // followed by the resource name in package:id/panelCallType form. Throwing instead of
        // returning null keeps half-filled bindings from existing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
