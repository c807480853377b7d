/*
 * Gives typed access to the fragment_scan_qr_code layout: a ConstraintLayout root with an
 * ImageView, a SurfaceView, a TextView and a ViewfinderView. Both inflate overloads end in bind,
 * which finds the four children in a fixed order and builds an instance only when all are present,
 * so every public field is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.libtools.model.zxing.client.android.ViewfinderView;
import us.zoom.videomeetings.R;

public final class FragmentScanQrCodeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView btnClose;

    /**
     * Declared as plain SurfaceView here, while FragmentScanQrCodePlainBinding casts the same
     * preview_view id to CenterCropSurfaceView; each bind searches only the view it is given, so
     * the two do not clash.
     */
    @androidx.annotation.NonNull
    public final SurfaceView previewView;

    @androidx.annotation.NonNull
    public final TextView txtTitle;

    @androidx.annotation.NonNull
    public final ViewfinderView viewfinderView;

    @androidx.annotation.NonNull
    public static FragmentScanQrCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentScanQrCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params without
        // attaching it, so the returned view is the root; with attachToParent true, viewGroup must
        // be non-null for addView.
        View root = layoutInflater.inflate(R.layout.fragment_scan_qr_code, viewGroup, false);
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

    private FragmentScanQrCodeBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView btnClose, @androidx.annotation.NonNull SurfaceView previewView, @androidx.annotation.NonNull TextView txtTitle, @androidx.annotation.NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.previewView = previewView;
        this.txtTitle = txtTitle;
        this.viewfinderView = viewfinderView;
    }

    @androidx.annotation.NonNull
    public static FragmentScanQrCodeBinding bind(@androidx.annotation.NonNull View view) {
        // id tracks the view being looked up, so the thrown message names the first absent child;
        // a layout missing txtTitle fails with a message ending in id/txtTitle.
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.preview_view;
            SurfaceView previewView = (SurfaceView) ViewBindings.findChildViewById(view, id);
            if (previewView != null) {
                id = R.id.txtTitle;
                TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    id = R.id.viewfinder_view;
                    ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(view, id);
                    if (viewfinderView != null) {
                        // The root is cast to ConstraintLayout only here, after all four lookups
                        // succeeded.
                        return new FragmentScanQrCodeBinding((ConstraintLayout) view, btnClose, previewView, txtTitle, viewfinderView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
