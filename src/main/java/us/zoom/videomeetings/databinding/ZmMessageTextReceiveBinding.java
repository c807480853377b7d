/*
 * Binds the received text-message layout, whose root is a LinearLayout, to typed public fields.
 * inflate creates that root without attaching it, optionally adds it to a parent, and passes it to
 * bind. bind searches nine child IDs in order and takes panelMsgLayout from the root itself. It
 * returns a binding only if every search succeeds and otherwise throws with the first missing ID's
 * name.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageTextReceiveBinding implements ViewBinding {
    /**
     * Narrowed to LinearLayout, so getRoot returns that type without a cast by the caller.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final ViewStub messageHeader;

    /**
     * Same object as rootView, because bind fills it from the root instead of a child lookup.
     */
    @NonNull
    public final LinearLayout panelMsgLayout;

    @NonNull
    public final LinearLayout panelTextMessage;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final CommMsgMetaInfoView subMsgMetaView;

    @NonNull
    public final CommonEmojiTextView subtxtMessage;

    @NonNull
    public final TextView txtMessageEditTimeOld;

    @NonNull
    public final ImageView zmMmStarred;

    private ZmMessageTextReceiveBinding(
            @NonNull LinearLayout _rootView,
            @NonNull AvatarView _avatarView,
            @NonNull ImageView _imgStatus,
            @NonNull ViewStub _messageHeader,
            @NonNull LinearLayout _panelMsgLayout,
            @NonNull LinearLayout _panelTextMessage,
            @NonNull ProgressBar _progressBar1,
            @NonNull CommMsgMetaInfoView _subMsgMetaView,
            @NonNull CommonEmojiTextView _subtxtMessage,
            @NonNull TextView _txtMessageEditTimeOld,
            @NonNull ImageView _zmMmStarred) {
        rootView = _rootView;
        avatarView = _avatarView;
        imgStatus = _imgStatus;
        messageHeader = _messageHeader;
        panelMsgLayout = _panelMsgLayout;
        panelTextMessage = _panelTextMessage;
        progressBar1 = _progressBar1;
        subMsgMetaView = _subMsgMetaView;
        subtxtMessage = _subtxtMessage;
        txtMessageEditTimeOld = _txtMessageEditTimeOld;
        zmMmStarred = _zmMmStarred;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmMessageTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the returned root is detached and has no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMessageTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent, when given, only supplies layout parameters; attaching
        // happens in the next step, so the same root is bound either way.
        View root = inflater.inflate(R.layout.zm_message_text_receive, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMessageTextReceiveBinding bind(@NonNull View rootView) {
        // Keeps the ID of the search in progress, so an early break leaves the failing ID in place
        // for the message.
        int id;
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            // No lookup here and id is not reassigned; the cast throws ClassCastException if the
            // root is not a LinearLayout, before the remaining searches run.
            LinearLayout panelMsgLayout = (LinearLayout) rootView;

            // The resource name is panel_textMessage, underscore included, although the field is
            // panelTextMessage.
            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelTextMessage == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.subMsgMetaView;
            CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
            if (subMsgMetaView == null) {
                break missingId;
            }

            id = R.id.subtxtMessage;
            CommonEmojiTextView subtxtMessage = ViewBindings.findChildViewById(rootView, id);
            if (subtxtMessage == null) {
                break missingId;
            }

            id = R.id.txtMessage_edit_time_old;
            TextView txtMessageEditTimeOld = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageEditTimeOld == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // The root and panelMsgLayout both refer to the same view; the nine searched children
            // complete the set.
            return new ZmMessageTextReceiveBinding((LinearLayout) rootView, avatarView, imgStatus,
                    messageHeader, panelMsgLayout, panelTextMessage, progressBar1, subMsgMetaView,
                    subtxtMessage, txtMessageEditTimeOld, zmMmStarred);
        }
        // Example: if only txtMessage_edit_time_old is absent, seven searches pass, id stays at
        // that ID, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
