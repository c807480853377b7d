/*
 * Gives typed, non-null references to the fourteen child views of the
 * zm_message_file_integration_send layout. inflate attaches the layout to a required parent and
 * passes that parent to bind. bind resolves every view by id in declaration order and builds an
 * instance only when all fourteen are present. Compared with
 * ZmMessageFileIntegrationReceiveBinding, there is no messageHeader stub, and imgStatus,
 * progressBar1 and zmMessageRestriction are added. Any missing view stops binding with a
 * NullPointerException that names its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.MaxWidthRelativeLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageFileIntegrationSendBinding implements ViewBinding {
    /**
     * This is what getRoot returns. After inflate it is the parent the caller supplied.
     */
    private final View rootView;
    public final AvatarView avatarView;
    public final Button btnCancel;
    /**
     * downloadPercent and progressBar1 are two separate ProgressBar fields bound from different
     * ids. Setting progress or visibility on one leaves the other untouched.
     */
    public final ProgressBar downloadPercent;
    public final ImageView imgFileIcon;
    public final ImageView imgFileStatus;
    public final ImageView imgStatus;
    public final RelativeLayout panelContent;
    public final MaxWidthRelativeLayout panelMessage;
    public final ProgressBar progressBar1;
    /**
     * subFileName is a ViewStub. After it is inflated the stub leaves the view tree, so this field
     * no longer refers to anything on screen.
     */
    public final ViewStub subFileName;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final TextView txtFileSize;
    /**
     * Bound from R.id.zm_message_restriction, and zmMmStarred below from R.id.zm_mm_starred.
     * Searching the layout needs those underscore spellings.
     */
    public final TextView zmMessageRestriction;
    public final ImageView zmMmStarred;

    /**
     * Private. bind calls it only after all fourteen lookups have returned non-null.
     */
    private ZmMessageFileIntegrationSendBinding(View root, AvatarView avatarView, Button btnCancel, ProgressBar downloadPercent, ImageView imgFileIcon, ImageView imgFileStatus, ImageView imgStatus, RelativeLayout panelContent, MaxWidthRelativeLayout panelMessage, ProgressBar progressBar1, ViewStub subFileName, CommMsgMetaInfoView subMsgMetaView, TextView txtFileSize, TextView zmMessageRestriction, ImageView zmMmStarred) {
        this.rootView = root;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.downloadPercent = downloadPercent;
        this.imgFileIcon = imgFileIcon;
        this.imgFileStatus = imgFileStatus;
        this.imgStatus = imgStatus;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.progressBar1 = progressBar1;
        this.subFileName = subFileName;
        this.subMsgMetaView = subMsgMetaView;
        this.txtFileSize = txtFileSize;
        this.zmMessageRestriction = zmMessageRestriction;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent is rejected with NullPointerException("parent") before inflation. Otherwise
     * the two-argument inflate attaches the layout to parent, and parent itself becomes the root.
     */
    public static ZmMessageFileIntegrationSendBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.zm_message_file_integration_send, parent);
            // bind searches every descendant of parent, including views it held before this call,
            // and takes the first match for each id.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Lookups nest fourteen levels deep, one per field in declaration order. id is set before each
     * one, so on the first null it names the view that was missing. A view found with a matching
     * id but the wrong class fails its cast with ClassCastException.
     */
    public static ZmMessageFileIntegrationSendBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.downloadPercent;
                ProgressBar downloadPercent = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (downloadPercent != null) {
                    id = R.id.imgFileIcon;
                    ImageView imgFileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgFileIcon != null) {
                        id = R.id.imgFileStatus;
                        ImageView imgFileStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgFileStatus != null) {
                            id = R.id.imgStatus;
                            ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgStatus != null) {
                                id = R.id.panelContent;
                                RelativeLayout panelContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (panelContent != null) {
                                    id = R.id.panelMessage;
                                    MaxWidthRelativeLayout panelMessage = (MaxWidthRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (panelMessage != null) {
                                        id = R.id.progressBar1;
                                        ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar1 != null) {
                                            id = R.id.subFileName;
                                            ViewStub subFileName = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                            if (subFileName != null) {
                                                id = R.id.subMsgMetaView;
                                                CommMsgMetaInfoView subMsgMetaView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                                                if (subMsgMetaView != null) {
                                                    id = R.id.txtFileSize;
                                                    TextView txtFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtFileSize != null) {
                                                        id = R.id.zm_message_restriction;
                                                        TextView zmMessageRestriction = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (zmMessageRestriction != null) {
                                                            id = R.id.zm_mm_starred;
                                                            ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (zmMmStarred != null) {
                                                                // Reached only when all fourteen views resolved, so
                                                                // every field of the new instance is non-null.
                                                                return new ZmMessageFileIntegrationSendBinding(rootView, avatarView, btnCancel, downloadPercent, imgFileIcon, imgFileStatus, imgStatus, panelContent, panelMessage, progressBar1, subFileName, subMsgMetaView, txtFileSize, zmMessageRestriction, zmMmStarred);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first nine lookups succeed and subFileName is null, id holds
        // R.id.subFileName. The message then reads "Missing required view with ID: " followed by
        // its package:id/subFileName name, and later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
