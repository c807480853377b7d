/*
 * Binds the channel container layout, whose LinearLayout root is exposed both as the root and as
 * channelTabs. The inflate methods inflate the layout detached, attach it by hand if asked, then
 * call bind. bind does no id lookups, only a null check and a cast.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmImChannelContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout channelTabs;

    @NonNull
    public static ZmMmImChannelContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmImChannelContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own top view. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.zm_mm_im_channel_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmImChannelContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout channelTabs) {
        this.rootView = rootView;
        this.channelTabs = channelTabs;
    }

    @NonNull
    public static ZmMmImChannelContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // channelTabs and rootView are the same object. A root that is not a LinearLayout throws a
        // ClassCastException here.
        LinearLayout channelTabs = (LinearLayout) rootView;

        return new ZmMmImChannelContainerBinding((LinearLayout) rootView, channelTabs);
    }
}
