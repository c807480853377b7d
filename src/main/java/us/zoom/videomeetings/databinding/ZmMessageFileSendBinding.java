/*
 * Gives typed, non-null references to the nine child views of the zm_message_file_send layout.
 * inflate attaches the layout to a required parent and passes that parent to bind. bind looks the
 * views up by id in declaration order and returns an instance only when all nine exist. Compared
 * with ZmMessageFileReceiveBinding, there is no messageHeader stub, and progressBar1 and
 * zmMessageRestriction are added.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.MaxWidthRelativeLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageFileSendBinding implements ViewBinding {
    /**
     * This is what getRoot returns. After inflate it is the parent the caller passed.
     */
    private final View rootView;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    public final MaxWidthRelativeLayout panelMessage;
    public final ProgressBar progressBar1;
    /**
     * stubFileDisplay and videoLayout are ViewStubs. Inflating either one removes the stub from
     * the tree, and the field still holds the detached stub.
     */
    public final ViewStub stubFileDisplay;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final ViewStub videoLayout;
    /**
     * Bound from R.id.zm_message_restriction, and zmMmStarred from R.id.zm_mm_starred. The layout
     * uses the underscore names.
     */
    public final TextView zmMessageRestriction;
    public final ImageView zmMmStarred;

    /**
     * Private. bind reaches it only after all nine lookups are non-null.
     */
    private ZmMessageFileSendBinding(View root, AvatarView avatarView, ImageView imgStatus, MaxWidthRelativeLayout panelMessage, ProgressBar progressBar1, ViewStub stubFileDisplay, CommMsgMetaInfoView subMsgMetaView, ViewStub videoLayout, TextView zmMessageRestriction, ImageView zmMmStarred) {
        this.rootView = root;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.panelMessage = panelMessage;
        this.progressBar1 = progressBar1;
        this.stubFileDisplay = stubFileDisplay;
        this.subMsgMetaView = subMsgMetaView;
        this.videoLayout = videoLayout;
        this.zmMessageRestriction = zmMessageRestriction;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent there is nothing to attach to or search, so null throws
     * NullPointerException("parent") before inflation.
     */
    public static ZmMessageFileSendBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.zm_message_file_send, parent);
            // bind scans all of parent's descendants, older ones included, and keeps the first
            // view found for each id.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Nine nested lookups run in declaration order. id is set before each one, so the first null
     * leaves it naming the missing view. A matching id on a view of the wrong class ends in
     * ClassCastException at the cast instead.
     */
    public static ZmMessageFileSendBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.imgStatus;
            ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStatus != null) {
                id = R.id.panelMessage;
                MaxWidthRelativeLayout panelMessage = (MaxWidthRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelMessage != null) {
                    id = R.id.progressBar1;
                    ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar1 != null) {
                        id = R.id.stub_file_display;
                        ViewStub stubFileDisplay = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                        if (stubFileDisplay != null) {
                            id = R.id.subMsgMetaView;
                            CommMsgMetaInfoView subMsgMetaView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                            if (subMsgMetaView != null) {
                                id = R.id.videoLayout;
                                ViewStub videoLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                if (videoLayout != null) {
                                    id = R.id.zm_message_restriction;
                                    TextView zmMessageRestriction = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (zmMessageRestriction != null) {
                                        id = R.id.zm_mm_starred;
                                        ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (zmMmStarred != null) {
                                            return new ZmMessageFileSendBinding(rootView, avatarView, imgStatus, panelMessage, progressBar1, stubFileDisplay, subMsgMetaView, videoLayout, zmMessageRestriction, zmMmStarred);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything through videoLayout resolves but zm_message_restriction is
        // absent, id holds R.id.zm_message_restriction and the message ends with
        // package:id/zm_message_restriction.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
