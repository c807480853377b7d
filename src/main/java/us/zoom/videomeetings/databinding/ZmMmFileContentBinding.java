/*
 * Holds typed references to fourteen views of the zm_mm_file_content layout under a LinearLayout
 * root: a top bar, a search bar, filter and sort buttons, an authentication panel with its text
 * and button, an alert view, a RecyclerView, a SwipeRefreshLayout, a title panel and three status
 * TextViews. Both inflate methods route into bind, which resolves the fourteen children one after
 * another and constructs the binding only when every lookup succeeds. The fields are public and
 * final, so callers read the views directly and do no lookups of their own.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot then returns the same
 * LinearLayout that was passed in.
 */
public final class ZmMmFileContentBinding implements ViewBinding {
    public final TextView authFileStorageButton;
    public final TextView authTypeTextView;
    public final ConstraintLayout authenticateFileStorageLayout;
    public final ZMSearchBar edtSearch;
    public final Button filtersBtn;
    public final ConstraintLayout panelListviewContentTitle;
    public final ZMAlertView panelTimedChatHint;
    public final RecyclerView rvItems;
    /**
     * rootView is private and reachable only through getRoot; it is the view given to bind and is
     * never looked up.
     */
    private final LinearLayout rootView;
    public final TextView sortByButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtContentLoading;
    public final TextView txtEmptyView;
    public final TextView txtLoadingError;

    private ZmMmFileContentBinding(LinearLayout rootView, TextView authFileStorageButton, TextView authTypeTextView, ConstraintLayout authenticateFileStorageLayout, ZMSearchBar edtSearch, Button filtersBtn, ConstraintLayout panelListviewContentTitle, ZMAlertView panelTimedChatHint, RecyclerView rvItems, TextView sortByButton, SwipeRefreshLayout swipeRefreshLayout, ZMPrismDefaultTopBar topBar, TextView txtContentLoading, TextView txtEmptyView, TextView txtLoadingError) {
        this.rootView = rootView;
        this.authFileStorageButton = authFileStorageButton;
        this.authTypeTextView = authTypeTextView;
        this.authenticateFileStorageLayout = authenticateFileStorageLayout;
        this.edtSearch = edtSearch;
        this.filtersBtn = filtersBtn;
        this.panelListviewContentTitle = panelListviewContentTitle;
        this.panelTimedChatHint = panelTimedChatHint;
        this.rvItems = rvItems;
        this.sortByButton = sortByButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBar = topBar;
        this.txtContentLoading = txtContentLoading;
        this.txtEmptyView = txtEmptyView;
        this.txtLoadingError = txtLoadingError;
    }

    public static ZmMmFileContentBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for an unattached inflate; the result has no parent and must be added by the
        // caller.
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmFileContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed to false so the returned view is the layout root; when z is true,
        // addView attaches it afterwards, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_mm_file_content, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ZmMmFileContentBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first null; id is reassigned before each
        // lookup so that it always names the view that failed.
        int id = R.id.authFileStorageButton;
        TextView authFileStorageButton = (TextView) ViewBindings.findChildViewById(view, id);
        if (authFileStorageButton != null) {
            id = R.id.authTypeTextView;
            TextView authTypeTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (authTypeTextView != null) {
                id = R.id.authenticateFileStorageLayout;
                ConstraintLayout authenticateFileStorageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (authenticateFileStorageLayout != null) {
                    id = R.id.edtSearch;
                    ZMSearchBar edtSearch = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                    if (edtSearch != null) {
                        // The resource id here is filters_btn while the field is filtersBtn; the
                        // ids of panel_listview_content_title and sort_by_button differ from their
                        // fields the same way, and the error message shows the XML form.
                        id = R.id.filters_btn;
                        Button filtersBtn = (Button) ViewBindings.findChildViewById(view, id);
                        if (filtersBtn != null) {
                            id = R.id.panel_listview_content_title;
                            ConstraintLayout panelListviewContentTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (panelListviewContentTitle != null) {
                                id = R.id.panelTimedChatHint;
                                ZMAlertView panelTimedChatHint = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                                if (panelTimedChatHint != null) {
                                    id = R.id.rvItems;
                                    // Each lookup searches the whole tree below view, so a child's
                                    // depth in the layout does not matter here.
                                    RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvItems != null) {
                                        id = R.id.sort_by_button;
                                        TextView sortByButton = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (sortByButton != null) {
                                            id = R.id.swipeRefreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                            if (swipeRefreshLayout != null) {
                                                id = R.id.topBar;
                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                if (topBar != null) {
                                                    id = R.id.txtContentLoading;
                                                    TextView txtContentLoading = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtContentLoading != null) {
                                                        id = R.id.txtEmptyView;
                                                        TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (txtEmptyView != null) {
                                                            id = R.id.txtLoadingError;
                                                            TextView txtLoadingError = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtLoadingError != null) {
                                                                // Reached only after all fourteen lookups returned
                                                                // non-null; the root is cast to LinearLayout, so
                                                                // binding a root of another type throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                return new ZmMmFileContentBinding((LinearLayout) view, authFileStorageButton, authTypeTextView, authenticateFileStorageLayout, edtSearch, filtersBtn, panelListviewContentTitle, panelTimedChatHint, rvItems, sortByButton, swipeRefreshLayout, topBar, txtContentLoading, txtEmptyView, txtLoadingError);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name form; for example, if the first
        // thirteen views exist but txtLoadingError does not, id still holds R.id.txtLoadingError
        // and the message ends with id/txtLoadingError.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returning LinearLayout narrows the ViewBinding return type, so callers get the concrete
        // root without a cast.
        return this.rootView;
    }
}
