/*
 * Binds the view tree of R.layout.zm_mm_content to typed references. inflate builds the tree and
 * hands its root to bind, which looks up thirty-one descendant views by id and passes them, with
 * the root, to a private constructor. The binding cannot be changed once built: callers reach the
 * views through its public final fields and the root through getRoot. A lookup that finds nothing
 * stops construction with a NullPointerException naming the first missing id, so every field of a
 * returned binding holds a view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.filecontent.MMContentAllFilesListView;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmMmContentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the
     * view it receives to RelativeLayout before storing it here.
     */
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and assigned once by the constructor, and bind returns
     * only after all lookups succeed, so none of them is null on a returned binding.
     */
    public final ImageButton btnBack;

    public final Button btnClearSearchView;

    public final Button btnClose;

    public final ZMSearchBar edtSearch;

    public final Button filtersBtn;

    public final FrameLayout listContainer;

    /**
     * The four list views share one type, MMContentAllFilesListView, and differ only by their ids,
     * so swapping two of those ids in the layout would bind each field to the other's view without
     * any error.
     */
    public final MMContentAllFilesListView listViewDocs;

    public final MMContentAllFilesListView listViewPersonalFiles;

    public final MMContentAllFilesListView listViewSharedFiles;

    public final MMContentAllFilesListView listViewWhiteBoard;

    public final IMMMConnectAlertView panelConnectionAlert;

    public final LinearLayout panelContent;

    public final RelativeLayout panelDocs;

    public final LinearLayout panelEmptyView;

    public final LinearLayout panelOperator;

    public final RelativeLayout panelPerson;

    public final RelativeLayout panelSearch;

    public final RelativeLayout panelShared;

    public final RelativeLayout panelSortBy;

    public final LinearLayout panelTitleBar;

    public final LinearLayout panelTitleCenter;

    public final RelativeLayout panelWhiteboard;

    public final TextView sortByButton;

    public final TextView txtAllFiles;

    public final TextView txtContentLoading;

    public final TextView txtDocs;

    public final TextView txtEmptyView;

    public final TextView txtLoadingError;

    public final TextView txtMyFiles;

    public final TextView txtSearchE2e;

    public final TextView txtWhiteboards;

    /**
     * Private so that bind is the only way to build an instance; it stores its arguments as given
     * and checks none of them.
     */
    private ZmMmContentBinding(final RelativeLayout rootView, final ImageButton btnBack,
            final Button btnClearSearchView, final Button btnClose,
            final ZMSearchBar edtSearch, final Button filtersBtn,
            final FrameLayout listContainer, final MMContentAllFilesListView listViewDocs,
            final MMContentAllFilesListView listViewPersonalFiles,
            final MMContentAllFilesListView listViewSharedFiles,
            final MMContentAllFilesListView listViewWhiteBoard,
            final IMMMConnectAlertView panelConnectionAlert, final LinearLayout panelContent,
            final RelativeLayout panelDocs, final LinearLayout panelEmptyView,
            final LinearLayout panelOperator, final RelativeLayout panelPerson,
            final RelativeLayout panelSearch, final RelativeLayout panelShared,
            final RelativeLayout panelSortBy, final LinearLayout panelTitleBar,
            final LinearLayout panelTitleCenter, final RelativeLayout panelWhiteboard,
            final TextView sortByButton, final TextView txtAllFiles,
            final TextView txtContentLoading, final TextView txtDocs,
            final TextView txtEmptyView, final TextView txtLoadingError,
            final TextView txtMyFiles, final TextView txtSearchE2e,
            final TextView txtWhiteboards) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearSearchView = btnClearSearchView;
        this.btnClose = btnClose;
        this.edtSearch = edtSearch;
        this.filtersBtn = filtersBtn;
        this.listContainer = listContainer;
        this.listViewDocs = listViewDocs;
        this.listViewPersonalFiles = listViewPersonalFiles;
        this.listViewSharedFiles = listViewSharedFiles;
        this.listViewWhiteBoard = listViewWhiteBoard;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelContent = panelContent;
        this.panelDocs = panelDocs;
        this.panelEmptyView = panelEmptyView;
        this.panelOperator = panelOperator;
        this.panelPerson = panelPerson;
        this.panelSearch = panelSearch;
        this.panelShared = panelShared;
        this.panelSortBy = panelSortBy;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleCenter = panelTitleCenter;
        this.panelWhiteboard = panelWhiteboard;
        this.sortByButton = sortByButton;
        this.txtAllFiles = txtAllFiles;
        this.txtContentLoading = txtContentLoading;
        this.txtDocs = txtDocs;
        this.txtEmptyView = txtEmptyView;
        this.txtLoadingError = txtLoadingError;
        this.txtMyFiles = txtMyFiles;
        this.txtSearchE2e = txtSearchE2e;
        this.txtWhiteboards = txtWhiteboards;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, so the root view gets
     * no layout params from a container.
     */
    public static ZmMmContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the new layout's root rather than the
        // parent, while a non-null parent still supplies layout params; bind needs that root
        // because it casts it to RelativeLayout.
        View root = inflater.inflate(R.layout.zm_mm_content, parent, false);
        // Attaching is done by hand after inflating; attachToParent true requires a non-null
        // parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so its lookups see the same tree either way, and a
        // missing view throws after the root has already joined the parent.
        return bind(root);
    }

    /**
     * Can also be called on a tree inflated elsewhere; rootView must be a RelativeLayout and must
     * contain every id below among its descendants, otherwise this throws.
     */
    public static ZmMmContentBinding bind(View rootView) {
        int id;
        // The labeled block is the single failure exit: any null lookup breaks out to the code
        // after the block, and only a full set of successful lookups reaches the return inside it.
        missingId: {
            // id is assigned before each lookup so that, on a break, it still holds the id that
            // failed; for example, if the layout lacks btnClose, the first two lookups succeed, id
            // is left at R.id.btnClose, and the views after it are never searched.
            id = R.id.btnBack;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // result is cast to the declared type at this assignment, so a view of another class
            // under this id raises ClassCastException rather than the missing-view error.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClearSearchView;
            Button btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearchView == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            ZMSearchBar edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            // The resource id name differs from the field name here: the layout uses filters_btn,
            // which maps to the field filtersBtn.
            id = R.id.filters_btn;
            Button filtersBtn = ViewBindings.findChildViewById(rootView, id);
            if (filtersBtn == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.listViewDocs;
            MMContentAllFilesListView listViewDocs = ViewBindings.findChildViewById(rootView, id);
            if (listViewDocs == null) {
                break missingId;
            }

            id = R.id.listViewPersonalFiles;
            MMContentAllFilesListView listViewPersonalFiles = ViewBindings.findChildViewById(rootView, id);
            if (listViewPersonalFiles == null) {
                break missingId;
            }

            id = R.id.listViewSharedFiles;
            MMContentAllFilesListView listViewSharedFiles = ViewBindings.findChildViewById(rootView, id);
            if (listViewSharedFiles == null) {
                break missingId;
            }

            id = R.id.listViewWhiteBoard;
            MMContentAllFilesListView listViewWhiteBoard = ViewBindings.findChildViewById(rootView, id);
            if (listViewWhiteBoard == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            IMMMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingId;
            }

            id = R.id.panelContent;
            LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
            if (panelContent == null) {
                break missingId;
            }

            id = R.id.panelDocs;
            RelativeLayout panelDocs = ViewBindings.findChildViewById(rootView, id);
            if (panelDocs == null) {
                break missingId;
            }

            id = R.id.panelEmptyView;
            LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (panelEmptyView == null) {
                break missingId;
            }

            id = R.id.panelOperator;
            LinearLayout panelOperator = ViewBindings.findChildViewById(rootView, id);
            if (panelOperator == null) {
                break missingId;
            }

            id = R.id.panelPerson;
            RelativeLayout panelPerson = ViewBindings.findChildViewById(rootView, id);
            if (panelPerson == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                break missingId;
            }

            id = R.id.panelShared;
            RelativeLayout panelShared = ViewBindings.findChildViewById(rootView, id);
            if (panelShared == null) {
                break missingId;
            }

            // Same difference as above: the id is panel_sort_by while the field is panelSortBy.
            id = R.id.panel_sort_by;
            RelativeLayout panelSortBy = ViewBindings.findChildViewById(rootView, id);
            if (panelSortBy == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.panelTitleCenter;
            LinearLayout panelTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleCenter == null) {
                break missingId;
            }

            id = R.id.panelWhiteboard;
            RelativeLayout panelWhiteboard = ViewBindings.findChildViewById(rootView, id);
            if (panelWhiteboard == null) {
                break missingId;
            }

            // Id sort_by_button backs the field sortByButton and is bound as a TextView, so the
            // view under that id must be a TextView or a subclass of it.
            id = R.id.sort_by_button;
            TextView sortByButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByButton == null) {
                break missingId;
            }

            id = R.id.txtAllFiles;
            TextView txtAllFiles = ViewBindings.findChildViewById(rootView, id);
            if (txtAllFiles == null) {
                break missingId;
            }

            id = R.id.txtContentLoading;
            TextView txtContentLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtContentLoading == null) {
                break missingId;
            }

            id = R.id.txtDocs;
            TextView txtDocs = ViewBindings.findChildViewById(rootView, id);
            if (txtDocs == null) {
                break missingId;
            }

            id = R.id.txtEmptyView;
            TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            id = R.id.txtLoadingError;
            TextView txtLoadingError = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadingError == null) {
                break missingId;
            }

            id = R.id.txtMyFiles;
            TextView txtMyFiles = ViewBindings.findChildViewById(rootView, id);
            if (txtMyFiles == null) {
                break missingId;
            }

            id = R.id.txtSearchE2e;
            TextView txtSearchE2e = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchE2e == null) {
                break missingId;
            }

            id = R.id.txtWhiteboards;
            TextView txtWhiteboards = ViewBindings.findChildViewById(rootView, id);
            if (txtWhiteboards == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned non-null; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ZmMmContentBinding((RelativeLayout) rootView, btnBack, btnClearSearchView, btnClose, edtSearch,
                    filtersBtn, listContainer, listViewDocs, listViewPersonalFiles, listViewSharedFiles,
                    listViewWhiteBoard, panelConnectionAlert, panelContent, panelDocs, panelEmptyView, panelOperator,
                    panelPerson, panelSearch, panelShared, panelSortBy, panelTitleBar, panelTitleCenter, panelWhiteboard,
                    sortByButton, txtAllFiles, txtContentLoading, txtDocs, txtEmptyView, txtLoadingError, txtMyFiles,
                    txtSearchE2e, txtWhiteboards);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown directly, so callers see a missing view as an unchecked
        // failure at bind time rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
