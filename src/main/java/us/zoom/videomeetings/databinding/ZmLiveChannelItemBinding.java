/*
 * Binds the zm_live_channel_item layout, a FrameLayout root with one TextView for the channel
 * name. inflate builds the view and defers to bind, which needs only that single child to succeed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLiveChannelItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtChannelName;

    @NonNull
    public static ZmLiveChannelItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmLiveChannelItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // If z is true, viewGroup must be non-null because addView is called on it.
        View view = layoutInflater.inflate(R.layout.zm_live_channel_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmLiveChannelItemBinding(@NonNull FrameLayout rootView, @NonNull TextView txtChannelName) {
        this.rootView = rootView;
        this.txtChannelName = txtChannelName;
    }

    @NonNull
    public static ZmLiveChannelItemBinding bind(@NonNull View view) {
        String resourceName;
        int id = R.id.txtChannelName;
        // With one required child, the error branch below can only ever name txtChannelName.
        TextView txtChannelName = (TextView)ViewBindings.findChildViewById(view, id);
        if (txtChannelName != null) {
            return new ZmLiveChannelItemBinding((FrameLayout)view, txtChannelName);
        }

        resourceName = view.getResources().getResourceName(id);
        // A missing child surfaces as a NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
