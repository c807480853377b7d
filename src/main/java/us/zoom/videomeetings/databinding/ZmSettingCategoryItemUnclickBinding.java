/*
 * Wraps the zm_setting_category_item_unclick layout, a LinearLayout whose only bound child is the
 * txtTitle text view; inflate builds the view, and bind checks that child before creating the
 * holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingCategoryItemUnclickBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMCommonTextView txtTitle;

    public static ZmSettingCategoryItemUnclickBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSettingCategoryItemUnclickBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams; the view is added to it after inflation
        // when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_setting_category_item_unclick, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    private ZmSettingCategoryItemUnclickBinding(LinearLayout rootView, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    public static ZmSettingCategoryItemUnclickBinding bind(View view) {
        // With a single required child there is no chain: if txtTitle is absent, the else branch
        // throws, naming that id, and a non-LinearLayout root fails the cast.
        int i = R.id.txtTitle;
        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
        if (txtTitle != null) {
            return new ZmSettingCategoryItemUnclickBinding((LinearLayout) view, txtTitle);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
