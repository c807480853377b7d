/*
 * Gives typed, non-null references to the eight child views of the zm_message_file_receive layout.
 * inflate attaches the layout to a required parent and hands that parent to bind. bind resolves
 * each view by id in declaration order and throws, naming the id, at the first one missing. Three
 * of the fields are ViewStubs, so the file display, video area and header exist only as
 * placeholders until a caller inflates them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.MaxWidthRelativeLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageFileReceiveBinding implements ViewBinding {
    /**
     * This is what getRoot returns. After inflate it is the caller's parent.
     */
    private final View rootView;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    public final ViewStub messageHeader;
    public final MaxWidthRelativeLayout panelMessage;
    /**
     * Bound from R.id.stub_file_display. Once inflated, this stub and videoLayout below are
     * replaced in the tree, so these fields keep references to stubs that are no longer attached.
     */
    public final ViewStub stubFileDisplay;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final ViewStub videoLayout;
    public final ImageView zmMmStarred;

    /**
     * Private. Only bind calls it, after every lookup has returned non-null.
     */
    private ZmMessageFileReceiveBinding(View root, AvatarView avatarView, ImageView imgStatus, ViewStub messageHeader, MaxWidthRelativeLayout panelMessage, ViewStub stubFileDisplay, CommMsgMetaInfoView subMsgMetaView, ViewStub videoLayout, ImageView zmMmStarred) {
        this.rootView = root;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.panelMessage = panelMessage;
        this.stubFileDisplay = stubFileDisplay;
        this.subMsgMetaView = subMsgMetaView;
        this.videoLayout = videoLayout;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent fails fast with NullPointerException("parent"). Otherwise the layout is
     * attached into parent, and bind searches from there.
     */
    public static ZmMessageFileReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.zm_message_file_receive, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * id is updated before each of the eight nested lookups, so a null at any step leaves it
     * naming that view for the throw. A view that is present but of another class fails the cast
     * instead.
     */
    public static ZmMessageFileReceiveBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.imgStatus;
            ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgStatus != null) {
                id = R.id.messageHeader;
                ViewStub messageHeader = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (messageHeader != null) {
                    id = R.id.panelMessage;
                    MaxWidthRelativeLayout panelMessage = (MaxWidthRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelMessage != null) {
                        id = R.id.stub_file_display;
                        ViewStub stubFileDisplay = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                        if (stubFileDisplay != null) {
                            id = R.id.subMsgMetaView;
                            CommMsgMetaInfoView subMsgMetaView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                            if (subMsgMetaView != null) {
                                id = R.id.videoLayout;
                                ViewStub videoLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                if (videoLayout != null) {
                                    id = R.id.zm_mm_starred;
                                    ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (zmMmStarred != null) {
                                        return new ZmMessageFileReceiveBinding(rootView, avatarView, imgStatus, messageHeader, panelMessage, stubFileDisplay, subMsgMetaView, videoLayout, zmMmStarred);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if avatarView, imgStatus and messageHeader are found but panelMessage is
        // missing, id stays R.id.panelMessage and the message ends with its
        // package:id/panelMessage name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
