/*
 * Binds the zm_activity_pbx_video_effects layout, a ConstraintLayout root holding close and
 * switch-camera image buttons, a ZmPtCameraView camera preview and a bottom view. Inflation goes
 * through bind, which looks up the four children in order and constructs the binding only once all
 * are present, so no field of a returned instance is null. The bottom view is kept as a plain
 * View, so its concrete class is free to vary.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

import us.zoom.videomeetings.R;

public final class ZmActivityPbxVideoEffectsBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final AppCompatImageView btnSwitchCamera;
    @NonNull
    public final ZmPtCameraView previewCameraView;
    /**
     * Left uncast, so any view type carrying this ID is accepted.
     */
    @NonNull
    public final View videoEffectBottomView;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmActivityPbxVideoEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The root is inflated detached and added
     * with parent.addView before bind runs, so if bind then throws, the root is already attached.
     */
    @NonNull
    public static ZmActivityPbxVideoEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_activity_pbx_video_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmActivityPbxVideoEffectsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnSwitchCamera,
            @NonNull ZmPtCameraView previewCameraView, @NonNull View videoEffectBottomView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSwitchCamera = btnSwitchCamera;
        this.previewCameraView = previewCameraView;
        this.videoEffectBottomView = videoEffectBottomView;
    }

    /**
     * Order is btnClose, btnSwitchCamera, previewCameraView, videoEffectBottomView. id is set
     * before each lookup, so the exception names the first view that is missing.
     */
    @NonNull
    public static ZmActivityPbxVideoEffectsBinding bind(@NonNull View rootView) {
        int id = R.id.btnClose;
        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btnSwitchCamera;
            AppCompatImageView btnSwitchCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera != null) {
                id = R.id.previewCameraView;
                ZmPtCameraView previewCameraView = (ZmPtCameraView) ViewBindings.findChildViewById(rootView, id);
                if (previewCameraView != null) {
                    id = R.id.videoEffectBottomView;
                    View videoEffectBottomView = ViewBindings.findChildViewById(rootView, id);
                    if (videoEffectBottomView != null) {
                        // The root cast happens last, so a wrong root type is only detected after
                        // all four children are found.
                        return new ZmActivityPbxVideoEffectsBinding((ConstraintLayout) rootView, btnClose,
                                btnSwitchCamera, previewCameraView, videoEffectBottomView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
