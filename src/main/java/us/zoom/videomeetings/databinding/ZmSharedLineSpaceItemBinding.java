/*
 * Binds the shared-line space item layout, a ConstraintLayout root with one required child,
 * bottomDivider. The inflate overloads inflate the layout and hand the root to bind; bind returns
 * the binding, or throws a NullPointerException naming bottom_divider when that child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.videomeetings.R;

public final class ZmSharedLineSpaceItemBinding implements ViewBinding {
    @NonNull
    public final ZMPrismView bottomDivider;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmSharedLineSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSharedLineSpaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the item root is returned; attachToParent true requires
        // a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.zm_shared_line_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmSharedLineSpaceItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ZMPrismView bottomDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ZmSharedLineSpaceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set first so that the throw below can name bottom_divider when the lookup
            // fails.
            id = R.id.bottom_divider;
            ZMPrismView bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ZmSharedLineSpaceItemBinding((ConstraintLayout) rootView, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
