/*
 * Binds the dial-in country selection layout to typed view references, so callers use fields
 * instead of repeated findViewById lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves the nine required children by ID, stops at the first one
 * that is absent, and hands them with the root to the private constructor. Every field is final
 * and set once, so one binding describes exactly one inflated tree, and calling bind on another
 * tree yields a new instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmNewSelectDialinCountryBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind obtains it by casting the view it was
     * given, so that view has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final LinearLayout edtSearchDummy;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final LinearLayout panelSelect;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final QuickSearchListView phoneNumberListView;

    @NonNull
    public final TextView txtBtnClear;

    @NonNull
    public final TextView txtBtnSelect;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Passes no parent and no attach, so the root comes back detached and the caller decides where
     * to add it.
     */
    @NonNull
    public static ZmNewSelectDialinCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout params for the
     * root and attachment happens afterwards through addView. When attachToParent is true, parent
     * must be non-null because it is dereferenced there.
     */
    @NonNull
    public static ZmNewSelectDialinCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_new_select_dialin_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required child is missing, the root is already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmNewSelectDialinCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancel,
            @NonNull Button btnOK, @NonNull LinearLayout edtSearchDummy, @NonNull FrameLayout listContainer,
            @NonNull LinearLayout panelSelect, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull QuickSearchListView phoneNumberListView, @NonNull TextView txtBtnClear,
            @NonNull TextView txtBtnSelect, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.edtSearchDummy = edtSearchDummy;
        this.listContainer = listContainer;
        this.panelSelect = panelSelect;
        this.panelTitleBar = panelTitleBar;
        this.phoneNumberListView = phoneNumberListView;
        this.txtBtnClear = txtBtnClear;
        this.txtBtnSelect = txtBtnSelect;
        this.txtTitle = txtTitle;
    }

    /**
     * Looks up children in fixed order: btnCancel, btnOK, edtSearchDummy, listContainer,
     * panelSelect, panelTitleBar, phoneNumberListView, txtBtnClear, txtBtnSelect, txtTitle. When
     * several are missing, this order decides which ID the error names.
     */
    @NonNull
    public static ZmNewSelectDialinCountryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup leaves its own ID in id and breaks out of this block, skipping the
        // constructor. For example, if btnOK is absent, id holds R.id.btnOK when control reaches
        // the error code below.
        missingId: {
            id = R.id.btnCancel;
            ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.edtSearchDummy;
            LinearLayout edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchDummy == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.panelSelect;
            LinearLayout panelSelect = ViewBindings.findChildViewById(rootView, id);
            if (panelSelect == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.phoneNumberListView;
            QuickSearchListView phoneNumberListView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberListView == null) {
                break missingId;
            }

            id = R.id.txtBtnClear;
            TextView txtBtnClear = ViewBindings.findChildViewById(rootView, id);
            if (txtBtnClear == null) {
                break missingId;
            }

            id = R.id.txtBtnSelect;
            TextView txtBtnSelect = ViewBindings.findChildViewById(rootView, id);
            if (txtBtnSelect == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast here still throws
            // ClassCastException if the root is not a LinearLayout.
            return new ZmNewSelectDialinCountryBinding((LinearLayout) rootView, btnCancel, btnOK, edtSearchDummy,
                    listContainer, panelSelect, panelTitleBar, phoneNumberListView, txtBtnClear, txtBtnSelect, txtTitle);
        }
        // Turns the last ID tried into its resource name, so the NullPointerException message
        // names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
