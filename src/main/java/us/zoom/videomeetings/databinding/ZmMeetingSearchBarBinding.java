/*
 * Binds a layout whose root is a LinearLayout: four child views are looked up by id, and the root
 * doubles as panelSearchBar. The inflate overloads create the layout, optionally add it to a
 * parent, then hand it to bind, which throws if any child is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMeetingSearchBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnCancel2;
    public final ImageView btnClearSearchView;
    public final EditText edtSearch;
    public final ImageView imgSearch;
    /**
     * Refers to the same object as rootView; bind never looks it up, since child lookups do not
     * include the root.
     */
    public final LinearLayout panelSearchBar;

    private ZmMeetingSearchBarBinding(LinearLayout rootView, ImageView btnCancel2, ImageView btnClearSearchView, EditText edtSearch, ImageView imgSearch, LinearLayout panelSearchBar) {
        this.rootView = rootView;
        this.btnCancel2 = btnCancel2;
        this.btnClearSearchView = btnClearSearchView;
        this.edtSearch = edtSearch;
        this.imgSearch = imgSearch;
        this.panelSearchBar = panelSearchBar;
    }

    public static ZmMeetingSearchBarBinding bind(View view) {
        int id = R.id.btnCancel2;
        ImageView btnCancel2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnCancel2 != null) {
            id = R.id.btnClearSearchView;
            ImageView btnClearSearchView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnClearSearchView != null) {
                id = R.id.edtSearch;
                EditText edtSearch = (EditText) ViewBindings.findChildViewById(view, id);
                if (edtSearch != null) {
                    id = R.id.imgSearch;
                    ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgSearch != null) {
                        // The cast runs only after all four children are found; a root that is not
                        // a LinearLayout throws ClassCastException here.
                        LinearLayout linearLayout = (LinearLayout) view;
                        return new ZmMeetingSearchBarBinding(linearLayout, btnCancel2, btnClearSearchView, edtSearch, imgSearch, linearLayout);
                    }
                }
            }
        }
        // id holds the first id whose lookup returned null, for example R.id.edtSearch when both
        // buttons exist but the edit field does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ZmMeetingSearchBarBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from one and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmMeetingSearchBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the parent, when given, only supplies layout params;
        // attaching is done separately below, so the new root, not the parent, is what gets bound.
        View root = layoutInflater.inflate(R.layout.zm_meeting_search_bar, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup, this call throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
