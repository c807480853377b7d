/*
 * Binds the left panel layout, a LinearLayout root holding one required FrameLayout for a buddy
 * list. The inflate methods inflate it and pass the root to bind, and ZmImviewLargeBinding also
 * calls bind on the panel found inside its own layout. bind casts the given view to LinearLayout
 * and throws if panelBuddyList is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmImviewLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout panelBuddyList;

    @NonNull
    public static ZmImviewLeftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is left detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmImviewLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's own root, which bind needs;
        // addView attaches it when asked.
        View inflate = layoutInflater.inflate(R.layout.zm_imview_left, viewGroup, false);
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

    private ZmImviewLeftBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.panelBuddyList = frameLayout;
    }

    @NonNull
    public static ZmImviewLeftBinding bind(@NonNull View view) {
        // The only lookup, so a failure always names panelBuddyList.
        int id = R.id.panelBuddyList;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The given view becomes the root and must be a LinearLayout; when called from
            // ZmImviewLargeBinding this is the view found under R.id.panelLeft.
            return new ZmImviewLeftBinding((LinearLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
