/*
 * Binds the R.layout.zm_bookmark_item_view layout: a LinearLayout root holding three ImageView
 * children and one TextView. inflate builds the tree and bind gathers the children by id, one
 * after another, stopping at the first that is missing. Only when all four are found is the
 * constructor called, so every public field is non-null for the life of the binding. Fields are
 * public and final; callers read them directly, and the views themselves stay owned by the tree
 * under getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBookmarkItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ImageBookmarkIcon;

    @NonNull
    public final ImageView ImageDelIcon;

    @NonNull
    public final ImageView ImageEditIcon;

    @NonNull
    public final TextView txtName;

    @NonNull
    public static ZmBookmarkItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with a null parent, so the root gets default layout params until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmBookmarkItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attaching, so bind gets the new root and not the
        // parent; any attaching happens explicitly below.
        View root = inflater.inflate(R.layout.zm_bookmark_item_view, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmBookmarkItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ImageBookmarkIcon, @NonNull ImageView ImageDelIcon,
            @NonNull ImageView ImageEditIcon, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.ImageBookmarkIcon = ImageBookmarkIcon;
        this.ImageDelIcon = ImageDelIcon;
        this.ImageEditIcon = ImageEditIcon;
        this.txtName = txtName;
    }

    @NonNull
    public static ZmBookmarkItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.ImageBookmarkIcon;
            // The generic lookup is cast to ImageView on assignment; a view of another type with
            // this id throws ClassCastException instead of taking the missing-id path.
            ImageView ImageBookmarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (ImageBookmarkIcon == null) {
                break missingId;
            }

            id = R.id.ImageDelIcon;
            ImageView ImageDelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ImageDelIcon == null) {
                break missingId;
            }

            id = R.id.ImageEditIcon;
            ImageView ImageEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (ImageEditIcon == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree whose root is some other type
            // fails here after all four children were found.
            return new ZmBookmarkItemViewBinding((LinearLayout) rootView, ImageBookmarkIcon, ImageDelIcon, ImageEditIcon, txtName);
        }
        // Only reached by a break, with id set to the first failed lookup. For example, if
        // ImageEditIcon is absent, the first two lookups succeed, the third breaks, and txtName is
        // never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
