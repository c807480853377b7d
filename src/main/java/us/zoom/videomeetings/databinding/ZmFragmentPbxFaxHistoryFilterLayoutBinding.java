/*
 * Holds typed references to the views of the zm_fragment_pbx_fax_history_filter_layout layout,
 * built by bind from the root that either inflate overload produces. bind checks three children in
 * order and throws a NullPointerException naming the first one absent. layoutFilter is not looked
 * up but taken from the root itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxFaxHistoryFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismConstraintLayout rootView;
    @NonNull
    public final ZMPrismButton btSelect;
    @NonNull
    public final ZMPrismButton btnFilter;
    @NonNull
    public final ZMPrismConstraintLayout layoutFilter;
    @NonNull
    public final ZMTextView tvTitle;

    private ZmFragmentPbxFaxHistoryFilterLayoutBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismButton btSelect, @NonNull ZMPrismButton btnFilter, @NonNull ZMPrismConstraintLayout layoutFilter, @NonNull ZMTextView tvTitle) {
        this.rootView = rootView;
        this.btSelect = btSelect;
        this.btnFilter = btnFilter;
        this.layoutFilter = layoutFilter;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmFragmentPbxFaxHistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxFaxHistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's root. When
        // attachToParent is true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_fax_history_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ZMPrismConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxFaxHistoryFilterLayoutBinding bind(@NonNull View rootView) {
        int id;
        ZMPrismButton btSelect = ViewBindings.findChildViewById(rootView, R.id.bt_select);
        if (btSelect == null) {
            id = R.id.bt_select;
        }
        else {
            ZMPrismButton btnFilter = ViewBindings.findChildViewById(rootView, R.id.btnFilter);
            if (btnFilter == null) {
                id = R.id.btnFilter;
            }
            else {
                // layoutFilter is the root view cast, not a child lookup, so it and getRoot()
                // return the same object. The cast fails with ClassCastException if the root is
                // not a ZMPrismConstraintLayout.
                ZMPrismConstraintLayout layoutFilter = (ZMPrismConstraintLayout) rootView;

                ZMTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle == null) {
                    id = R.id.tvTitle;
                }
                else {
                    return new ZmFragmentPbxFaxHistoryFilterLayoutBinding((ZMPrismConstraintLayout) rootView, btSelect, btnFilter, layoutFilter, tvTitle);
                }
            }
        }
        // If bt_select and btnFilter are found but tvTitle is not, for example, id is R.id.tvTitle
        // and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
