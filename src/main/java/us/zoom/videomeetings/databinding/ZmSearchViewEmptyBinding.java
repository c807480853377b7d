/*
 * Wraps the LinearLayout root of the zm_search_view_empty layout in a ViewBinding, either by
 * inflating the layout or by binding a view that already exists. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSearchViewEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmSearchViewEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSearchViewEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_search_view_empty, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the caller must pass a non-null viewGroup, or this call
            // throws a NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSearchViewEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmSearchViewEmptyBinding bind(@NonNull View view) {
        // The layout has no child ids to look up, so the null test is the only check here; a root
        // that is not a LinearLayout makes the cast throw ClassCastException.
        if (view != null) {
            return new ZmSearchViewEmptyBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
