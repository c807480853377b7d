/*
 * Gives typed, non-null references to the twelve child views of the
 * zm_message_file_integration_receive layout. inflate attaches the layout to a required parent and
 * hands that parent to bind. bind resolves the views one by one in declaration order and returns a
 * binding only when all twelve exist. Two of the fields are ViewStub placeholders that callers
 * inflate later; the rest are live widgets such as the cancel button, progress bar and size label.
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

public final class ZmMessageFileIntegrationReceiveBinding implements ViewBinding {
    /**
     * This is what getRoot returns. When the binding is created through inflate, it is the parent
     * passed in.
     */
    private final View rootView;
    public final AvatarView avatarView;
    public final Button btnCancel;
    public final ProgressBar downloadPercent;
    public final ImageView imgFileIcon;
    public final ImageView imgFileStatus;
    /**
     * messageHeader and subFileName are ViewStubs. Once a caller inflates one, Android swaps it
     * out of the tree, and the field keeps pointing at the detached stub rather than at the
     * inflated view.
     */
    public final ViewStub messageHeader;
    public final RelativeLayout panelContent;
    public final MaxWidthRelativeLayout panelMessage;
    public final ViewStub subFileName;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final TextView txtFileSize;
    /**
     * Bound from R.id.zm_mm_starred. The layout uses that underscore spelling; the field name is
     * only its camel-case form.
     */
    public final ImageView zmMmStarred;

    /**
     * Private, so bind is the only way in, and every argument has passed its null check.
     */
    private ZmMessageFileIntegrationReceiveBinding(View root, AvatarView avatarView, Button btnCancel, ProgressBar downloadPercent, ImageView imgFileIcon, ImageView imgFileStatus, ViewStub messageHeader, RelativeLayout panelContent, MaxWidthRelativeLayout panelMessage, ViewStub subFileName, CommMsgMetaInfoView subMsgMetaView, TextView txtFileSize, ImageView zmMmStarred) {
        this.rootView = root;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.downloadPercent = downloadPercent;
        this.imgFileIcon = imgFileIcon;
        this.imgFileStatus = imgFileStatus;
        this.messageHeader = messageHeader;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.subFileName = subFileName;
        this.subMsgMetaView = subMsgMetaView;
        this.txtFileSize = txtFileSize;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent throws NullPointerException with message "parent" before inflation. This is
     * because the layout is attached straight into parent, and parent becomes the root that bind
     * searches.
     */
    public static ZmMessageFileIntegrationReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.zm_message_file_integration_receive, parent);
            // Lookups cover all of parent's descendants. If parent already held a view with one of
            // these ids, findChildViewById returns whichever one it meets first.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Twelve lookups run in a fixed order, each nested inside the previous null check. id is
     * overwritten before each lookup, so it names the failing view if the chain stops early. A
     * view that is present but of the wrong class fails its cast with ClassCastException rather
     * than reaching the throw.
     */
    public static ZmMessageFileIntegrationReceiveBinding bind(View rootView) {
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
                            id = R.id.messageHeader;
                            ViewStub messageHeader = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                            if (messageHeader != null) {
                                id = R.id.panelContent;
                                RelativeLayout panelContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (panelContent != null) {
                                    id = R.id.panelMessage;
                                    MaxWidthRelativeLayout panelMessage = (MaxWidthRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (panelMessage != null) {
                                        id = R.id.subFileName;
                                        ViewStub subFileName = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                        if (subFileName != null) {
                                            id = R.id.subMsgMetaView;
                                            CommMsgMetaInfoView subMsgMetaView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                                            if (subMsgMetaView != null) {
                                                id = R.id.txtFileSize;
                                                TextView txtFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtFileSize != null) {
                                                    id = R.id.zm_mm_starred;
                                                    ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (zmMmStarred != null) {
                                                        return new ZmMessageFileIntegrationReceiveBinding(rootView, avatarView, btnCancel, downloadPercent, imgFileIcon, imgFileStatus, messageHeader, panelContent, panelMessage, subFileName, subMsgMetaView, txtFileSize, zmMmStarred);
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
        // Example: if the first seven lookups succeed but panelMessage is null, id holds
        // R.id.panelMessage and the message ends with its package:id/panelMessage name. The throw
        // is also reached if zm_mm_starred, the last lookup, is the only view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
