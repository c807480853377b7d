/*
 * Binds an action-sheet layout whose RelativeLayout root is also exposed as dialogView. Inside it
 * are a cancel Button, a ConstraintLayout content area, a FrameLayout slot for extra content and
 * two ZMRecyclerViews for a menu and a sub-menu. Both inflate overloads pass the inflated root to
 * bind. bind looks up five children in order and returns a binding only if all are found.
 * dialogView is taken from the root itself rather than looked up.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPhoneLabelActionSheetBinding implements ViewBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout dialogView;

    @NonNull
    public final FrameLayout extraInfoSlot;

    @NonNull
    public final ZMRecyclerView menuList;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZMRecyclerView subMenuList;

    @NonNull
    public static ZmPhoneLabelActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPhoneLabelActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root, so it can be cast to
        // RelativeLayout in bind.
        View root = inflater.inflate(R.layout.zm_phone_label_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPhoneLabelActionSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel, @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout dialogView, @NonNull FrameLayout extraInfoSlot, @NonNull ZMRecyclerView menuList, @NonNull ZMRecyclerView subMenuList) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.contentLayout = contentLayout;
        this.dialogView = dialogView;
        this.extraInfoSlot = extraInfoSlot;
        this.menuList = menuList;
        this.subMenuList = subMenuList;
    }

    @NonNull
    public static ZmPhoneLabelActionSheetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failure it names the missing child; for
        // example, if btnCancel is found but content_layout is not, the message names
        // content_layout.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                // dialogView needs no lookup because it is the root; the cast runs only after
                // btnCancel and contentLayout are found and throws ClassCastException for a
                // non-RelativeLayout root.
                RelativeLayout dialogView = (RelativeLayout) rootView;
                id = R.id.extra_info_slot;
                FrameLayout extraInfoSlot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (extraInfoSlot != null) {
                    id = R.id.menu_list;
                    ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (menuList != null) {
                        id = R.id.sub_menu_list;
                        ZMRecyclerView subMenuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (subMenuList != null) {
                            // dialogView is passed twice, as the private root and as the public
                            // dialogView field, so both refer to one object.
                            return new ZmPhoneLabelActionSheetBinding(dialogView, btnCancel, contentLayout, dialogView, extraInfoSlot, menuList, subMenuList);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
