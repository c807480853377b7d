/*
 * Gives typed access to the fragment_record_video layout: a ConstraintLayout root holding an
 * ImageView, a ZmPtCameraView and a TextView. Both inflate overloads end in bind, which finds the
 * three children in a fixed order and builds an instance only when all are present, so every
 * public field is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

import us.zoom.videomeetings.R;

public final class FragmentRecordVideoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivVbSetting;

    /**
     * Cast straight to ZmPtCameraView in bind, so the layout must declare that class or a subclass
     * at previewCameraView.
     */
    @androidx.annotation.NonNull
    public final ZmPtCameraView previewCameraView;

    @androidx.annotation.NonNull
    public final TextView txtTime;

    @androidx.annotation.NonNull
    public static FragmentRecordVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentRecordVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent lends layout params but is not attached by the inflater, so the call returns
        // the root itself; addView attaches it afterwards and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_record_video, viewGroup, false);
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

    private FragmentRecordVideoBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView ivVbSetting, @androidx.annotation.NonNull ZmPtCameraView previewCameraView, @androidx.annotation.NonNull TextView txtTime) {
        this.rootView = rootView;
        this.ivVbSetting = ivVbSetting;
        this.previewCameraView = previewCameraView;
        this.txtTime = txtTime;
    }

    @androidx.annotation.NonNull
    public static FragmentRecordVideoBinding bind(@androidx.annotation.NonNull View view) {
        // Lookups stop at the first null; id is updated before each one, so if both
        // previewCameraView and txtTime are absent, the message names previewCameraView because it
        // is checked first.
        int id = R.id.iv_vb_setting;
        ImageView ivVbSetting = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivVbSetting != null) {
            id = R.id.previewCameraView;
            ZmPtCameraView previewCameraView = (ZmPtCameraView) ViewBindings.findChildViewById(view, id);
            if (previewCameraView != null) {
                id = R.id.txtTime;
                TextView txtTime = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtTime != null) {
                    // The root cast runs only after all three children were found.
                    return new FragmentRecordVideoBinding((ConstraintLayout) view, ivVbSetting, previewCameraView, txtTime);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
