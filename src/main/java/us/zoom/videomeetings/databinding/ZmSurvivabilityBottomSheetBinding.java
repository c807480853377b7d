/*
 * Inflates the survivability bottom sheet and binds its ConstraintLayout root and two text views.
 * inflate delegates to bind, which throws NullPointerException unless both text views are found
 * under the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSurvivabilityBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView survivabilityLearnMore;
    public final TextView survivabilityLearnMoreTip;

    public static ZmSurvivabilityBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSurvivabilityBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build layout params here. Adding the view happens by hand
        // below, which needs a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_survivability_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmSurvivabilityBottomSheetBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.survivabilityLearnMore = textView;
        this.survivabilityLearnMoreTip = textView2;
    }

    public static ZmSurvivabilityBottomSheetBinding bind(View view) {
        // Lookups run in declaration order and stop at the first miss. findChildViewById searches
        // only below the root, so the root's own id is never matched.
        int id = R.id.survivability_learn_more;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.survivability_learn_more_tip;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // shows up as ClassCastException only when both ids exist.
                return new ZmSurvivabilityBottomSheetBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
