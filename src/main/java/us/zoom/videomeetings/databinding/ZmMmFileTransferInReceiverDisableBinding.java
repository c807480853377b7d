/*
 * Binds another message-list item layout that is inflated into a parent: an avatar, a screen-name
 * text, a title row, a text-message panel and two CommonEmojiTextView message views, one named for
 * big emoji. inflate adds the layout to a required parent and binds that parent, so getRoot
 * returns the parent. bind checks six children in order and stops at the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmFileTransferInReceiverDisableBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout panelTextMessage;
    private final View rootView;
    public final CommonEmojiTextView subtxtMessage;
    public final CommonEmojiTextView subtxtMessageForBigEmoji;
    public final TextView txtScreenName;
    public final LinearLayout zmMessageListItemTitleLinear;

    private ZmMmFileTransferInReceiverDisableBinding(View rootView, AvatarView avatarView, LinearLayout panelTextMessage, CommonEmojiTextView subtxtMessage, CommonEmojiTextView subtxtMessageForBigEmoji, TextView txtScreenName, LinearLayout zmMessageListItemTitleLinear) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.panelTextMessage = panelTextMessage;
        this.subtxtMessage = subtxtMessage;
        this.subtxtMessageForBigEmoji = subtxtMessageForBigEmoji;
        this.txtScreenName = txtScreenName;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
    }

    public static ZmMmFileTransferInReceiverDisableBinding bind(View view) {
        // Each step reassigns id before its lookup, so if avatarView is found but
        // panel_textMessage is not, the exception carries the name panel_textMessage.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            // Field names differ from ids here: panel_textMessage is held as panelTextMessage and
            // zm_message_list_item_title_linear as zmMessageListItemTitleLinear; errors report the
            // XML form.
            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (panelTextMessage != null) {
                id = R.id.subtxtMessage;
                CommonEmojiTextView subtxtMessage = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                if (subtxtMessage != null) {
                    id = R.id.subtxtMessageForBigEmoji;
                    CommonEmojiTextView subtxtMessageForBigEmoji = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                    if (subtxtMessageForBigEmoji != null) {
                        id = R.id.txtScreenName;
                        TextView txtScreenName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtScreenName != null) {
                            id = R.id.zm_message_list_item_title_linear;
                            LinearLayout zmMessageListItemTitleLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (zmMessageListItemTitleLinear != null) {
                                // No cast of view is made, so any root type is accepted, and the
                                // view itself is stored as the root.
                                return new ZmMmFileTransferInReceiverDisableBinding(view, avatarView, panelTextMessage, subtxtMessage, subtxtMessageForBigEmoji, txtScreenName, zmMessageListItemTitleLinear);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmMmFileTransferInReceiverDisableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating into a non-null root attaches the views and returns the parent, which is
            // then bound; views already in viewGroup with matching ids can be found ahead of the
            // new ones.
            layoutInflater.inflate(R.layout.zm_mm_file_transfer_in_receiver_disable, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
