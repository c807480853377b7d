/*
 * Gives typed access to the zm_live_transciption_enabled_tip_new layout: a LinearLayout root
 * holding a divider, an icon ImageView and a message text view. inflate creates and optionally
 * attaches the tree, then bind locates the three children in order and builds the binding. If any
 * child is absent, bind throws instead of returning.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLiveTransciptionEnabledTipNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ZMCommonTextView txtMessage;

    @NonNull
    public static ZmLiveTransciptionEnabledTipNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload: detached root, no parent LayoutParams.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmLiveTransciptionEnabledTipNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the layout root that bind casts to
        // LinearLayout; z controls attaching afterward.
        View view = layoutInflater.inflate(R.layout.zm_live_transciption_enabled_tip_new, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLiveTransciptionEnabledTipNewBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView imgIcon, @NonNull ZMCommonTextView txtMessage) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgIcon = imgIcon;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static ZmLiveTransciptionEnabledTipNewBinding bind(@NonNull View view) {
        String resourceName;
        // Order is divider, imgIcon, txtMessage; id is updated before each lookup so that, say, a
        // missing imgIcon yields a message with imgIcon's resource name and txtMessage is never
        // searched.
        int id = R.id.divider;
        // divider is kept as a plain View, so any view type with this ID passes.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imgIcon != null) {
                id = R.id.txtMessage;
                ZMCommonTextView txtMessage = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (txtMessage != null) {
                    return new ZmLiveTransciptionEnabledTipNewBinding((LinearLayout)view, divider, imgIcon, txtMessage);
                }

            }

        }

        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
