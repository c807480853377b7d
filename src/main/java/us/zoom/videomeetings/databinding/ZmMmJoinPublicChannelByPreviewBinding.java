/*
 * Binds the join public channel preview layout, which exposes no child views, only its
 * RelativeLayout root. Both inflate methods inflate the layout detached, optionally add it to the
 * parent, and call bind, which only checks for null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmJoinPublicChannelByPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ZmMmJoinPublicChannelByPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmJoinPublicChannelByPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's top view. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_join_public_channel_by_preview, parent, false);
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

    private ZmMmJoinPublicChannelByPreviewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmMmJoinPublicChannelByPreviewBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout fails this cast with a ClassCastException.
        return new ZmMmJoinPublicChannelByPreviewBinding((RelativeLayout) rootView);
    }
}
