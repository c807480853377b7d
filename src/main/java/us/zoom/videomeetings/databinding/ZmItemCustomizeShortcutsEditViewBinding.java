/*
 * Gives typed access to two image buttons, an image view and a text view inside a ConstraintLayout
 * root. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up the four children by resource ID in turn and calls the private constructor only when
 * all are found. A failed lookup ends in a NullPointerException naming that ID, and a root of
 * another type ends in a ClassCastException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemCustomizeShortcutsEditViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * dragIV and visibilityIV share the AppCompatImageButton type but are distinct children found
     * under separate IDs.
     */
    @NonNull
    public final AppCompatImageButton dragIV;

    @NonNull
    public final AppCompatImageView shortcutIV;

    @NonNull
    public final TextView shortcutName;

    @NonNull
    public final AppCompatImageButton visibilityIV;

    @NonNull
    public static ZmItemCustomizeShortcutsEditViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemCustomizeShortcutsEditViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned root is the item view itself; the
        // parent, if any, only supplies layout params.
        View root = layoutInflater.inflate(R.layout.zm_item_customize_shortcuts_edit_view, viewGroup, false);
        if (attachToParent) {
            // Must not be reached with a null viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemCustomizeShortcutsEditViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton dragIV, @NonNull AppCompatImageView shortcutIV, @NonNull TextView shortcutName, @NonNull AppCompatImageButton visibilityIV) {
        this.rootView = rootView;
        this.dragIV = dragIV;
        this.shortcutIV = shortcutIV;
        this.shortcutName = shortcutName;
        this.visibilityIV = visibilityIV;
    }

    @NonNull
    public static ZmItemCustomizeShortcutsEditViewBinding bind(@NonNull View view) {
        // Lookups run in the order dragIV, shortcutIV, shortcutName, visibilityIV, and id always
        // holds the one being checked. So if dragIV is present and shortcutIV is missing, the
        // message names shortcutIV.
        int id = R.id.dragIV;
        AppCompatImageButton dragIV = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (dragIV != null) {
            id = R.id.shortcutIV;
            // Each found view is cast to its declared type, so a view of another class under the
            // same ID throws ClassCastException instead of reaching the null check.
            AppCompatImageView shortcutIV = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (shortcutIV != null) {
                id = R.id.shortcutName;
                TextView shortcutName = (TextView) ViewBindings.findChildViewById(view, id);
                if (shortcutName != null) {
                    id = R.id.visibilityIV;
                    AppCompatImageButton visibilityIV = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                    if (visibilityIV != null) {
                        return new ZmItemCustomizeShortcutsEditViewBinding((ConstraintLayout) view, dragIV, shortcutIV, shortcutName, visibilityIV);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
