/*
 * Gives typed access to the views of the zm_mm_join_public_group layout. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up thirteen required
 * children by id and hands them, with the root cast to RelativeLayout, to the private constructor.
 * A binding exists only when every child was found; otherwise bind throws and names the first id
 * it could not find. The object holds no other state, so each binding is tied to the one tree it
 * was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.mm.MMJoinPublicGroupListView;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * life of the binding, even if views are later removed from the tree.
 */
public final class ZmMmJoinPublicGroupBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns it with its concrete RelativeLayout
     * type.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child whose id matches its name, and bind guarantees that none
     * is null.
     */
    public final Button btnCancel;

    public final Button btnClose;

    public final ZMSearchBar edtSearchDummy;

    public final MMJoinPublicGroupListView groupListView;

    public final FrameLayout listContainer;

    public final LinearLayout panelNoItemMsg;

    public final LinearLayout panelRight;

    public final RelativeLayout panelSearch;

    public final ZMSearchBar panelSearchBar;

    public final FrameLayout panelTitle;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final TextView txtNoItemMsg;

    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so bind is the only way to get an instance and the non-null guarantee on the fields
     * cannot be bypassed.
     */
    private ZmMmJoinPublicGroupBinding(RelativeLayout rootView,
            Button btnCancel,
            Button btnClose,
            ZMSearchBar edtSearchDummy,
            MMJoinPublicGroupListView groupListView,
            FrameLayout listContainer,
            LinearLayout panelNoItemMsg,
            LinearLayout panelRight,
            RelativeLayout panelSearch,
            ZMSearchBar panelSearchBar,
            FrameLayout panelTitle,
            ZMIOSStyleTitlebarLayout panelTitleBar,
            TextView txtNoItemMsg,
            ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.edtSearchDummy = edtSearchDummy;
        this.groupListView = groupListView;
        this.listContainer = listContainer;
        this.panelNoItemMsg = panelNoItemMsg;
        this.panelRight = panelRight;
        this.panelSearch = panelSearch;
        this.panelSearchBar = panelSearchBar;
        this.panelTitle = panelTitle;
        this.panelTitleBar = panelTitleBar;
        this.txtNoItemMsg = txtNoItemMsg;
        this.txtTitle = txtTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ZmMmJoinPublicGroupBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is left detached, and LayoutInflater creates no LayoutParams
        // from the layout_ attributes on the layout's root element.
        return inflate(inflater, null, false);
    }

    public static ZmMmJoinPublicGroupBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater create LayoutParams suited to the parent
        // while the attach is left to the explicit addView below; parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.zm_mm_join_public_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when a required child is missing, and ClassCastException when
     * the root or a found child is not of the expected class.
     */
    public static ZmMmJoinPublicGroupBinding bind(View rootView) {
        // Looks up each required child view; the first missing one leaves the block with its id.
        int id;
        // Lookups run in field order and stop at the first miss: if btnCancel and btnClose are
        // found but edtSearchDummy is not, id still holds R.id.edtSearchDummy when the break
        // leaves the block.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.edtSearchDummy;
            ZMSearchBar edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchDummy == null) {
                break missingId;
            }

            id = R.id.groupListView;
            MMJoinPublicGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
            if (groupListView == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.panelNoItemMsg;
            LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelNoItemMsg == null) {
                break missingId;
            }

            id = R.id.panelRight;
            LinearLayout panelRight = ViewBindings.findChildViewById(rootView, id);
            if (panelRight == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                break missingId;
            }

            id = R.id.panelSearchBar;
            ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (panelSearchBar == null) {
                break missingId;
            }

            id = R.id.panelTitle;
            FrameLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtNoItemMsg;
            TextView txtNoItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtNoItemMsg == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast comes only after all thirteen lookups succeed, so a missing child is
            // reported before a wrong root type can be.
            return new ZmMmJoinPublicGroupBinding((RelativeLayout) rootView, btnCancel, btnClose,
                    edtSearchDummy, groupListView, listContainer, panelNoItemMsg, panelRight,
                    panelSearch, panelSearchBar, panelTitle, panelTitleBar, txtNoItemMsg, txtTitle);
        }
        // getResourceName yields the package:type/entry form, so the message for the case above
        // ends in id/edtSearchDummy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
