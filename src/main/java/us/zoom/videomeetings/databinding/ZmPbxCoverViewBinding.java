/*
 * Binds the zm_pbx_cover_view layout, whose root is a PhonePBXListCoverView; with no child ids to
 * look up, both rootView and cover refer to that single root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.coverview.PhonePBXListCoverView;

public final class ZmPbxCoverViewBinding implements ViewBinding {
    @NonNull
    private final PhonePBXListCoverView rootView;

    /**
     * Same object getRoot returns, exposed under a second name.
     */
    @NonNull
    public final PhonePBXListCoverView cover;

    @NonNull
    public static ZmPbxCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxCoverViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the cover view itself even when
        // parent is given, so bind receives the right object.
        View root = inflater.inflate(R.layout.zm_pbx_cover_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public PhonePBXListCoverView getRoot() {
        return rootView;
    }

    private ZmPbxCoverViewBinding(@NonNull PhonePBXListCoverView rootView,
                                  @NonNull PhonePBXListCoverView cover) {
        this.rootView = rootView;
        this.cover = cover;
    }

    @NonNull
    public static ZmPbxCoverViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Besides the null check above, this cast is the only validation; any other view class
        // fails with ClassCastException.
        PhonePBXListCoverView cover = (PhonePBXListCoverView) rootView;

        return new ZmPbxCoverViewBinding((PhonePBXListCoverView) rootView, cover);
    }
}
