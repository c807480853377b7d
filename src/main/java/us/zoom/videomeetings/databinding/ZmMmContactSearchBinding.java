/*
 * Binds the contact search layout, a LinearLayout root holding a title bar with a back control, a
 * ZMSearchBar, an IMSearchView result list and two text views. inflate builds the tree and passes
 * it to bind, which looks up the six required children by id one after another. The binding is
 * built only when all six are found; otherwise bind throws, naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.search.IMSearchView;

public final class ZmMmContactSearchBinding implements ViewBinding {
    /**
     * btnBack is a RelativeLayout in this layout, while the cloud contacts binding casts the same
     * R.id.btnBack to ImageButton; ids are shared across layouts, so the cast type here follows
     * this layout's element, not the id name.
     */
    @NonNull
    public final RelativeLayout btnBack;
    @NonNull
    public final ZMSearchBar panelSearchBar;
    @NonNull
    public final RelativeLayout panelTitleBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IMSearchView searchResultListView;
    @NonNull
    public final TextView txtEmptyView;
    @NonNull
    public final TextView txtIBTips;

    @NonNull
    public static ZmMmContactSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmContactSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed for layout params only; the explicit addView below attaches the
        // view when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_contact_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * btnBack and panelTitleBar are both RelativeLayout, and textView and textView2 are both
     * TextView, so these positional pairs must keep bind's order or the fields swap views without
     * a compile error.
     */
    private ZmMmContactSearchBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull ZMSearchBar searchBar, @NonNull RelativeLayout relativeLayout2, @NonNull IMSearchView searchView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.btnBack = relativeLayout;
        this.panelSearchBar = searchBar;
        this.panelTitleBar = relativeLayout2;
        this.searchResultListView = searchView;
        this.txtEmptyView = textView;
        this.txtIBTips = textView2;
    }

    @NonNull
    public static ZmMmContactSearchBinding bind(@NonNull View view) {
        // id is updated before each lookup and left as is on a miss, so a layout lacking only
        // txtIBTips ends with id naming txtIBTips in the exception.
        int id = R.id.btnBack;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.panelSearchBar;
            ZMSearchBar searchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
            if (searchBar != null) {
                id = R.id.panelTitleBar;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout2 != null) {
                    id = R.id.searchResultListView;
                    IMSearchView searchView = (IMSearchView) ViewBindings.findChildViewById(view, id);
                    if (searchView != null) {
                        id = R.id.txtEmptyView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.txtIBTips;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                return new ZmMmContactSearchBinding((LinearLayout) view, relativeLayout, searchBar, relativeLayout2, searchView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
