/*
 * Binds the received mail message views to typed fields: an avatar, a status image, a header
 * ViewStub, a mail panel, a progress bar, a meta-info view, emoji-capable body text, edit-time
 * text and a starred icon. Unlike the other bindings here, inflate needs a parent, inflates
 * straight into it and then binds the parent itself. The parent therefore becomes the root, and
 * the layout's views sit directly among its children. bind resolves nine ids in order and throws a
 * NullPointerException naming the first that is missing. rootView is a plain View, so the root is
 * never cast.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageMailReceiveViewBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final ViewStub messageHeader;
    @NonNull
    public final LinearLayout panelMailView;
    @NonNull
    public final ProgressBar progressBar1;
    /**
     * Typed as View rather than a layout class. After inflate it holds the parent ViewGroup that
     * was passed in, not a view from this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final CommMsgMetaInfoView subMsgMetaView;
    @NonNull
    public final CommonEmojiTextView subtxtMessage;
    @NonNull
    public final TextView txtMessageEditTime;
    @NonNull
    public final ImageView zmMmStarred;

    @NonNull
    public static ZmMessageMailReceiveViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // This explicit check turns a null parent into a NullPointerException with the message
        // parent, before any inflation happens and despite the NonNull annotation.
        if (viewGroup != null) {
            // The two-argument inflate attaches to viewGroup, and the next line binds viewGroup
            // rather than the inflated result. Lookups then search the whole parent, so another
            // child of the parent with one of these ids may be picked up instead.
            layoutInflater.inflate(R.layout.zm_message_mail_receive_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    private ZmMessageMailReceiveViewBinding(@NonNull View view, @NonNull AvatarView avatarView, @NonNull ImageView imageView, @NonNull ViewStub viewStub, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull CommMsgMetaInfoView commMsgMetaInfoView, @NonNull CommonEmojiTextView commonEmojiTextView, @NonNull TextView textView, @NonNull ImageView imageView2) {
        this.rootView = view;
        this.avatarView = avatarView;
        this.imgStatus = imageView;
        this.messageHeader = viewStub;
        this.panelMailView = linearLayout;
        this.progressBar1 = progressBar;
        this.subMsgMetaView = commMsgMetaInfoView;
        this.subtxtMessage = commonEmojiTextView;
        this.txtMessageEditTime = textView;
        this.zmMmStarred = imageView2;
    }

    @NonNull
    public static ZmMessageMailReceiveViewBinding bind(@NonNull View view) {
        // id is updated before every lookup so the exception names the missing view. For example,
        // a parent lacking progressBar1 reports progressBar1 after avatarView, imgStatus,
        // messageHeader and panelMailView were found.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.messageHeader;
                // The stub must still be present under messageHeader when bind runs, since the
                // result is cast to ViewStub.
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub != null) {
                    id = R.id.panelMailView;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.progressBar1;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.subMsgMetaView;
                            CommMsgMetaInfoView commMsgMetaInfoView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(view, id);
                            if (commMsgMetaInfoView != null) {
                                id = R.id.subtxtMessage;
                                CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (commonEmojiTextView != null) {
                                    id = R.id.txtMessage_edit_time;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.zm_mm_starred;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            // view is stored unchanged as the root, so getRoot
                                            // returns whatever view bind was given, including the
                                            // parent when bind is called through inflate.
                                            return new ZmMessageMailReceiveViewBinding(view, avatarView, imageView, viewStub, linearLayout, progressBar, commMsgMetaInfoView, commonEmojiTextView, textView, imageView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
