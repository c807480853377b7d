/*
 * Gives typed access to the zm_move_panelist_header_view layout, a LinearLayout root with one
 * required text child. bind creates the instance when that child is found and throws otherwise.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMovePanelistHeaderViewBinding implements ViewBinding {
    /**
     * The field name starts with a capital letter because it mirrors the view id
     * ZMMovePanelistDeclaration, which bind looks up.
     */
    @NonNull
    public final ZMCommonTextView ZMMovePanelistDeclaration;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmMovePanelistHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMovePanelistHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root itself; the parent only supplies
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_move_panelist_header_view, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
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

    private ZmMovePanelistHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView declarationView) {
        this.rootView = rootView;
        this.ZMMovePanelistDeclaration = declarationView;
    }

    @NonNull
    public static ZmMovePanelistHeaderViewBinding bind(@NonNull View view) {
        int id = R.id.ZMMovePanelistDeclaration;
        ZMCommonTextView declarationView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (declarationView != null) {
            // The root is cast only after the child is found, so a missing child gives a
            // NullPointerException even if the root is not a LinearLayout.
            return new ZmMovePanelistHeaderViewBinding((LinearLayout) view, declarationView);
        }
        // The message ends with the resource name of the missing child, e.g.
        // id/ZMMovePanelistDeclaration.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
