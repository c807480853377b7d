/*
 * Inflates or binds a bottom-sheet layout built from prism widgets and exposes its cancel and
 * confirm buttons, options list, content text and title as fields. Callers either inflate the
 * layout or bind an existing view tree. bind resolves the five children in order and returns a
 * complete binding only when every one is present. Otherwise it throws with the name of the first
 * missing id.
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
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class FragmentBottomSheetChangeHostBinding implements ViewBinding {
    @NonNull
    private final ZMPrismLinearLayout rootView;
    @NonNull
    public final ZMPrismButton btnCancel;
    @NonNull
    public final ZMPrismButton btnConfirm;
    @NonNull
    public final ZMPrismRecyclerView rvOptions;
    @NonNull
    public final ZMPrismTextView tvContent;
    @NonNull
    public final ZMPrismTextView tvTitle;

    @NonNull
    public static FragmentBottomSheetChangeHostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentBottomSheetChangeHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's own root is returned because attachToRoot is false, and bind casts that
        // root to ZMPrismLinearLayout. When attachToParent is true the root is added manually, so
        // a non-null parent is needed.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_change_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    private FragmentBottomSheetChangeHostBinding(@NonNull ZMPrismLinearLayout rootView, @NonNull ZMPrismButton btnCancel, @NonNull ZMPrismButton btnConfirm, @NonNull ZMPrismRecyclerView rvOptions, @NonNull ZMPrismTextView tvContent, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rvOptions = rvOptions;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentBottomSheetChangeHostBinding bind(@NonNull View rootView) {
        // The order is btnCancel, btnConfirm, rvOptions, tvContent, tvTitle. Since id is
        // overwritten before each step, after a failure it points at the view that failed.
        int id = R.id.btnCancel;
        ZMPrismButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnConfirm;
            ZMPrismButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.rvOptions;
                ZMPrismRecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
                if (rvOptions != null) {
                    id = R.id.tvContent;
                    ZMPrismTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        id = R.id.tvTitle;
                        ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The root view must itself be a ZMPrismLinearLayout, or this cast
                            // throws.
                            return new FragmentBottomSheetChangeHostBinding((ZMPrismLinearLayout) rootView, btnCancel, btnConfirm, rvOptions, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        // For example, if rvOptions returns null, id holds R.id.rvOptions, and neither tvContent
        // nor tvTitle is searched for before the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
