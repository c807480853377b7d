/*
 * Binds a chip filter item layout to its dismiss button and label. inflate adds the layout's views
 * straight into a caller-supplied parent and then runs bind on that same parent, so the parent
 * becomes the binding's root. bind can also be called directly on any view that already holds both
 * children. It fails with a NullPointerException that names the first child it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismChipFilterItemViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ZMPrismButton btnDismiss;

    @NonNull
    public final ZMPrismTextView tvLabel;

    private ZmPrismChipFilterItemViewLayoutBinding(@NonNull View rootView,
            @NonNull ZMPrismButton btnDismiss, @NonNull ZMPrismTextView tvLabel) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismChipFilterItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with a NullPointerException whose message is "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the new views to parent,
        // which is why bind is given parent rather than the inflated result.
        inflater.inflate(R.layout.zm_prism_chip_filter_item_view_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ZmPrismChipFilterItemViewLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btnDismiss;
            ZMPrismButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            ZMPrismTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new ZmPrismChipFilterItemViewLayoutBinding(rootView, btnDismiss, tvLabel);
        }
        // Lookups run in a fixed order, so only the first missing id is reported: if btnDismiss is
        // found but tvLabel is not, id still holds R.id.tvLabel at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
