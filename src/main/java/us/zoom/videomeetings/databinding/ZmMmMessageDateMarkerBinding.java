/*
 * Gives typed access to the single text view txtTime in the zm_mm_message_date_marker layout,
 * whose root is a LinearLayout. inflate creates the tree, and bind checks for txtTime before
 * wrapping the root and txtTime in the binding. If txtTime is absent, bind throws
 * NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmMmMessageDateMarkerBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismTextView txtTime;

    @NonNull
    public static ZmMmMessageDateMarkerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmMessageDateMarkerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes attachToRoot false so the result is the layout's own root. An attachToParent of
        // true with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_date_marker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageDateMarkerBinding(@NonNull LinearLayout linearLayout, @NonNull ZMPrismTextView zMPrismTextView) {
        this.rootView = linearLayout;
        this.txtTime = zMPrismTextView;
    }

    @NonNull
    public static ZmMmMessageDateMarkerBinding bind(@NonNull View view) {
        int id = R.id.txtTime;
        ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
        if (zMPrismTextView != null) {
            // The root is cast only after txtTime is found, so a root that is not a LinearLayout
            // raises ClassCastException here rather than the missing-view exception.
            return new ZmMmMessageDateMarkerBinding((LinearLayout) view, zMPrismTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
