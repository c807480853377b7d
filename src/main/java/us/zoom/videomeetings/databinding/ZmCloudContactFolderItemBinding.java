/*
 * Binds the layout zm_cloud_contact_folder_item, a ConstraintLayout holding an AvatarView, an
 * arrow image, a count text view and a ZMSimpleEmojiTextView. bind looks each of these up by id,
 * but cloudContactLayout is not looked up because it is the root itself. bind throws a
 * NullPointerException naming the first missing id. inflate creates the tree and passes its root
 * to bind, so both routes end in the same checks.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmCloudContactFolderItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * Refers to the same object as rootView and getRoot, because bind assigns the root to it
     * rather than looking up a child.
     */
    @NonNull
    public final ConstraintLayout cloudContactLayout;

    @NonNull
    public final ImageView folderArrow;

    @NonNull
    public final TextView zmMmFolderListItemCount;

    @NonNull
    public final ZMSimpleEmojiTextView zmMmFolderListItemName;

    private ZmCloudContactFolderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatarView, @NonNull ConstraintLayout cloudContactLayout,
            @NonNull ImageView folderArrow, @NonNull TextView zmMmFolderListItemCount,
            @NonNull ZMSimpleEmojiTextView zmMmFolderListItemName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.cloudContactLayout = cloudContactLayout;
        this.folderArrow = folderArrow;
        this.zmMmFolderListItemCount = zmMmFolderListItemCount;
        this.zmMmFolderListItemName = zmMmFolderListItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmCloudContactFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmCloudContactFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_cloud_contact_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmCloudContactFolderItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // No lookup is done here: the root's own view is used. This cast fails with
            // ClassCastException, ahead of the folder_arrow lookup, when the root is not a
            // ConstraintLayout.
            ConstraintLayout cloudContactLayout = (ConstraintLayout) rootView;

            id = R.id.folder_arrow;
            ImageView folderArrow = ViewBindings.findChildViewById(rootView, id);
            if (folderArrow == null) {
                break missingId;
            }

            id = R.id.zm_mm_folder_list_item_count;
            TextView zmMmFolderListItemCount = ViewBindings.findChildViewById(rootView, id);
            if (zmMmFolderListItemCount == null) {
                break missingId;
            }

            id = R.id.zm_mm_folder_list_item_name;
            // The name view must be a ZMSimpleEmojiTextView. A view of an unrelated class under
            // this id throws ClassCastException at this assignment and never reaches the
            // missing-view message.
            ZMSimpleEmojiTextView zmMmFolderListItemName = ViewBindings.findChildViewById(rootView, id);
            if (zmMmFolderListItemName == null) {
                break missingId;
            }

            // The same ConstraintLayout is passed twice, once as rootView and once as
            // cloudContactLayout.
            return new ZmCloudContactFolderItemBinding((ConstraintLayout) rootView, avatarView,
                    cloudContactLayout, folderArrow, zmMmFolderListItemCount,
                    zmMmFolderListItemName);
        }
        // Reached only after a break. For example, when the count view is missing, id holds
        // R.id.zm_mm_folder_list_item_count here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
