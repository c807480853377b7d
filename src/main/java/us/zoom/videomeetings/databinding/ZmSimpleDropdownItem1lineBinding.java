/*
 * Binds the zm_simple_dropdown_item_1line layout, a LinearLayout row holding txtId and txtTopic
 * TextViews. inflate leads to bind, which resolves both by id or throws NullPointerException
 * naming the missing one.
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

public final class ZmSimpleDropdownItem1lineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtId;
    public final TextView txtTopic;

    public static ZmSimpleDropdownItem1lineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSimpleDropdownItem1lineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the row's own root is returned; callers passing
        // attachToParent true must supply a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_simple_dropdown_item_1line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSimpleDropdownItem1lineBinding bind(View view) {
        // txtId is looked up first, and i is overwritten only after it is found, so a message
        // naming txtTopic means txtId was present.
        int i = R.id.txtId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.txtTopic;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // A root that is not a LinearLayout makes this cast throw ClassCastException, and
                // only after both lookups have succeeded.
                return new ZmSimpleDropdownItem1lineBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSimpleDropdownItem1lineBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.txtId = textView;
        this.txtTopic = textView2;
    }
}
