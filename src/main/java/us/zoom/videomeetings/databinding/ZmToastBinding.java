/*
 * Binds the toast layout: inflate builds it, and bind finds its single required text child,
 * throwing if that child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmToastBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView text;

    public static ZmToastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, which bind needs;
        // attaching is done by hand below.
        View root = layoutInflater.inflate(R.layout.zm_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmToastBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static ZmToastBinding bind(View view) {
        // With only one lookup, the error below can name R.id.text directly, with no id variable
        // to track.
        TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
        if (text != null) {
            // Throws ClassCastException if the passed view is not a LinearLayout.
            return new ZmToastBinding((LinearLayout) view, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
    }
}
