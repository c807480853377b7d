/*
 * Binds a list item layout whose root is a LinearLayout, holding an avatar view, an image named
 * imgE2EFlag, a session title view and an emoji-capable message text view. bind checks the four
 * children in order and throws with the resource name of the first one missing, then casts the
 * root to LinearLayout. The inflate overloads inflate the layout unattached, optionally add it to
 * the supplied parent and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmXmpproomListItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView imgE2EFlag;

    /**
     * Private and exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

    @NonNull
    public final CommonEmojiTextView txtMessage;

    /**
     * Private, so instances come only from bind; arguments arrive in the order avatar, flag image,
     * title view, message text.
     */
    private ZmMmXmpproomListItemBinding(@NonNull LinearLayout linearLayout, @NonNull AvatarView avatarView, @NonNull ImageView imageView, @NonNull ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView, @NonNull CommonEmojiTextView commonEmojiTextView) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.imgE2EFlag = imageView;
        this.sessionListItemTitleView = zmSessionBriefInfoTitleView;
        this.txtMessage = commonEmojiTextView;
    }

    @NonNull
    public static ZmMmXmpproomListItemBinding bind(@NonNull View view) {
        // Lookup order is avatarView, imgE2EFlag, sessionListItemTitleView, txtMessage; id is
        // updated before each lookup so a failure reports the view just sought.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imgE2EFlag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.sessionListItemTitleView;
                ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(view, id);
                if (zmSessionBriefInfoTitleView != null) {
                    id = R.id.txtMessage;
                    // The cast requires txtMessage to be a CommonEmojiTextView; a different class
                    // under this ID throws ClassCastException here.
                    CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                    if (commonEmojiTextView != null) {
                        // The root is cast to LinearLayout unchecked; another root type throws
                        // ClassCastException.
                        return new ZmMmXmpproomListItemBinding((LinearLayout) view, avatarView, imageView, zmSessionBriefInfoTitleView, commonEmojiTextView);
                    }
                }
            }
        }
        // E.g. if avatarView and imgE2EFlag are found but the title view is not, id holds
        // R.id.sessionListItemTitleView and that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmXmpproomListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against one.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmXmpproomListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item's own root; a non-null parent
        // still supplies its layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_xmpproom_list_item, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup, since addView is called on it
            // directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
