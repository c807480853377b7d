/*
 * Binds the layout zm_mm_chat_buddy_item to typed fields for an avatar, a remove image, a role
 * text, an emoji-capable screen-name text and an inner content container. The inflate overloads
 * build the tree and hand its root to bind. bind checks the five children in a fixed order and
 * builds the binding only when all are present; otherwise it throws. The root and every field are
 * fixed once the binding is built.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmMmChatBuddyItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AvatarView imgAvatar;

    public final ImageView imgRemove;

    public final TextView txtRole;

    public final ZMSimpleEmojiTextView txtScreenName;

    public final RelativeLayout viewContent;

    /**
     * With no parent, the inflated root gets no parent layout parameters and is not attached, so
     * the caller must add it to a container itself.
     */
    public static ZmMmChatBuddyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatBuddyItemBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_buddy_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatBuddyItemBinding(
            RelativeLayout rootView,
            AvatarView imgAvatar,
            ImageView imgRemove,
            TextView txtRole,
            ZMSimpleEmojiTextView txtScreenName,
            RelativeLayout viewContent) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgRemove = imgRemove;
        this.txtRole = txtRole;
        this.txtScreenName = txtScreenName;
        this.viewContent = viewContent;
    }

    public static ZmMmChatBuddyItemBinding bind(View view) {
        // The lookups are nested so that each one runs only after the one before it succeeds. A
        // missing child stops the chain at once, and id still holds that child's ID for the
        // message below.
        int id = R.id.imgAvatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imgRemove;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.txtRole;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.txtScreenName;
                    ZMSimpleEmojiTextView zMSimpleEmojiTextView =
                            (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                    if (zMSimpleEmojiTextView != null) {
                        id = R.id.viewContent;
                        RelativeLayout relativeLayout =
                                (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            // The root is cast to RelativeLayout, so a layout whose root is a
                            // different type fails here with a ClassCastException. viewContent is
                            // a separate RelativeLayout found among the root's descendants, not
                            // the root itself.
                            return new ZmMmChatBuddyItemBinding(
                                    (RelativeLayout) view, avatarView, imageView, textView,
                                    zMSimpleEmojiTextView, relativeLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
