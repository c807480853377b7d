/*
 * Binds the recent-message item layout to a small holder. inflate builds the view tree from
 * R.layout.zm_channel_preview_recent_message_item and hands its root to bind. bind looks up the
 * one TextView child and wraps it with the LinearLayout root, which getRoot later returns.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChannelPreviewRecentMessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView message;

    @NonNull
    public static ZmChannelPreviewRecentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmChannelPreviewRecentMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without attaching the view. Attaching happens separately below, so attachToParent true
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.zm_channel_preview_recent_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmChannelPreviewRecentMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @NonNull
    public static ZmChannelPreviewRecentMessageItemBinding bind(@NonNull View rootView) {
        int id = R.id.message;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ZmChannelPreviewRecentMessageItemBinding((LinearLayout) rootView, message);
        }
        // Reached only when the message child is absent. The full resource name of that ID goes
        // into the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
