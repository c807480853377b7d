/*
 * Binds the zm_select_callin_country_item layout, a LinearLayout root holding a TextView with id
 * txtCountryName. Both inflate overloads hand the new view to bind, which finds that child and
 * builds the binding, so txtCountryName is set for every instance.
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

public final class ZmSelectCallinCountryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtCountryName;

    @NonNull
    public static ZmSelectCallinCountryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectCallinCountryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params, and the view is attached
        // below only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_select_callin_country_item, viewGroup, false);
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

    private ZmSelectCallinCountryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCountryName) {
        this.rootView = rootView;
        this.txtCountryName = txtCountryName;
    }

    @NonNull
    public static ZmSelectCallinCountryItemBinding bind(@NonNull View view) {
        // A missing txtCountryName makes bind throw a NullPointerException naming that id, while a
        // view of the wrong class fails the cast with ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtCountryName);
        if (textView != null) {
            return new ZmSelectCallinCountryItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtCountryName)));
    }
}
