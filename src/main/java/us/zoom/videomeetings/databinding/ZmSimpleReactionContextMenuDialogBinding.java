/*
 * Binds the zm_simple_reaction_context_menu_dialog layout to typed fields: a RelativeLayout root,
 * a ConstraintLayout content area, two FrameLayout info slots, a cancel Button and a
 * ZMRecyclerView menu list. bind resolves the five children by id in a fixed order. It passes the
 * root twice to the constructor, once as rootView and once as dialogView. A missing child ends
 * bind with a NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmSimpleReactionContextMenuDialogBinding implements ViewBinding {
    public final FrameLayout bottomExtraInfoSlot;
    public final Button btnCancel;
    public final ConstraintLayout contentLayout;
    /**
     * Not a separate child: bind stores the root view here as well, so dialogView is the same
     * object getRoot returns.
     */
    public final RelativeLayout dialogView;
    public final FrameLayout extraInfoSlot;
    public final ZMRecyclerView menuList;
    /**
     * Same object as dialogView; exposed through getRoot.
     */
    private final RelativeLayout rootView;

    public static ZmSimpleReactionContextMenuDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSimpleReactionContextMenuDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_simple_reaction_context_menu_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSimpleReactionContextMenuDialogBinding bind(View view) {
        int i = R.id.bottom_extra_info_slot;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.btnCancel;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    // The root is cast only after the first three lookups succeed. A wrong root
                    // type therefore shows up as ClassCastException only when
                    // bottom_extra_info_slot, btnCancel and content_layout all exist; if any of
                    // them is missing, the NullPointerException comes first.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.extra_info_slot;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout2 != null) {
                        i = R.id.menu_list;
                        ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, i);
                        if (zMRecyclerView != null) {
                            return new ZmSimpleReactionContextMenuDialogBinding(relativeLayout, frameLayout, button, constraintLayout, relativeLayout, frameLayout2, zMRecyclerView);
                        }
                    }
                }
            }
        }
        // Example: with all views present except menu_list, i holds R.id.menu_list and the message
        // ends in id/menu_list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The two RelativeLayout parameters receive the same reference from bind; keep the parameter
     * order in step with that call.
     */
    private ZmSimpleReactionContextMenuDialogBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, Button button, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout2, ZMRecyclerView zMRecyclerView) {
        this.rootView = relativeLayout;
        this.bottomExtraInfoSlot = frameLayout;
        this.btnCancel = button;
        this.contentLayout = constraintLayout;
        this.dialogView = relativeLayout2;
        this.extraInfoSlot = frameLayout2;
        this.menuList = zMRecyclerView;
    }
}
