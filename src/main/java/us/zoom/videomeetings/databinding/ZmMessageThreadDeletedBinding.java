/*
 * Binds the zm_message_thread_deleted layout, which is inflated straight into an existing parent
 * rather than into a root of its own. inflate requires a non-null parent, adds the layout's views
 * to it, and then runs bind on that parent. bind finds five required children in a fixed order and
 * throws a NullPointerException naming the first one that is missing. The binding's root is
 * therefore the parent that was passed in.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMessageThreadDeletedBinding implements ViewBinding {
    /**
     * Typed only as View because the root is whatever container bind receives, with no
     * layout-specific cast.
     */
    private final View rootView;
    public final AvatarView avatarView;
    /**
     * Kept as a ViewStub; bind needs the stub to be present under the messageHeader ID when it
     * runs.
     */
    public final ViewStub messageHeader;
    public final LinearLayout panelTextMessage;
    public final CommonEmojiTextView subtxtMessage;
    public final ImageView zmMmStarred;

    private ZmMessageThreadDeletedBinding(View view, AvatarView avatarView2, ViewStub viewStub, LinearLayout linearLayout, CommonEmojiTextView commonEmojiTextView, ImageView imageView) {
        this.rootView = view;
        this.avatarView = avatarView2;
        this.messageHeader = viewStub;
        this.panelTextMessage = linearLayout;
        this.subtxtMessage = commonEmojiTextView;
        this.zmMmStarred = imageView;
    }

    /**
     * Unlike the bindings with their own root, this does no cast, so any container works as long
     * as it holds all five IDs. Lookups run from avatarView to zm_mm_starred.
     */
    public static ZmMessageThreadDeletedBinding bind(View view) {
        int i;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView2 != null) {
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.messageHeader);
            if (viewStub != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panel_textMessage);
                if (linearLayout != null) {
                    CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, R.id.subtxtMessage);
                    if (commonEmojiTextView != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.zm_mm_starred);
                        if (imageView != null) {
                            // view is stored as the root as-is, so getRoot later returns the
                            // caller's container.
                            return new ZmMessageThreadDeletedBinding(view, avatarView2, viewStub, linearLayout, commonEmojiTextView, imageView);
                        }
                        i = R.id.zm_mm_starred;
                    } else {
                        i = R.id.subtxtMessage;
                    }
                } else {
                    i = R.id.panel_textMessage;
                }
            } else {
                i = R.id.messageHeader;
            }
        } else {
            i = R.id.avatarView;
        }
        // Builds the error text from the ID recorded by the last branch taken, e.g.
        // id/messageHeader when only the stub is absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflating with a non-null root and no attach flag adds the layout's views as children of
     * viewGroup; bind then searches viewGroup itself. There is no overload without a parent,
     * because the views need a container to go into.
     */
    public static ZmMessageThreadDeletedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zm_message_thread_deleted, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected up front with the message "parent", before anything is
        // inflated.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
