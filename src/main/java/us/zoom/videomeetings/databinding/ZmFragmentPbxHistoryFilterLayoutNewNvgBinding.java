/*
 * Binds the zm_fragment_pbx_history_filter_layout_new_nvg layout, with a ZMPrismConstraintLayout
 * root, three ZMPrismButton children, an image view and a text view. Both inflate overloads create
 * the tree and pass it to bind. bind looks up four children by ID, assigns layoutFilter from the
 * root without a lookup, and then looks up the title text. Any null lookup throws with the name of
 * that ID, so a returned binding has no null fields.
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
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxHistoryFilterLayoutNewNvgBinding implements ViewBinding {
    /**
     * Private root. bind stores the same object in layoutFilter.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismButton btnExitModeHistoryNewNav;

    @NonNull
    public final ZMPrismButton btnFilterHistoryNewNav;

    @NonNull
    public final ZMPrismButton btnMoreHistoryNewNav;

    @NonNull
    public final ZMPrismImageView ivFilterNotifierHistoryNewNav;

    /**
     * Taken from the root view rather than found by ID, so it equals getRoot().
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutFilter;

    @NonNull
    public final ZMTextView tvTitleHistoryNewNav;

    /**
     * Only reachable through bind, after every looked-up view has been confirmed non-null.
     */
    private ZmFragmentPbxHistoryFilterLayoutNewNvgBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismButton btnExitModeHistoryNewNav, @NonNull ZMPrismButton btnFilterHistoryNewNav, @NonNull ZMPrismButton btnMoreHistoryNewNav, @NonNull ZMPrismImageView ivFilterNotifierHistoryNewNav, @NonNull ZMPrismConstraintLayout layoutFilter, @NonNull ZMTextView tvTitleHistoryNewNav) {
        this.rootView = rootView;
        this.btnExitModeHistoryNewNav = btnExitModeHistoryNewNav;
        this.btnFilterHistoryNewNav = btnFilterHistoryNewNav;
        this.btnMoreHistoryNewNav = btnMoreHistoryNewNav;
        this.ivFilterNotifierHistoryNewNav = ivFilterNotifierHistoryNewNav;
        this.layoutFilter = layoutFilter;
        this.tvTitleHistoryNewNav = tvTitleHistoryNewNav;
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryFilterLayoutNewNvgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryFilterLayoutNewNvgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root. Attaching, if requested,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history_filter_layout_new_nvg, parent, false);
        // When true, parent must be non-null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxHistoryFilterLayoutNewNvgBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so when a lookup fails it names that view.
        // For example, a missing btnMoreHistoryNewNav leaves id at R.id.btnMoreHistoryNewNav.
        int id = R.id.btnExitModeHistoryNewNav;
        ZMPrismButton btnExitModeHistoryNewNav = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnExitModeHistoryNewNav != null) {
            id = R.id.btnFilterHistoryNewNav;
            ZMPrismButton btnFilterHistoryNewNav = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterHistoryNewNav != null) {
                id = R.id.btnMoreHistoryNewNav;
                ZMPrismButton btnMoreHistoryNewNav = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
                if (btnMoreHistoryNewNav != null) {
                    id = R.id.ivFilterNotifierHistoryNewNav;
                    ZMPrismImageView ivFilterNotifierHistoryNewNav = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivFilterNotifierHistoryNewNav != null) {
                        // findChildViewById searches only below the root, so the root is assigned
                        // directly. This step cannot fail and does not change id.
                        ZMPrismConstraintLayout layoutFilter = (ZMPrismConstraintLayout) rootView;
                        id = R.id.tvTitleHistoryNewNav;
                        ZMTextView tvTitleHistoryNewNav = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitleHistoryNewNav != null) {
                            // rootView is cast again for the private root field. Both casts refer
                            // to the same object.
                            return new ZmFragmentPbxHistoryFilterLayoutNewNvgBinding((ZMPrismConstraintLayout) rootView, btnExitModeHistoryNewNav, btnFilterHistoryNewNav, btnMoreHistoryNewNav, ivFilterNotifierHistoryNewNav, layoutFilter, tvTitleHistoryNewNav);
                        }
                    }
                }
            }
        }
        // Reached on any null lookup. getResourceName renders the failing ID as its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
