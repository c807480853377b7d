/*
 * Binds the details-action layout, a LinearLayout root holding an image and a text label, and
 * exposes both as typed fields. bind looks up the image first and then the text, and it builds the
 * binding only when both are found.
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

public final class ZmAddrbookItemDetailsActionBinding implements ViewBinding {
    public final ImageView actionImg;
    public final TextView actionTxt;
    private final LinearLayout rootView;

    public static ZmAddrbookItemDetailsActionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmAddrbookItemDetailsActionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching so that the returned view is the new root
        // rather than the parent; addView attaches it when asked.
        View inflate = layoutInflater.inflate(R.layout.zm_addrbook_item_details_action, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmAddrbookItemDetailsActionBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.actionImg = imageView;
        this.actionTxt = textView;
    }

    public static ZmAddrbookItemDetailsActionBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.actionImg;
        // If the image is missing, the text lookup never runs, so the error names actionImg even
        // when actionTxt is also absent.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.actionTxt;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root is cast to LinearLayout only after both lookups succeed.
                return new ZmAddrbookItemDetailsActionBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
