/*
 * Binds the zm_select_callin_country layout, a LinearLayout root holding a ZMSearchBar, two
 * FrameLayout containers, a QuickSearchListView and a ZMPrismDefaultTopBar. Inflation passes the
 * new view tree to bind, which finds the five children in a fixed order and only then calls the
 * private constructor, so every public field is set for each instance. A missing child ends bind
 * with a NullPointerException that names the first id not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.videomeetings.R;

public final class ZmSelectCallinCountryBinding implements ViewBinding {
    @NonNull
    public final ZMSearchBar edtSearchDummy;
    @NonNull
    public final FrameLayout flSearchBarContainer;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final QuickSearchListView phoneNumberListView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmSelectCallinCountryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectCallinCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed to the inflater only so it can build matching layout params;
        // attachToRoot is false, so attaching is left to the check below.
        View inflate = layoutInflater.inflate(R.layout.zm_select_callin_country, viewGroup, false);
        if (attachToParent) {
            // This step requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectCallinCountryBinding(@NonNull LinearLayout rootView, @NonNull ZMSearchBar edtSearchDummy, @NonNull FrameLayout flSearchBarContainer, @NonNull FrameLayout listContainer, @NonNull QuickSearchListView phoneNumberListView, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.edtSearchDummy = edtSearchDummy;
        this.flSearchBarContainer = flSearchBarContainer;
        this.listContainer = listContainer;
        this.phoneNumberListView = phoneNumberListView;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmSelectCallinCountryBinding bind(@NonNull View view) {
        // id is updated before each of the five lookups so the exception below names the first
        // missing view; for example, if edtSearchDummy, fl_search_bar_container, listContainer and
        // phoneNumberListView are found but topBar is not, the message names topBar.
        int id = R.id.edtSearchDummy;
        ZMSearchBar edtSearchDummy = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
        if (edtSearchDummy != null) {
            id = R.id.fl_search_bar_container;
            FrameLayout flSearchBarContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flSearchBarContainer != null) {
                id = R.id.listContainer;
                FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (listContainer != null) {
                    id = R.id.phoneNumberListView;
                    QuickSearchListView phoneNumberListView = (QuickSearchListView) ViewBindings.findChildViewById(view, id);
                    if (phoneNumberListView != null) {
                        id = R.id.topBar;
                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                        if (topBar != null) {
                            // Only after all five children are found is the root cast to
                            // LinearLayout; a root of another class throws ClassCastException
                            // here.
                            return new ZmSelectCallinCountryBinding((LinearLayout) view, edtSearchDummy, flSearchBarContainer, listContainer, phoneNumberListView, topBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
