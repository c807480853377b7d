/*
 * Gives typed access to the single button of the zm_btn_got_it layout: inflate builds the tree,
 * and bind finds the button under the LinearLayout root or throws an exception naming its ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBtnGotItBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btnGot;

    private ZmBtnGotItBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.btnGot = button;
    }

    public static ZmBtnGotItBinding bind(View view) {
        int id = R.id.btnGot;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            // The passed view itself becomes the root, so it must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ZmBtnGotItBinding((LinearLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmBtnGotItBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmBtnGotItBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root rather than the
        // parent, which bind needs; attachment, when requested, is done afterwards by addView.
        View inflate = layoutInflater.inflate(R.layout.zm_btn_got_it, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
