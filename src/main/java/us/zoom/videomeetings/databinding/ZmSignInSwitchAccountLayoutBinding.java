/*
 * Holds typed references to the views of the account switch panel built from
 * zm_sign_in_switch_account_layout: a top bar, a recycler view for the accounts, add-account,
 * select-all and sign-out buttons, and several container layouts. Both inflate methods lead to
 * bind, which looks up eight child views by id in a fixed order and builds the binding through the
 * private constructor. The item container is not looked up: the root LinearLayout is used for it,
 * so getRoot() and zmSigninHistoryItemContainer return the same object. A missing child stops
 * binding with a NullPointerException that names that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSignInSwitchAccountLayoutBinding implements ViewBinding {
    /**
     * Same instance as zmSigninHistoryItemContainer, because bind passes the one cast root for
     * both.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismDefaultTopBar panelTitleBar;
    @NonNull
    public final Button zmSigninHistoryAddAccount;
    @NonNull
    public final LinearLayout zmSigninHistoryBottomLayout;
    @NonNull
    public final LinearLayout zmSigninHistoryBottomLayout2;
    /**
     * Not found by id: bind assigns the root view here, so this field and getRoot() always refer
     * to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout zmSigninHistoryItemContainer;
    /**
     * Holds the list view only; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView zmSigninHistoryRecyclerview;
    @NonNull
    public final LinearLayout zmSigninHistorySelectAccountLayout;
    @NonNull
    public final Button zmSigninHistorySelectAll;
    @NonNull
    public final Button zmSwitchAccountSignout;

    @NonNull
    public static ZmSignInSwitchAccountLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSignInSwitchAccountLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. Because attachment is false, the call returns
        // the panel's own root, which bind needs instead of the parent.
        View view = layoutInflater.inflate(R.layout.zm_sign_in_switch_account_layout, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes the root twice, as rootView and as the item container, because bind passes the same
     * view in both positions.
     */
    private ZmSignInSwitchAccountLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZMPrismDefaultTopBar panelTitleBar, @NonNull Button zmSigninHistoryAddAccount, @NonNull LinearLayout zmSigninHistoryBottomLayout, @NonNull LinearLayout zmSigninHistoryBottomLayout2, @NonNull LinearLayout zmSigninHistoryItemContainer, @NonNull RecyclerView zmSigninHistoryRecyclerview, @NonNull LinearLayout zmSigninHistorySelectAccountLayout, @NonNull Button zmSigninHistorySelectAll, @NonNull Button zmSwitchAccountSignout) {
        this.rootView = rootView;
        this.panelTitleBar = panelTitleBar;
        this.zmSigninHistoryAddAccount = zmSigninHistoryAddAccount;
        this.zmSigninHistoryBottomLayout = zmSigninHistoryBottomLayout;
        this.zmSigninHistoryBottomLayout2 = zmSigninHistoryBottomLayout2;
        this.zmSigninHistoryItemContainer = zmSigninHistoryItemContainer;
        this.zmSigninHistoryRecyclerview = zmSigninHistoryRecyclerview;
        this.zmSigninHistorySelectAccountLayout = zmSigninHistorySelectAccountLayout;
        this.zmSigninHistorySelectAll = zmSigninHistorySelectAll;
        this.zmSwitchAccountSignout = zmSwitchAccountSignout;
    }

    @NonNull
    public static ZmSignInSwitchAccountLayoutBinding bind(@NonNull View view) {
        // Each id is set before its lookup so the final throw names the first view that was not
        // found. Reordering the checks would change only which missing id is reported, not whether
        // binding succeeds.
        int id = R.id.panelTitleBar;
        ZMPrismDefaultTopBar panelTitleBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
        if (panelTitleBar != null) {
            id = R.id.zm_signin_history_add_account;
            Button zmSigninHistoryAddAccount = (Button) ViewBindings.findChildViewById(view, id);
            if (zmSigninHistoryAddAccount != null) {
                id = R.id.zm_signin_history_bottom_layout;
                LinearLayout zmSigninHistoryBottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (zmSigninHistoryBottomLayout != null) {
                    id = R.id.zm_signin_history_bottom_layout2;
                    LinearLayout zmSigninHistoryBottomLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    // After this check, the root itself is cast to serve as the item container.
                    // findChildViewById only searches the root's descendants, so it could never
                    // return the root. That cast throws ClassCastException if the layout root is
                    // not a LinearLayout, and it leaves id unchanged.
                    if (zmSigninHistoryBottomLayout2 != null) {
                        // The root view itself is the item container
                        LinearLayout zmSigninHistoryItemContainer = (LinearLayout) view;
                        id = R.id.zm_signin_history_recyclerview;
                        RecyclerView zmSigninHistoryRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (zmSigninHistoryRecyclerview != null) {
                            id = R.id.zm_signin_history_select_account_layout;
                            LinearLayout zmSigninHistorySelectAccountLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (zmSigninHistorySelectAccountLayout != null) {
                                id = R.id.zm_signin_history_select_all;
                                Button zmSigninHistorySelectAll = (Button) ViewBindings.findChildViewById(view, id);
                                if (zmSigninHistorySelectAll != null) {
                                    id = R.id.zm_switch_account_signout;
                                    Button zmSwitchAccountSignout = (Button) ViewBindings.findChildViewById(view, id);
                                    if (zmSwitchAccountSignout != null) {
                                        // The first and sixth arguments are the same view, so
                                        // rootView and zmSigninHistoryItemContainer end up as one
                                        // object.
                                        return new ZmSignInSwitchAccountLayoutBinding(zmSigninHistoryItemContainer, panelTitleBar, zmSigninHistoryAddAccount, zmSigninHistoryBottomLayout, zmSigninHistoryBottomLayout2, zmSigninHistoryItemContainer, zmSigninHistoryRecyclerview, zmSigninHistorySelectAccountLayout, zmSigninHistorySelectAll, zmSwitchAccountSignout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches here, and id then holds the id of that view. For example, a
        // missing recycler view gives the resource name of zm_signin_history_recyclerview.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
