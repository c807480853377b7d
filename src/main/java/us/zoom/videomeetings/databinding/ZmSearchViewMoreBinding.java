/*
 * Binds the zm_search_view_more layout, whose LinearLayout root holds a TextView with id
 * btnSearchMore that is exposed as a public field. Each inflate path ends in bind, which finds
 * that child before calling the private constructor, so every instance holds both views.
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

public final class ZmSearchViewMoreBinding implements ViewBinding {
    @NonNull
    public final TextView btnSearchMore;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmSearchViewMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSearchViewMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view to it; adding is left to the attachToParent check below.
        View inflate = layoutInflater.inflate(R.layout.zm_search_view_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSearchViewMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearchMore) {
        this.rootView = rootView;
        this.btnSearchMore = btnSearchMore;
    }

    @NonNull
    public static ZmSearchViewMoreBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSearchMore);
        if (textView != null) {
            return new ZmSearchViewMoreBinding((LinearLayout) view, textView);
        }
        // A missing btnSearchMore child gives a NullPointerException whose message ends with the
        // resource name of that id, which points to the layout that needs fixing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnSearchMore)));
    }
}
