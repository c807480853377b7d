/*
 * Binds a choice row laid out in a LinearLayout with an icon image and a title text. inflate
 * creates the row unattached, optionally adds it to the parent, and passes it to bind. bind
 * requires both children, checking the icon first, and throws with the missing id's resource name
 * if either is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemWithChoiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ZmItemWithChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemWithChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand so that the returned binding wraps the row itself. A
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_item_with_choice, parent, false);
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

    private ZmItemWithChoiceBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView imgIcon,
        @NonNull TextView txtTitle
    ) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmItemWithChoiceBinding bind(@NonNull View rootView) {
        // The icon is checked before the title, so a row lacking both reports imgIcon.
        int id = R.id.imgIcon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgIcon != null) {
            id = R.id.txtTitle;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle != null) {
                // The root must be a LinearLayout. The cast throws ClassCastException otherwise,
                // even when both children were found.
                return new ZmItemWithChoiceBinding((LinearLayout) rootView, imgIcon, txtTitle);
            }
        }

        // id names whichever lookup returned null, resolved to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
