/*
 * Binds the zm_fragment_pbx_history_filter_layout layout, whose root is a ZMPrismConstraintLayout
 * holding image buttons, an image view and a text view. inflate builds the tree and calls bind.
 * bind finds five children by ID in order, takes layoutFilter from the root itself, and then finds
 * tvTitleHistory. A null lookup ends the chain and throws with that ID's name, so a constructed
 * binding has every field set. getRoot and layoutFilter return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxHistoryFilterLayoutBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot and also stored as layoutFilter.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismImageButton btnExitModeHistory;

    @NonNull
    public final ZMPrismImageButton btnFilterHistory;

    @NonNull
    public final ZMPrismImageButton btnMoreHistory;

    @NonNull
    public final ZMPrismImageView ivFilterNotifierHistory;

    @NonNull
    public final ZMPrismImageButton ivKeyboardHistory;

    /**
     * Not looked up by ID. bind assigns the root view itself, so this field and getRoot() are
     * always the same object.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutFilter;

    @NonNull
    public final ZMTextView tvTitleHistory;

    /**
     * Called only from bind once all looked-up views are non-null.
     */
    private ZmFragmentPbxHistoryFilterLayoutBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismImageButton btnExitModeHistory, @NonNull ZMPrismImageButton btnFilterHistory, @NonNull ZMPrismImageButton btnMoreHistory, @NonNull ZMPrismImageView ivFilterNotifierHistory, @NonNull ZMPrismImageButton ivKeyboardHistory, @NonNull ZMPrismConstraintLayout layoutFilter, @NonNull ZMTextView tvTitleHistory) {
        this.rootView = rootView;
        this.btnExitModeHistory = btnExitModeHistory;
        this.btnFilterHistory = btnFilterHistory;
        this.btnMoreHistory = btnMoreHistory;
        this.ivFilterNotifierHistory = ivFilterNotifierHistory;
        this.ivKeyboardHistory = ivKeyboardHistory;
        this.layoutFilter = layoutFilter;
        this.tvTitleHistory = tvTitleHistory;
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the returned view is the layout root even when parent is
        // non-null.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history_filter_layout, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxHistoryFilterLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the exception below reports the first ID whose
        // lookup returned null.
        int id = R.id.btnExitModeHistory;
        ZMPrismImageButton btnExitModeHistory = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnExitModeHistory != null) {
            id = R.id.btnFilterHistory;
            ZMPrismImageButton btnFilterHistory = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFilterHistory != null) {
                id = R.id.btnMoreHistory;
                ZMPrismImageButton btnMoreHistory = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnMoreHistory != null) {
                    id = R.id.ivFilterNotifierHistory;
                    ZMPrismImageView ivFilterNotifierHistory = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivFilterNotifierHistory != null) {
                        id = R.id.ivKeyboardHistory;
                        ZMPrismImageButton ivKeyboardHistory = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (ivKeyboardHistory != null) {
                            // The root is used directly because findChildViewById looks only below
                            // the root. No null check is needed, since rootView is non-null. id
                            // still holds R.id.ivKeyboardHistory through this step, which is
                            // harmless because the step cannot fail.
                            ZMPrismConstraintLayout layoutFilter = (ZMPrismConstraintLayout) rootView;
                            // id is set only now, so a missing tvTitleHistory is reported under
                            // its own ID.
                            id = R.id.tvTitleHistory;
                            ZMTextView tvTitleHistory = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitleHistory != null) {
                                // This cast and the one stored as layoutFilter refer to the same
                                // object.
                                return new ZmFragmentPbxHistoryFilterLayoutBinding((ZMPrismConstraintLayout) rootView, btnExitModeHistory, btnFilterHistory, btnMoreHistory, ivFilterNotifierHistory, ivKeyboardHistory, layoutFilter, tvTitleHistory);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. The message uses getResourceName so it shows the
        // resource name rather than the int ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
