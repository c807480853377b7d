/*
 * Binds the shared-line category title layout, a ZMPrismLinearLayout root with one required text
 * child, tvTitle. The inflate overloads inflate the layout and call bind; bind returns the binding
 * or throws when tvTitle is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSharedLineCategoryTitleBinding implements ViewBinding {
    @NonNull
    private final ZMPrismLinearLayout rootView;

    @NonNull
    public final ZMPrismTextView tvTitle;

    @NonNull
    public static ZmSharedLineCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSharedLineCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the title root; adding it to parent
        // happens below, and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_shared_line_category_title, parent, false);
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

    private ZmSharedLineCategoryTitleBinding(@NonNull ZMPrismLinearLayout rootView,
        @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmSharedLineCategoryTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because id is set before the lookup, the exception below can name tvTitle when the
            // lookup finds nothing.
            id = R.id.tvTitle;
            ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ZMPrismLinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ZmSharedLineCategoryTitleBinding((ZMPrismLinearLayout) rootView, tvTitle);
        }
        // Reached only through the break above; the message ends with the package:type/entry
        // resource name of tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
