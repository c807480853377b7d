/*
 * Binds the SMS session screen layout, a ZMPrismLinearLayout root, to typed fields for a session
 * list, an empty-state group with image and title, and a stub for a header. inflate builds the
 * layout and passes the root to bind. bind looks up all five children in a fixed order and either
 * returns the binding or throws naming the first ID not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.sms.PhonePBXMessageSessionRecyclerView;

public final class ZmFragmentPbxSmsBinding implements ViewBinding {

    @NonNull
    private final ZMPrismLinearLayout rootView;

    @NonNull
    public final ZMPrismImageView ivEmpty;

    @NonNull
    public final ZMPrismConstraintLayout layoutEmpty;

    /**
     * A ViewStub removes itself from the hierarchy when inflated. This reference therefore serves
     * only to inflate the header; the inflated header is not reachable through it.
     */
    @NonNull
    public final ViewStub layoutHeaderViewStub;

    @NonNull
    public final PhonePBXMessageSessionRecyclerView rvSessionList;

    @NonNull
    public final ZMPrismTextView tvEmptyTitle;

    @NonNull
    public static ZmFragmentPbxSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root keeps no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's root. When attachToParent is true,
        // the root is added to the parent below, which must then be non-null.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    private ZmFragmentPbxSmsBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull ZMPrismImageView ivEmpty, @NonNull ZMPrismConstraintLayout layoutEmpty,
            @NonNull ViewStub layoutHeaderViewStub,
            @NonNull PhonePBXMessageSessionRecyclerView rvSessionList,
            @NonNull ZMPrismTextView tvEmptyTitle) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.layoutHeaderViewStub = layoutHeaderViewStub;
        this.rvSessionList = rvSessionList;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @NonNull
    public static ZmFragmentPbxSmsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup lets a break leave id on the first missing view in
            // this order.
            id = R.id.ivEmpty;
            ZMPrismImageView ivEmpty = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // layout_empty and rv_session_list are snake_case IDs bound to camelCase fields.
            // Renaming them in the layout requires changing these R.id references.
            id = R.id.layout_empty;
            ZMPrismConstraintLayout layoutEmpty = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layoutHeaderViewStub;
            // The stub is found only while it is still in the hierarchy. Calling bind on a root
            // whose stub was already inflated fails here with the missing-view error.
            ViewStub layoutHeaderViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderViewStub == null) {
                break missingId;
            }

            id = R.id.rv_session_list;
            PhonePBXMessageSessionRecyclerView rvSessionList = (PhonePBXMessageSessionRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSessionList == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            ZMPrismTextView tvEmptyTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root must be a ZMPrismLinearLayout,
            // or this cast throws ClassCastException.
            return new ZmFragmentPbxSmsBinding((ZMPrismLinearLayout) rootView, ivEmpty, layoutEmpty,
                    layoutHeaderViewStub, rvSessionList, tvEmptyTitle);
        }
        // id holds the ID whose lookup failed, and its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
