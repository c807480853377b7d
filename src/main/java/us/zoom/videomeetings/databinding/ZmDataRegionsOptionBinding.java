/*
 * Binds a layout made of a title bar with a back button and a title, a RecyclerView, a description
 * text and an OK button. Either inflate method leads to bind, which resolves the six children in a
 * fixed order. bind builds the binding only if all six are present; otherwise it throws
 * NullPointerException carrying the resource name of the first missing child. Fields are final, so
 * a binding always refers to the same views under getRoot().
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmDataRegionsOptionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtTemplateDesp;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Inflates with no parent; the caller is responsible for placing getRoot() in a view tree.
     */
    @NonNull
    public static ZmDataRegionsOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmDataRegionsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Supplying parent with attachToRoot false gives the root layout params matched to parent,
        // while the attachToParent branch decides whether it is actually added.
        View root = inflater.inflate(R.layout.zm_data_regions_option, parent, false);

        // parent must be non-null on this path, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private; reached only from bind once all six views have been found.
     */
    private ZmDataRegionsOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
                                       @NonNull Button btnOK, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                                       @NonNull RecyclerView recyclerView, @NonNull TextView txtTemplateDesp,
                                       @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOK = btnOK;
        this.panelTitleBar = panelTitleBar;
        this.recyclerView = recyclerView;
        this.txtTemplateDesp = txtTemplateDesp;
        this.txtTitle = txtTitle;
    }

    /**
     * rootView must be a LinearLayout; the cast at construction throws ClassCastException for any
     * other root type.
     */
    @NonNull
    public static ZmDataRegionsOptionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so whichever lookup first returns null leaves id
        // pointing at that view when control drops out of this labeled block. For example, with
        // btnBack, btnOK and panelTitleBar present but recyclerView missing, the message names
        // R.id.recyclerView and the last two views are never searched.
        missingId:
        {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.btnOK;
                Button btnOK = ViewBindings.findChildViewById(rootView, id);
                if (btnOK != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
                    if (panelTitleBar != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.txtTemplateDesp;
                            TextView txtTemplateDesp = ViewBindings.findChildViewById(rootView, id);
                            if (txtTemplateDesp != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                if (txtTitle != null) {
                                    return new ZmDataRegionsOptionBinding((LinearLayout) rootView, btnBack, btnOK,
                                                                          panelTitleBar, recyclerView, txtTemplateDesp,
                                                                          txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
