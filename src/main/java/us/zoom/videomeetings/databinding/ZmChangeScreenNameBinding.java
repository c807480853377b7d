/*
 * Binds the zm_change_screen_name layout, a LinearLayout root that holds one required EditText,
 * edtScreenName. inflate builds the views, and bind checks for that one child before it constructs
 * the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChangeScreenNameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtScreenName;

    private ZmChangeScreenNameBinding(LinearLayout linearLayout, EditText editText) {
        this.rootView = linearLayout;
        this.edtScreenName = editText;
    }

    /**
     * With only one lookup, a missing edtScreenName is the only way to reach the
     * NullPointerException, which carries that ID's resource name. A root that is not a
     * LinearLayout fails at the cast with a ClassCastException instead.
     */
    public static ZmChangeScreenNameBinding bind(View view) {
        int id = R.id.edtScreenName;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            return new ZmChangeScreenNameBinding((LinearLayout) view, editText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root gets no layout params from a container and is left
     * unattached.
     */
    public static ZmChangeScreenNameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmChangeScreenNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_change_screen_name, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
