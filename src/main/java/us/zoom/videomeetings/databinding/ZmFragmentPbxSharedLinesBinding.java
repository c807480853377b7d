/*
 * Binds the shared-lines screen layout, rooted in a ZMPrismConstraintLayout, which holds a
 * settings button, a keyboard button, a filter container and a shared-line list. inflate builds
 * the views and passes the root to bind. bind finds the four children by ID and returns a binding
 * with final non-null fields, or throws naming the first absent ID.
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
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.PhonePBXSharedLineRecyclerView;

public final class ZmFragmentPbxSharedLinesBinding implements ViewBinding {

    /**
     * Kept private; getRoot exposes it with its ZMPrismConstraintLayout type so callers need no
     * cast.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismImageButton ibSettings;

    @NonNull
    public final ZMPrismImageButton ivKeyboard;

    @NonNull
    public final ZMPrismConstraintLayout layoutFilter;

    @NonNull
    public final PhonePBXSharedLineRecyclerView sharedLineRecyclerView;

    @NonNull
    public static ZmFragmentPbxSharedLinesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so its layout_ attributes are dropped and it is
        // not attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxSharedLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the root, not the parent, reaches bind; attaching
        // is done below when asked.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_shared_lines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return rootView;
    }

    private ZmFragmentPbxSharedLinesBinding(@NonNull ZMPrismConstraintLayout rootView,
            @NonNull ZMPrismImageButton ibSettings, @NonNull ZMPrismImageButton ivKeyboard,
            @NonNull ZMPrismConstraintLayout layoutFilter,
            @NonNull PhonePBXSharedLineRecyclerView sharedLineRecyclerView) {
        this.rootView = rootView;
        this.ibSettings = ibSettings;
        this.ivKeyboard = ivKeyboard;
        this.layoutFilter = layoutFilter;
        this.sharedLineRecyclerView = sharedLineRecyclerView;
    }

    @NonNull
    public static ZmFragmentPbxSharedLinesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ibSettings;
            // Lookups run in the order ibSettings, ivKeyboard, layout_filter,
            // sharedLineRecyclerView, and the first that returns null ends the block with id set
            // to that ID.
            ZMPrismImageButton ibSettings = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibSettings == null) {
                break missingId;
            }

            id = R.id.ivKeyboard;
            ZMPrismImageButton ivKeyboard = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivKeyboard == null) {
                break missingId;
            }

            // The ID is layout_filter in snake_case while the field is layoutFilter. Renaming the
            // ID in the layout requires updating this reference.
            id = R.id.layout_filter;
            ZMPrismConstraintLayout layoutFilter = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.sharedLineRecyclerView;
            PhonePBXSharedLineRecyclerView sharedLineRecyclerView = (PhonePBXSharedLineRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sharedLineRecyclerView == null) {
                break missingId;
            }

            // The root must be a ZMPrismConstraintLayout, or this cast throws ClassCastException.
            return new ZmFragmentPbxSharedLinesBinding((ZMPrismConstraintLayout) rootView, ibSettings,
                    ivKeyboard, layoutFilter, sharedLineRecyclerView);
        }
        // The message carries the full resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
