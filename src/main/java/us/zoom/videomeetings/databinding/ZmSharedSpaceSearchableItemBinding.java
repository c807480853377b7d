/*
 * Binds one searchable shared-space row: an image, a name and a details text, inside a root
 * constraint layout. Inflate creates the row and can attach it to a parent, then passes the root
 * to bind. Bind finds the children by id and reuses the root as sharedSpaceLayout. A missing child
 * aborts with a NullPointerException carrying the missing id's resource name.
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

public final class ZmSharedSpaceSearchableItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sharedSpaceDetails;

    @NonNull
    public final ImageView sharedSpaceImageHolder;

    /**
     * The same object as rootView, because bind casts the root rather than searching for it.
     */
    @NonNull
    public final ConstraintLayout sharedSpaceLayout;

    @NonNull
    public final TextView sharedSpaceName;

    private ZmSharedSpaceSearchableItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sharedSpaceDetails, @NonNull ImageView sharedSpaceImageHolder, @NonNull ConstraintLayout sharedSpaceLayout, @NonNull TextView sharedSpaceName) {
        this.rootView = rootView;
        this.sharedSpaceDetails = sharedSpaceDetails;
        this.sharedSpaceImageHolder = sharedSpaceImageHolder;
        this.sharedSpaceLayout = sharedSpaceLayout;
        this.sharedSpaceName = sharedSpaceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSharedSpaceSearchableItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation is told never to attach; the parent only shapes the root's layout parameters. When
     * attachToParent is true the root is added afterwards, so viewGroup must then be non-null.
     */
    @NonNull
    public static ZmSharedSpaceSearchableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_shared_space_searchable_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up details, image and name in that order, updating id before each lookup. The root
     * cast comes between the second and third lookups, and a root of the wrong type fails there
     * with a ClassCastException.
     */
    @NonNull
    public static ZmSharedSpaceSearchableItemBinding bind(@NonNull View view) {
        int id = R.id.shared_space_details;
        TextView sharedSpaceDetails = (TextView) ViewBindings.findChildViewById(view, id);
        if (sharedSpaceDetails != null) {
            id = R.id.shared_space_image_holder;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.shared_space_name;
                TextView sharedSpaceName = (TextView) ViewBindings.findChildViewById(view, id);
                if (sharedSpaceName != null) {
                    return new ZmSharedSpaceSearchableItemBinding(constraintLayout, sharedSpaceDetails, imageView, constraintLayout, sharedSpaceName);
                }
            }
        }
        // For example, if shared_space_details and shared_space_image_holder are found but
        // shared_space_name is not, id holds R.id.shared_space_name and its resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
