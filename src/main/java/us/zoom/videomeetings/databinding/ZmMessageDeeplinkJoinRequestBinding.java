/*
 * Gives typed, non-null references to the eight child views of the
 * zm_message_deeplink_join_request layout. inflate attaches that layout to a required parent and
 * passes the same parent to bind. bind looks up each view by id in a fixed order. It either
 * returns an instance with every field set or throws NullPointerException naming the first id it
 * could not find, so holders never see a partly filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.messageHeader.TemplateMsgMetaInfoView;

public final class ZmMessageDeeplinkJoinRequestBinding implements ViewBinding {
    /**
     * This is what getRoot returns. After inflate it is the caller's parent, not a view created by
     * the inflation.
     */
    private final View rootView;
    public final AvatarView avatarView;
    /**
     * The two buttons are bare references. Nothing here sets listeners, so the code holding the
     * binding must wire the approve and decline clicks.
     */
    public final Button btnApprove;
    public final Button btnDecline;
    public final LinearLayout messageBody;
    public final LinearLayout panelButton;
    public final LinearLayout panelMessage;
    public final TemplateMsgMetaInfoView subTemplateMsgMetaInfoView;
    public final CommonEmojiTextView subtxtMessage;

    /**
     * Private, so every instance comes from bind, where each argument has already passed its null
     * check.
     */
    private ZmMessageDeeplinkJoinRequestBinding(View root, AvatarView avatarView, Button btnApprove, Button btnDecline, LinearLayout messageBody, LinearLayout panelButton, LinearLayout panelMessage, TemplateMsgMetaInfoView subTemplateMsgMetaInfoView, CommonEmojiTextView subtxtMessage) {
        this.rootView = root;
        this.avatarView = avatarView;
        this.btnApprove = btnApprove;
        this.btnDecline = btnDecline;
        this.messageBody = messageBody;
        this.panelButton = panelButton;
        this.panelMessage = panelMessage;
        this.subTemplateMsgMetaInfoView = subTemplateMsgMetaInfoView;
        this.subtxtMessage = subtxtMessage;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the new views to parent, and bind then
     * searches parent. A null parent is therefore rejected with the message "parent" before
     * anything is inflated.
     */
    public static ZmMessageDeeplinkJoinRequestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.zm_message_deeplink_join_request, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Each findChildViewById call searches below rootView. id is reassigned before every lookup,
     * so it holds the id that just failed when control falls through to the throw. A view found
     * under the right id but of another class fails its cast with ClassCastException instead.
     */
    public static ZmMessageDeeplinkJoinRequestBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnApprove;
            Button btnApprove = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApprove != null) {
                id = R.id.btnDecline;
                Button btnDecline = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnDecline != null) {
                    id = R.id.message_body;
                    LinearLayout messageBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (messageBody != null) {
                        id = R.id.panelButton;
                        LinearLayout panelButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panelButton != null) {
                            id = R.id.panelMessage;
                            LinearLayout panelMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panelMessage != null) {
                                id = R.id.subTemplateMsgMetaInfoView;
                                TemplateMsgMetaInfoView subTemplateMsgMetaInfoView = (TemplateMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                                if (subTemplateMsgMetaInfoView != null) {
                                    id = R.id.subtxtMessage;
                                    CommonEmojiTextView subtxtMessage = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtxtMessage != null) {
                                        return new ZmMessageDeeplinkJoinRequestBinding(rootView, avatarView, btnApprove, btnDecline, messageBody, panelButton, panelMessage, subTemplateMsgMetaInfoView, subtxtMessage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if avatarView and btnApprove resolve but btnDecline does not, id still holds
        // R.id.btnDecline and the message ends with its package:id/btnDecline resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
