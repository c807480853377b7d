/*
 * Binds R.layout.zm_quick_search_recycle_view, whose views are inflated directly into a
 * caller-supplied parent, to six typed fields. The fields are a ZMRecyclerView, a
 * ZMQuickSearchSideBar, an empty-state button, text and container, and a character TextView.
 * inflate requires the parent and binds to it, so the parent is the binding's root. bind checks
 * the six IDs in order and throws on the first one absent.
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

import us.zoom.uicommon.widget.recyclerview.ZMQuickSearchSideBar;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmQuickSearchRecycleViewBinding implements ViewBinding {
    /**
     * Plain View, since the root is the caller's container rather than a view from this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ZMQuickSearchSideBar quicksearchSidebar;
    @NonNull
    public final TextView quicksearchTxtChar;
    @NonNull
    public final Button sectEmptyBtn;
    @NonNull
    public final TextView sectEmptyTxt;
    @NonNull
    public final LinearLayout sectEmptyView;
    @NonNull
    public final ZMRecyclerView sectRecyclerView;

    private ZmQuickSearchRecycleViewBinding(@NonNull View rootView, @NonNull ZMQuickSearchSideBar quicksearchSidebar, @NonNull TextView quicksearchTxtChar, @NonNull Button sectEmptyBtn, @NonNull TextView sectEmptyTxt, @NonNull LinearLayout sectEmptyView, @NonNull ZMRecyclerView sectRecyclerView) {
        this.rootView = rootView;
        this.quicksearchSidebar = quicksearchSidebar;
        this.quicksearchTxtChar = quicksearchTxtChar;
        this.sectEmptyBtn = sectEmptyBtn;
        this.sectEmptyTxt = sectEmptyTxt;
        this.sectEmptyView = sectEmptyView;
        this.sectRecyclerView = sectRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmQuickSearchRecycleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected up front because there would be nothing to attach the layout
        // to or to bind against.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to viewGroup as children; bind then searches viewGroup,
        // which also holds any children it had before this call.
        layoutInflater.inflate(R.layout.zm_quick_search_recycle_view, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static ZmQuickSearchRecycleViewBinding bind(@NonNull View rootView) {
        String missingId;
        // The IDs are snake_case while the fields are camelCase; id is reassigned before each
        // lookup, so a failure reports, for example, R.id.sect_empty_btn when the side bar and
        // character text were found but the button was not.
        int id = R.id.quicksearch_sidebar;
        ZMQuickSearchSideBar quicksearchSidebar = ViewBindings.findChildViewById(rootView, id);
        if (quicksearchSidebar != null) {
            id = R.id.quicksearch_txt_char;
            TextView quicksearchTxtChar = ViewBindings.findChildViewById(rootView, id);
            if (quicksearchTxtChar != null) {
                id = R.id.sect_empty_btn;
                Button sectEmptyBtn = ViewBindings.findChildViewById(rootView, id);
                if (sectEmptyBtn != null) {
                    id = R.id.sect_empty_txt;
                    TextView sectEmptyTxt = ViewBindings.findChildViewById(rootView, id);
                    if (sectEmptyTxt != null) {
                        id = R.id.sect_empty_view;
                        LinearLayout sectEmptyView = ViewBindings.findChildViewById(rootView, id);
                        if (sectEmptyView != null) {
                            id = R.id.sect_recycler_view;
                            ZMRecyclerView sectRecyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (sectRecyclerView != null) {
                                // No cast of rootView, so any ViewGroup holding these six IDs can
                                // be bound.
                                return new ZmQuickSearchRecycleViewBinding(rootView, quicksearchSidebar, quicksearchTxtChar, sectEmptyBtn, sectEmptyTxt, sectEmptyView, sectRecyclerView);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failed numeric ID to its resource name for the exception text.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
