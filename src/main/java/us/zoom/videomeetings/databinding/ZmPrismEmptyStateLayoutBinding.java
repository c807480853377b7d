/*
 * Binds an empty state layout whose root must be a ZMPrismLinearLayout to an image, a title, a
 * content text and a confirm button. inflate creates the tree, attaches it only on request, and
 * passes the root to bind. bind checks the four children in order and fails on the first one that
 * is missing. It casts the root only after all four children are found.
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
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismEmptyStateLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismLinearLayout rootView;

    @NonNull
    public final ZMPrismButton btnConfirm;

    @NonNull
    public final ZMPrismImageView ivImage;

    @NonNull
    public final ZMPrismTextView tvContent;

    @NonNull
    public final ZMPrismTextView tvTitle;

    private ZmPrismEmptyStateLayoutBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull ZMPrismButton btnConfirm, @NonNull ZMPrismImageView ivImage,
            @NonNull ZMPrismTextView tvContent, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-derived layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params, because the false flag
        // stops the inflater from attaching.
        View root = inflater.inflate(R.layout.zm_prism_empty_state_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPrismEmptyStateLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            ZMPrismButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ZMPrismImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvContent;
            ZMPrismTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root of another type gets past all four lookups and then fails on this cast with a
            // ClassCastException.
            return new ZmPrismEmptyStateLayoutBinding((ZMPrismLinearLayout) rootView, btnConfirm,
                    ivImage, tvContent, tvTitle);
        }
        // For example, when btnConfirm and ivImage exist but tvContent does not, id is
        // R.id.tvContent here, tvTitle is never searched, and the message names tvContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
