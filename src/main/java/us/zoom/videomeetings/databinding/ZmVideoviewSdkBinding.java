/*
 * Binds a video-area layout with a RelativeLayout root containing an SDKVideoView, a FrameLayout
 * container and an SDKShareInView. Both inflate overloads funnel into bind, which resolves the
 * three children in order and fails with the resource name of the first one missing. The holder's
 * root type is RelativeLayout, so callers of getRoot need no cast.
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

import com.belrozo.videobox.sdk.SDKShareInView;
import com.belrozo.videobox.sdk.SDKVideoView;

import us.zoom.videomeetings.R;

public final class ZmVideoviewSdkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SDKVideoView videoContainer;

    /**
     * A FrameLayout found by the wbFragmentContainer id; bind only requires that it exists, not
     * that it has children.
     */
    @NonNull
    public final FrameLayout wbFragmentContainer;

    @NonNull
    public final SDKShareInView zmSdkViewingShare;

    @NonNull
    public static ZmVideoviewSdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVideoviewSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred to the addView below, so bind sees the unattached root.
        // With attachToParent true and a null parent, that addView throws NullPointerException.
        View root = inflater.inflate(R.layout.zm_videoview_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZmVideoviewSdkBinding(@NonNull RelativeLayout rootView,
            @NonNull SDKVideoView videoContainer, @NonNull FrameLayout wbFragmentContainer,
            @NonNull SDKShareInView zmSdkViewingShare) {
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.wbFragmentContainer = wbFragmentContainer;
        this.zmSdkViewingShare = zmSdkViewingShare;
    }

    @NonNull
    public static ZmVideoviewSdkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.videoContainer;
            // The result is assigned straight to the custom view type. A view of another class
            // under this id fails with ClassCastException, not with the missing-id error.
            SDKVideoView videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.wbFragmentContainer;
            FrameLayout wbFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (wbFragmentContainer == null) {
                break missingId;
            }

            id = R.id.zm_sdk_viewingShare;
            SDKShareInView zmSdkViewingShare = ViewBindings.findChildViewById(rootView, id);
            if (zmSdkViewingShare == null) {
                break missingId;
            }

            return new ZmVideoviewSdkBinding((RelativeLayout) rootView, videoContainer,
                    wbFragmentContainer, zmSdkViewingShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
