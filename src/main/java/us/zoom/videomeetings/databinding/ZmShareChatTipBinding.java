/*
 * Binds the zm_share_chat_tip layout, a CardView root holding an image view and a text view, to
 * typed fields. Both children are required: bind looks up the image view first, then the text
 * view, and throws if either is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmShareChatTipBinding implements ViewBinding {

    public final ImageView zmShareChatIcon;

    public final ZMTextView zmShareChatMsg;
    /**
     * The CardView that bind received, which getRoot returns with its specific type.
     */
    private final CardView rootView;

    public static ZmShareChatTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmShareChatTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_share_chat_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    private ZmShareChatTipBinding(CardView rootView, ImageView zmShareChatIcon, ZMTextView zmShareChatMsg) {
        this.rootView = rootView;
        this.zmShareChatIcon = zmShareChatIcon;
        this.zmShareChatMsg = zmShareChatMsg;
    }

    /**
     * If the icon is found but the message is not, missingId becomes R.id.zm_share_chat_msg and
     * the exception names it. If the icon is missing, the message is never looked up.
     */
    public static ZmShareChatTipBinding bind(View view) {
        int missingId;
        ImageView zmShareChatIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.zm_share_chat_icon);
        if (zmShareChatIcon != null) {
            ZMTextView zmShareChatMsg = (ZMTextView) ViewBindings.findChildViewById(view, R.id.zm_share_chat_msg);
            if (zmShareChatMsg != null) {
                return new ZmShareChatTipBinding((CardView) view, zmShareChatIcon, zmShareChatMsg);
            }
            missingId = R.id.zm_share_chat_msg;
        } else {
            missingId = R.id.zm_share_chat_icon;
        }
        // Reached from either else branch. getResourceName turns missingId into its readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
