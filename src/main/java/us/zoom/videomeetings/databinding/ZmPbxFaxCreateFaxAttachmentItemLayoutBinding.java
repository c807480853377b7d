/*
 * Binds one attachment row of the create-fax screen to its two text views and three image views.
 * inflate builds the tree from R.layout.zm_pbx_fax_create_fax_attachment_item_layout and passes it
 * to bind. bind finds each child by id and only then constructs the binding; a missing view makes
 * it throw instead.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxFaxCreateFaxAttachmentItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDrag;
    @NonNull
    public final ImageView ivFileIcon;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvFileSize;

    private ZmPbxFaxCreateFaxAttachmentItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDelete, @NonNull ImageView ivDrag, @NonNull ImageView ivFileIcon,
            @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivDrag = ivDrag;
        this.ivFileIcon = ivFileIcon;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPbxFaxCreateFaxAttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxFaxCreateFaxAttachmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root gets LayoutParams from it; attaching happens below, and
        // the returned root is what bind inspects.
        View root = inflater.inflate(R.layout.zm_pbx_fax_create_fax_attachment_item_layout, parent, false);
        // A null parent with attachToParent true fails here on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxFaxCreateFaxAttachmentItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block, skipping the return; id keeps the value that
        // failed.
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivDrag;
            ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.ivFileIcon;
            ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvFileSize;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            // Reached only after all five views were found.
            return new ZmPbxFaxCreateFaxAttachmentItemLayoutBinding((ConstraintLayout) rootView, ivDelete, ivDrag,
                  ivFileIcon, tvFileName, tvFileSize);
        }
        // For example, if only tvFileSize is missing, the first four lookups pass, id is
        // R.id.tvFileSize at the break, and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
