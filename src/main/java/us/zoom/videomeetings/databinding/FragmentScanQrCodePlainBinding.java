/*
 * Gives typed access to the fragment_scan_qr_code_plain layout: a ConstraintLayout root with a
 * CenterCropSurfaceView and a ViewfinderView. Both inflate overloads end in bind, which builds an
 * instance only when both children are found, so neither field is ever null on a built object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.libtools.model.zxing.client.android.CenterCropSurfaceView;
import us.zoom.libtools.model.zxing.client.android.ViewfinderView;
import us.zoom.videomeetings.R;

public final class FragmentScanQrCodePlainBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final CenterCropSurfaceView previewView;

    @androidx.annotation.NonNull
    public final ViewfinderView viewfinderView;

    @androidx.annotation.NonNull
    public static FragmentScanQrCodePlainBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentScanQrCodePlainBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to addView, which needs a
        // non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_scan_qr_code_plain, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentScanQrCodePlainBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull CenterCropSurfaceView previewView, @androidx.annotation.NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @androidx.annotation.NonNull
    public static FragmentScanQrCodePlainBinding bind(@androidx.annotation.NonNull View view) {
        // preview_view and viewfinder_view are the same ids FragmentScanQrCodeBinding looks up,
        // but lookups search only the view passed in, so each binding finds its own layout's
        // children; here preview_view must be a CenterCropSurfaceView or subclass for the cast to
        // hold.
        int id = R.id.preview_view;
        CenterCropSurfaceView previewView = (CenterCropSurfaceView) ViewBindings.findChildViewById(view, id);
        if (previewView != null) {
            id = R.id.viewfinder_view;
            ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(view, id);
            if (viewfinderView != null) {
                return new FragmentScanQrCodePlainBinding((ConstraintLayout) view, previewView, viewfinderView);
            }
        }
        // Reached when either lookup returns null; id then holds that lookup's id, for example
        // viewfinder_view when only the second child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
