/*
 * Binds layout zm_mm_chat_more_info to typed fields for a back button, a buddies grid, a title
 * bar, a title text and a right-hand view. The inflate overloads create the tree and pass its root
 * to bind. bind looks up the five children in order and calls the private constructor only when
 * every lookup succeeds. If any lookup fails, it throws naming that child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.mm.MMChatBuddiesGridView;

public final class ZmMmChatMoreInfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btnBack;

    public final MMChatBuddiesGridView gvBuddies;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final ZMDynTextSizeTextView txtTitle;

    public final View viewRight;

    public static ZmMmChatMoreInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatMoreInfoBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is used only to size the root's layout parameters here. Whether the root is
        // actually added to the parent is decided by attachToParent on the next line.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_more_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatMoreInfoBinding(
            LinearLayout rootView,
            Button btnBack,
            MMChatBuddiesGridView gvBuddies,
            ZMIOSStyleTitlebarLayout panelTitleBar,
            ZMDynTextSizeTextView txtTitle,
            View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.gvBuddies = gvBuddies;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    public static ZmMmChatMoreInfoBinding bind(View view) {
        // Each found child is cast to its declared type, so a view with the right ID but the wrong
        // class fails with a ClassCastException rather than the missing-view exception.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.gvBuddies;
            MMChatBuddiesGridView mMChatBuddiesGridView =
                    (MMChatBuddiesGridView) ViewBindings.findChildViewById(view, id);
            if (mMChatBuddiesGridView != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout =
                        (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                if (zMIOSStyleTitlebarLayout != null) {
                    id = R.id.txtTitle;
                    ZMDynTextSizeTextView zMDynTextSizeTextView =
                            (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                    if (zMDynTextSizeTextView != null) {
                        id = R.id.viewRight;
                        // viewRight is kept as a plain View with no cast, so any view type with
                        // this ID is accepted, and only its absence makes bind throw.
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // The root cast requires a LinearLayout root. Arguments follow the
                            // constructor's order: button, grid, title bar, title text, right
                            // view.
                            return new ZmMmChatMoreInfoBinding((LinearLayout) view, button,
                                    mMChatBuddiesGridView, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView,
                                    findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
