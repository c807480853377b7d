/*
 * Binds the views of the R.layout.zm_select_country_code layout to typed fields, so callers reach
 * the country list, its container and the top bar without repeated lookups. Both inflate overloads
 * end in bind, and callers holding an already inflated root can call bind directly. bind checks
 * each required child in a fixed order and throws a NullPointerException naming the first one that
 * is absent. A constructed instance therefore always holds four non-null views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSelectCountryCodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView countryCodeListView;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmSelectCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can use the parent's
        // layout params without adding the view to it; attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.zm_select_country_code, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectCountryCodeBinding(@NonNull LinearLayout linearLayout, @NonNull ListView listView, @NonNull FrameLayout frameLayout, @NonNull ZMPrismDefaultTopBar zMPrismDefaultTopBar) {
        this.rootView = linearLayout;
        this.countryCodeListView = listView;
        this.listContainer = frameLayout;
        this.topBar = zMPrismDefaultTopBar;
    }

    @NonNull
    public static ZmSelectCountryCodeBinding bind(@NonNull View view) {
        // id always holds the resource id of the view currently being looked up, so the exception
        // below names exactly the missing one. For example, if countryCodeListView is found but
        // listContainer is not, the message ends with the resource name of listContainer.
        int id = R.id.countryCodeListView;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
        if (listView != null) {
            id = R.id.listContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.topBar;
                ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                if (zMPrismDefaultTopBar != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    return new ZmSelectCountryCodeBinding((LinearLayout) view, listView, frameLayout, zMPrismDefaultTopBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
