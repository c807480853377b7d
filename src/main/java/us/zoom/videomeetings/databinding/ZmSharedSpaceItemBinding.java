/*
 * Binds one shared-space list row: avatar, name, an at-mention text, an unread count with its
 * bubble, an error icon and a new badge, all under a root linear layout. Inflate creates the row
 * and can attach it to a parent before handing the root to bind. Bind looks the children up by id
 * in a fixed order and constructs the binding only when every one is found. The root is exposed
 * both through getRoot and as zmMmSharedSpaceLayout. A missing child ends binding with a
 * NullPointerException naming its id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmSharedSpaceItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivErrorMessage;

    @NonNull
    public final AppCompatImageView ivNewBadge;

    @NonNull
    public final TextView tvSharedSpaceAt;

    @NonNull
    public final TextView tvUnreadCount;

    /**
     * Typed as a plain View, so bind accepts any widget class under this id without a cast.
     */
    @NonNull
    public final View viewUnreadBubble;

    /**
     * Same instance as rootView, obtained by casting the root, because the child lookup does not
     * examine the root itself.
     */
    @NonNull
    public final LinearLayout zmMmSharedSpaceLayout;

    @NonNull
    public final AvatarView zmMmSharedSpaceListItemAvatarView;

    @NonNull
    public final TextView zmMmSharedSpaceListItemName;

    private ZmSharedSpaceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorMessage, @NonNull AppCompatImageView ivNewBadge, @NonNull TextView tvSharedSpaceAt, @NonNull TextView tvUnreadCount, @NonNull View viewUnreadBubble, @NonNull LinearLayout zmMmSharedSpaceLayout, @NonNull AvatarView zmMmSharedSpaceListItemAvatarView, @NonNull TextView zmMmSharedSpaceListItemName) {
        this.rootView = rootView;
        this.ivErrorMessage = ivErrorMessage;
        this.ivNewBadge = ivNewBadge;
        this.tvSharedSpaceAt = tvSharedSpaceAt;
        this.tvUnreadCount = tvUnreadCount;
        this.viewUnreadBubble = viewUnreadBubble;
        this.zmMmSharedSpaceLayout = zmMmSharedSpaceLayout;
        this.zmMmSharedSpaceListItemAvatarView = zmMmSharedSpaceListItemAvatarView;
        this.zmMmSharedSpaceListItemName = zmMmSharedSpaceListItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSharedSpaceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so the root's layout parameters fit it; attaching
     * is refused there and done here with addView. That call needs viewGroup to be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static ZmSharedSpaceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_shared_space_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its lookup, so the failure message always names the view that
     * was absent. Children found with an unexpected class fail their cast with a
     * ClassCastException instead.
     */
    @NonNull
    public static ZmSharedSpaceItemBinding bind(@NonNull View view) {
        int id = R.id.iv_error_message;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivNewBadge;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.tv_shared_space_at;
                TextView tvSharedSpaceAt = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvSharedSpaceAt != null) {
                    id = R.id.tv_unread_count;
                    TextView tvUnreadCount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvUnreadCount != null) {
                        id = R.id.view_unread_bubble;
                        View viewUnreadBubble = ViewBindings.findChildViewById(view, id);
                        if (viewUnreadBubble != null) {
                            // Cast only after the first five children are found; a root that is
                            // not a linear layout then throws ClassCastException, and id plays no
                            // part.
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.zm_mm_shared_space_list_item_avatarView;
                            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
                            if (avatarView != null) {
                                id = R.id.zm_mm_shared_space_list_item_Name;
                                TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (nameView != null) {
                                    return new ZmSharedSpaceItemBinding(linearLayout, imageView, appCompatImageView, tvSharedSpaceAt, tvUnreadCount, viewUnreadBubble, linearLayout, avatarView, nameView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything through view_unread_bubble is found but the avatar is
        // missing, id holds R.id.zm_mm_shared_space_list_item_avatarView, and that resource name
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
