/*
 * Binds the zm_call_number_item layout, a LinearLayout holding an image view and a number text
 * view; bind finds imgCall, then txtNumber, and throws an exception naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCallNumberItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Both view fields are found by ID in bind and fixed at construction, so binding a different
     * tree requires a new object.
     */
    public final ImageView imgCall;

    public final TextView txtNumber;

    private ZmCallNumberItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.imgCall = imageView;
        this.txtNumber = textView;
    }

    public static ZmCallNumberItemBinding bind(View view) {
        int id = R.id.imgCall;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.txtNumber;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The LinearLayout cast of the root happens only after both lookups succeed, so a
                // missing child is reported before a wrong root type is.
                return new ZmCallNumberItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmCallNumberItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // parameters until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmCallNumberItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_call_number_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
