/*
 * Binds a FrameLayout root and its single text view to final fields. inflate creates the tree and
 * calls bind, which finds the text view by ID or throws a NullPointerException naming that ID.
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

public final class ZmItemEmergencyCallSelectLocBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static ZmItemEmergencyCallSelectLocBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemEmergencyCallSelectLocBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout params, because attaching is never done
        // during inflation.
        View root = layoutInflater.inflate(R.layout.zm_item_emergency_call_select_loc, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEmergencyCallSelectLocBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    public static ZmItemEmergencyCallSelectLocBinding bind(@NonNull View view) {
        // With one child there is a single lookup, so any error always names tvName.
        int id = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvName != null) {
            // The root must be a FrameLayout for this cast.
            return new ZmItemEmergencyCallSelectLocBinding((FrameLayout) view, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
