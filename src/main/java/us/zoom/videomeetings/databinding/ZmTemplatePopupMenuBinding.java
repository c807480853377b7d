/*
 * Inflates the template popup menu and binds its LinearLayout root and its single menu list view.
 * bind throws NullPointerException when the list view is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMMenuListView;
import us.zoom.videomeetings.R;

public final class ZmTemplatePopupMenuBinding implements ViewBinding {
    public final ZMMenuListView menuListView;
    private final LinearLayout rootView;

    public static ZmTemplatePopupMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTemplatePopupMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only; attaching is the separate addView, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_template_popup_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmTemplatePopupMenuBinding(LinearLayout linearLayout, ZMMenuListView zMMenuListView) {
        this.rootView = linearLayout;
        this.menuListView = zMMenuListView;
    }

    public static ZmTemplatePopupMenuBinding bind(View view) {
        // With a single child, no id variable is kept, and the throw below repeats
        // R.id.menuListView, so both places must change together. The root is cast only after the
        // list is found.
        ZMMenuListView zMMenuListView = (ZMMenuListView) ViewBindings.findChildViewById(view, R.id.menuListView);
        if (zMMenuListView != null) {
            return new ZmTemplatePopupMenuBinding((LinearLayout) view, zMMenuListView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.menuListView)));
    }
}
