/*
 * Binds a message-list item layout whose views are inflated straight into a caller-supplied
 * parent: avatar, error text, a file layout with icon, a ViewStub header, content and message
 * panels, a meta-info view and a starred image. Unlike a self-rooted binding, it has a single
 * inflate method that requires a parent, adds the layout into it and then binds the parent itself,
 * so the binding's root is that parent. bind checks nine children in order and throws on the first
 * one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMmFileRestrictionInReceiverDisableBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final TextView errorTxt;
    public final RelativeLayout fileLayout;
    public final ImageView imgFileIcon;
    public final ViewStub messageHeader;
    public final RelativeLayout panelContent;
    public final AdaptWidthLinearLayout panelMessage;
    /**
     * Typed as View because the root is whatever view was bound, which after inflate is the
     * caller's parent ViewGroup.
     */
    private final View rootView;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final ImageView zmMmStarred;

    private ZmMmFileRestrictionInReceiverDisableBinding(View rootView, AvatarView avatarView, TextView errorTxt, RelativeLayout fileLayout, ImageView imgFileIcon, ViewStub messageHeader, RelativeLayout panelContent, AdaptWidthLinearLayout panelMessage, CommMsgMetaInfoView subMsgMetaView, ImageView zmMmStarred) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.errorTxt = errorTxt;
        this.fileLayout = fileLayout;
        this.imgFileIcon = imgFileIcon;
        this.messageHeader = messageHeader;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.subMsgMetaView = subMsgMetaView;
        this.zmMmStarred = zmMmStarred;
    }

    /**
     * Accepts any View and does no root cast, so it works on the parent passed to inflate; the
     * lookups cover all of that parent's children.
     */
    public static ZmMmFileRestrictionInReceiverDisableBinding bind(View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.errorTxt;
            TextView errorTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (errorTxt != null) {
                id = R.id.fileLayout;
                RelativeLayout fileLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (fileLayout != null) {
                    id = R.id.imgFileIcon;
                    ImageView imgFileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgFileIcon != null) {
                        // messageHeader is a ViewStub; it is found only while not yet inflated,
                        // and once inflated it leaves the tree while this field keeps the stub.
                        id = R.id.messageHeader;
                        ViewStub messageHeader = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (messageHeader != null) {
                            id = R.id.panelContent;
                            RelativeLayout panelContent = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (panelContent != null) {
                                id = R.id.panelMessage;
                                AdaptWidthLinearLayout panelMessage = (AdaptWidthLinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelMessage != null) {
                                    id = R.id.subMsgMetaView;
                                    CommMsgMetaInfoView subMsgMetaView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(view, id);
                                    if (subMsgMetaView != null) {
                                        // The XML id is zm_mm_starred, so a missing-view message
                                        // shows that name, not zmMmStarred.
                                        id = R.id.zm_mm_starred;
                                        ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (zmMmStarred != null) {
                                            return new ZmMmFileRestrictionInReceiverDisableBinding(view, avatarView, errorTxt, fileLayout, imgFileIcon, messageHeader, panelContent, panelMessage, subMsgMetaView, zmMmStarred);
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

    public static ZmMmFileRestrictionInReceiverDisableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, this inflate attaches the layout's views to viewGroup and
            // returns viewGroup, so bind runs on viewGroup; the search then also sees any views
            // the parent held before, which come first in child order.
            layoutInflater.inflate(R.layout.zm_mm_file_restriction_in_receiver_disable, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before any inflation, with the message parent.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
