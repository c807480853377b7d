/*
 * Binds a relative-layout root and its single frame-layout child. Inflate builds the layout and
 * hands the root to bind, which fails with a NullPointerException naming the child's id if that
 * child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSharinglayoutSdkBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout zmSdkShareOutContainer;

    private ZmSharinglayoutSdkBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout zmSdkShareOutContainer) {
        this.rootView = rootView;
        this.zmSdkShareOutContainer = zmSdkShareOutContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSharinglayoutSdkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSharinglayoutSdkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation; the parent only shapes the root's layout parameters.
        // With attachToParent true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.zm_sharinglayout_sdk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmSharinglayoutSdkBinding bind(@NonNull View view) {
        // The child must sit below the root, since the lookup does not match the root itself.
        int id = R.id.zm_sdk_shareOutContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The root cast happens only after the child is found, so a root of another type fails
            // here with a ClassCastException.
            return new ZmSharinglayoutSdkBinding((RelativeLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
