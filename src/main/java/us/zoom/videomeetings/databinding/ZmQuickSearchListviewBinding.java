/*
 * Binds R.layout.zm_quick_search_listview, whose views are inflated straight into a
 * caller-supplied parent, to six typed fields. Unlike the single-root bindings, inflate needs the
 * parent, and the parent itself becomes the binding's root, so getRoot returns that container and
 * no overload works without one. bind accepts any View as root without a cast. It builds the
 * object only if the list, side bar, empty-state views and search-character text are all found
 * beneath that root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.PullDownRefreshListView;
import us.zoom.uicommon.widget.view.QuickSearchSideBar;
import us.zoom.videomeetings.R;

public final class ZmQuickSearchListviewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller supplied, not an
     * element of this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Button emptyBtn;
    @NonNull
    public final TextView emptyTxt;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final PullDownRefreshListView listView;
    @NonNull
    public final QuickSearchSideBar quickSearchSideBar;
    @NonNull
    public final TextView txtQuickSearchChar;

    private ZmQuickSearchListviewBinding(@NonNull View rootView, @NonNull Button emptyBtn, @NonNull TextView emptyTxt, @NonNull LinearLayout emptyView, @NonNull PullDownRefreshListView listView, @NonNull QuickSearchSideBar quickSearchSideBar, @NonNull TextView txtQuickSearchChar) {
        this.rootView = rootView;
        this.emptyBtn = emptyBtn;
        this.emptyTxt = emptyTxt;
        this.emptyView = emptyView;
        this.listView = listView;
        this.quickSearchSideBar = quickSearchSideBar;
        this.txtQuickSearchChar = txtQuickSearchChar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmQuickSearchListviewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent must be non-null because it becomes the root; the check fails before any
        // inflation takes place.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to viewGroup; its return value is
        // dropped because bind is then run on viewGroup itself.
        layoutInflater.inflate(R.layout.zm_quick_search_listview, viewGroup);
        // Lookups cover all of viewGroup's children, including any it held before this call, so an
        // earlier child with one of these IDs is found ahead of the newly inflated one.
        return bind(viewGroup);
    }

    @NonNull
    public static ZmQuickSearchListviewBinding bind(@NonNull View rootView) {
        String missingId;
        int id = R.id.emptyBtn;
        Button emptyBtn = ViewBindings.findChildViewById(rootView, id);
        if (emptyBtn != null) {
            id = R.id.emptyTxt;
            TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
            if (emptyTxt != null) {
                id = R.id.emptyView;
                LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    id = R.id.listView;
                    PullDownRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
                    if (listView != null) {
                        id = R.id.quickSearchSideBar;
                        QuickSearchSideBar quickSearchSideBar = ViewBindings.findChildViewById(rootView, id);
                        if (quickSearchSideBar != null) {
                            id = R.id.txtQuickSearchChar;
                            TextView txtQuickSearchChar = ViewBindings.findChildViewById(rootView, id);
                            if (txtQuickSearchChar != null) {
                                // rootView is stored uncast, so bind works on any ViewGroup that
                                // contains these six IDs; a root that is not a ViewGroup finds
                                // nothing and fails on emptyBtn.
                                return new ZmQuickSearchListviewBinding(rootView, emptyBtn, emptyTxt, emptyView, listView, quickSearchSideBar, txtQuickSearchChar);
                            }
                        }
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
