/*
 * Binds one row of the R.layout.zm_select_dialin_country_item layout: a LinearLayout root holding
 * the imgSelected image and the txtCountryName text. A row comes either from one of the inflate
 * overloads or from bind applied to an existing view, such as one a list adapter recycles. bind
 * throws a NullPointerException naming the first of the two children that is missing.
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

public final class ZmSelectDialinCountryItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final TextView txtCountryName;

    @NonNull
    public static ZmSelectDialinCountryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectDialinCountryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params; for rows handed to a list adapter,
        // attachToParent should stay false so the list does the attaching.
        View inflate = layoutInflater.inflate(R.layout.zm_select_dialin_country_item, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectDialinCountryItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imgSelected = imageView;
        this.txtCountryName = textView;
    }

    @NonNull
    public static ZmSelectDialinCountryItemBinding bind(@NonNull View view) {
        // imgSelected is looked up first, then txtCountryName. id follows each lookup, so the
        // exception names whichever child was actually absent.
        int id = R.id.imgSelected;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.txtCountryName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // This cast fails with ClassCastException if the row root is not a LinearLayout.
                return new ZmSelectDialinCountryItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
