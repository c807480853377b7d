/*
 * Binds the empty-state item layout, giving access to its two required text views, tvMsg and
 * tvTitle, under a ZMPrismLinearLayout root. The inflate overloads load the layout and hand the
 * root to bind. bind finds both children and calls the private constructor. bind also works on a
 * view that is already inflated.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPttChannelListEmptyItemBinding implements ViewBinding {
    @NonNull
    private final ZMPrismLinearLayout rootView;
    @NonNull
    public final ZMPrismTextView tvMsg;
    @NonNull
    public final ZMPrismTextView tvTitle;

    @NonNull
    public static ZmPttChannelListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root view without parent-derived layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmPttChannelListEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the layout root is returned even when a parent is
        // given. The parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.zm_ptt_channel_list_empty_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPttChannelListEmptyItemBinding(@NonNull ZMPrismLinearLayout rootView, @NonNull ZMPrismTextView tvMsg,
            @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmPttChannelListEmptyItemBinding bind(@NonNull View rootView) {
        // id starts at tvMsg and is moved forward before the next lookup, so after a miss it names
        // the first absent view.
        int id = R.id.tvMsg;
        ZMPrismTextView tvMsg = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
        if (tvMsg != null) {
            id = R.id.tvTitle;
            ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                // This cast expects a ZMPrismLinearLayout root. Any other root type throws
                // ClassCastException here.
                return new ZmPttChannelListEmptyItemBinding((ZMPrismLinearLayout) rootView, tvMsg, tvTitle);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
