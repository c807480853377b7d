/*
 * Binds the top indicator sheet, a scrollable root holding a poll indicator image and poll text.
 * bind requires both children and names the first missing one in its exception.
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

public final class ZmTopIndicatorSheetBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ImageView pollIndicator;
    public final TextView pollText;

    public static ZmTopIndicatorSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTopIndicatorSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the sheet's own root, which bind
        // casts below.
        View root = layoutInflater.inflate(R.layout.zm_top_indicator_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private ZmTopIndicatorSheetBinding(NestedScrollView rootView, ImageView pollIndicator, TextView pollText) {
        this.rootView = rootView;
        this.pollIndicator = pollIndicator;
        this.pollText = pollText;
    }

    public static ZmTopIndicatorSheetBinding bind(View view) {
        // id follows the two lookups. For example, if pollIndicator is present but pollText is
        // missing, the exception reports pollText.
        int id = R.id.pollIndicator;
        ImageView pollIndicator = (ImageView) ViewBindings.findChildViewById(view, id);
        if (pollIndicator != null) {
            id = R.id.pollText;
            TextView pollText = (TextView) ViewBindings.findChildViewById(view, id);
            if (pollText != null) {
                // The passed view must be a NestedScrollView, or the cast throws
                // ClassCastException.
                return new ZmTopIndicatorSheetBinding((NestedScrollView) view, pollIndicator, pollText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
