/*
 * Binds the views of the zm_message_mail_send_view layout to typed public fields so callers can
 * reach them without looking them up by ID. The layout's views are inflated directly into a
 * caller-supplied parent, so that parent becomes the binding's root. bind then looks up eight
 * child IDs in a fixed order and builds the binding only if every one is found. Otherwise it
 * throws a NullPointerException naming the first ID that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageMailSendViewBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, which is the parent group when the binding comes from
     * inflate; getRoot returns it.
     */
    private final View rootView;

    public final AvatarView avatarView;

    public final ImageView imgStatus;

    public final LinearLayout panelMailView;

    /**
     * Some field names differ from their layout IDs: txtMessageEditTime is bound from
     * txtMessage_edit_time and zmMmStarred from zm_mm_starred.
     */
    public final ProgressBar progressBar1;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final CommonEmojiTextView subtxtMessage;
    public final TextView txtMessageEditTime;
    public final ImageView zmMmStarred;

    /**
     * Private, so the only way to get an instance is through bind, which passes every argument
     * only after checking that it is non-null.
     */
    private ZmMessageMailSendViewBinding(View rootView, AvatarView avatarView2, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, CommMsgMetaInfoView commMsgMetaInfoView, CommonEmojiTextView commonEmojiTextView, TextView textView, ImageView imageView2) {
        this.rootView = rootView;
        this.avatarView = avatarView2;
        this.imgStatus = imageView;
        this.panelMailView = linearLayout;
        this.progressBar1 = progressBar;
        this.subMsgMetaView = commMsgMetaInfoView;
        this.subtxtMessage = commonEmojiTextView;
        this.txtMessageEditTime = textView;
        this.zmMmStarred = imageView2;
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView's children, not rootView
     * itself, and returns null if rootView is not a ViewGroup. In that case the very first lookup
     * fails.
     */
    public static ZmMessageMailSendViewBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // lookup's ID for the error message at the end.
        int id = R.id.avatarView;
        // If a view with this ID exists but has a different class, the cast throws
        // ClassCastException instead of the missing-view exception below.
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView2 != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.panelMailView;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.progressBar1;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.subMsgMetaView;
                        CommMsgMetaInfoView commMsgMetaInfoView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                        if (commMsgMetaInfoView != null) {
                            id = R.id.subtxtMessage;
                            CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                            if (commonEmojiTextView != null) {
                                id = R.id.txtMessage_edit_time;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.zm_mm_starred;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView2 != null) {
                                        // Reached only when all eight lookups return a view.
                                        return new ZmMessageMailSendViewBinding(rootView, avatarView2, imageView, linearLayout, progressBar, commMsgMetaInfoView, commonEmojiTextView, textView, imageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if subtxtMessage is absent, the six earlier lookups pass, the sixth returns
        // null, and the message ends in a name of the form package:id/subtxtMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmMessageMailSendViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout's views are attached straight into it, with no
        // separate root view of their own.
        if (parent != null) {
            // With a non-null root and no attach flag, the inflater adds the inflated views to
            // parent. The bind(parent) call that follows then finds them among parent's children.
            inflater.inflate(R.layout.zm_message_mail_send_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
