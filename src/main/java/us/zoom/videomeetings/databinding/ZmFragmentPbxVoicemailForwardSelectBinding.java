/*
 * Binds the views of the voicemail-forward selection layout. inflate builds the tree from
 * R.layout.zm_fragment_pbx_voicemail_forward_select and passes its root to bind, which resolves
 * eight required children by id and hands them, with the root, to the private constructor. Every
 * public field is a final, non-null reference fixed once at construction, so callers read views
 * from the fields instead of looking them up again. If any child is absent, bind throws before an
 * instance exists, so a binding is never half-filled.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXVoicemailForwardSelectListView;

public final class ZmFragmentPbxVoicemailForwardSelectBinding implements ViewBinding {
    /**
     * Root of the inflated layout; kept private and reached only through getRoot, which returns it
     * already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ZMEditText edtSearch;
    @NonNull
    public final PBXVoicemailForwardSelectListView multiSelectListView;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final TextView tvEmptyView;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so bind is the only way to build an instance; it stores the references exactly as
     * bind found them and checks nothing itself.
     */
    private ZmFragmentPbxVoicemailForwardSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull Button btnCancel, @NonNull ZMEditText edtSearch,
            @NonNull PBXVoicemailForwardSelectListView multiSelectListView,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView tvEmptyView,
            @NonNull TextView tvSelectedCount, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.edtSearch = edtSearch;
        this.multiSelectListView = multiSelectListView;
        this.panelTitleBar = panelTitleBar;
        this.tvEmptyView = tvEmptyView;
        this.tvSelectedCount = tvSelectedCount;
        this.txtTitle = txtTitle;
    }

    /**
     * Meets the ViewBinding contract with a covariant LinearLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailForwardSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailForwardSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // The false flag stops the inflater from adding the root, and the explicit addView below
        // does that only when asked.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_voicemail_forward_select, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailForwardSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // The labelled block is the failure path: each break skips the return and lands on the
        // throw, with id still holding the id whose lookup failed.
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById yields null when no view under the root has this id, and that null
            // is what leads to the throw.
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            ZMEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.multiSelectListView;
            PBXVoicemailForwardSelectListView multiSelectListView = ViewBindings.findChildViewById(rootView, id);
            if (multiSelectListView == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.tvEmptyView;
            TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyView == null) {
                break missingId;
            }

            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a root of any other type
            // that has all eight children fails here with ClassCastException.
            return new ZmFragmentPbxVoicemailForwardSelectBinding((LinearLayout) rootView, btnAdd, btnCancel,
                    edtSearch, multiSelectListView, panelTitleBar, tvEmptyView, tvSelectedCount, txtTitle);
        }
        // Example: if btnAdd and btnCancel resolve but edtSearch does not, id is R.id.edtSearch
        // and the message ends with its full resource name in package:id/edtSearch form. If
        // several views are missing, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
