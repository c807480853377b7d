/*
 * Binds zm_audio_broadcast_indicator_sheet, whose root is a NestedScrollView holding an ImageView
 * pollIndicator and a TextView pollText. bind finds both by id, the indicator first, and inflate
 * creates the tree before delegating to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAudioBroadcastIndicatorSheetBinding implements ViewBinding {
    public final ImageView pollIndicator;
    public final TextView pollText;
    /**
     * getRoot returns the root as a NestedScrollView, so callers get the scroll container's type
     * without casting.
     */
    private final NestedScrollView rootView;

    private ZmAudioBroadcastIndicatorSheetBinding(NestedScrollView rootView, ImageView pollIndicator, TextView pollText) {
        this.rootView = rootView;
        this.pollIndicator = pollIndicator;
        this.pollText = pollText;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ZmAudioBroadcastIndicatorSheetBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the tree is neither measured against nor added to a container.
        return inflate(inflater, null, false);
    }

    public static ZmAudioBroadcastIndicatorSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the NestedScrollView, which bind then
        // casts.
        View root = inflater.inflate(R.layout.zm_audio_broadcast_indicator_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAudioBroadcastIndicatorSheetBinding bind(View rootView) {
        // The indicator is checked first; if it is missing, pollText is not looked up and the
        // message names pollIndicator.
        int id = R.id.pollIndicator;
        ImageView pollIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pollIndicator);
        if (pollIndicator != null) {
            id = R.id.pollText;
            TextView pollText = (TextView) ViewBindings.findChildViewById(rootView, R.id.pollText);
            if (pollText != null) {
                // Only a NestedScrollView root gets past this cast.
                return new ZmAudioBroadcastIndicatorSheetBinding((NestedScrollView) rootView, pollIndicator, pollText);
            }
        }
        // Builds the message from the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
