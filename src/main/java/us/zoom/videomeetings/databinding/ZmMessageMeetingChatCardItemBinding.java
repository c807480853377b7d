/*
 * Binds the zm_message_meeting_chat_card_item layout to typed public fields, one for each of
 * fourteen child views, plus the root. As in the other merge-style bindings, inflate adds the
 * layout's views into a required parent and then binds against that parent. bind walks a fixed
 * chain of lookups and returns an instance only when every view is present. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing ID. The ViewStub field is
 * captured at bind time, so binding has to happen while the stub is still in the hierarchy.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageMeetingChatCardItemBinding implements ViewBinding {

    /**
     * The parent supplied to inflate, or the view given to bind. It is not a view created from the
     * layout itself.
     */
    private final View rootView;

    public final AvatarView avatarView;

    public final ImageView imgStatus;

    /**
     * Bound as a ViewStub. If the stub is inflated, it removes itself from the hierarchy, so
     * binding this layout afresh after that point would fail on this ID unless the inflated view
     * carries the same ID.
     */
    public final ViewStub messageHeader;

    /**
     * panelAvatar is a RelativeLayout, while panelAvatars, panelMeetingChat and panelMembers are
     * LinearLayouts. The casts in bind enforce these exact types.
     */
    public final RelativeLayout panelAvatar;
    public final LinearLayout panelAvatars;
    public final LinearLayout panelMeetingChat;
    public final LinearLayout panelMembers;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final ZMCommonTextView txtMeetingDate;
    public final ZMCommonTextView txtMeetingTime;
    public final ZMCommonTextView txtMeetingTitle;
    public final ZMCommonTextView txtMoreCount;
    /**
     * viewMeetingChat is a plain TextView, unlike the four ZMCommonTextView fields above it.
     */
    public final TextView viewMeetingChat;
    /**
     * Bound from the layout ID zm_mm_starred.
     */
    public final ImageView zmMmStarred;

    /**
     * Private, so instances come only from bind. The fourteen view parameters arrive in the same
     * order as the lookups there, and each has already been checked to be non-null.
     */
    private ZmMessageMeetingChatCardItemBinding(View rootView, AvatarView avatarView2, ImageView imageView, ViewStub viewStub, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, CommMsgMetaInfoView commMsgMetaInfoView, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3, ZMCommonTextView zMCommonTextView4, TextView textView, ImageView imageView2) {
        this.rootView = rootView;
        this.avatarView = avatarView2;
        this.imgStatus = imageView;
        this.messageHeader = viewStub;
        this.panelAvatar = relativeLayout;
        this.panelAvatars = linearLayout;
        this.panelMeetingChat = linearLayout2;
        this.panelMembers = linearLayout3;
        this.subMsgMetaView = commMsgMetaInfoView;
        this.txtMeetingDate = zMCommonTextView;
        this.txtMeetingTime = zMCommonTextView2;
        this.txtMeetingTitle = zMCommonTextView3;
        this.txtMoreCount = zMCommonTextView4;
        this.viewMeetingChat = textView;
        this.zmMmStarred = imageView2;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches only below rootView's
     * children and returns null when rootView is not a ViewGroup.
     */
    public static ZmMessageMeetingChatCardItemBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so the exception after the chain can
        // name whichever view was missing.
        int id = R.id.avatarView;
        // A view that has the right ID but the wrong class makes this cast throw
        // ClassCastException, not the missing-view exception.
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView2 != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.messageHeader;
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (viewStub != null) {
                    id = R.id.panelAvatar;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout != null) {
                        id = R.id.panelAvatars;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.panelMeetingChat;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout2 != null) {
                                id = R.id.panelMembers;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout3 != null) {
                                    id = R.id.subMsgMetaView;
                                    CommMsgMetaInfoView commMsgMetaInfoView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(rootView, id);
                                    if (commMsgMetaInfoView != null) {
                                        id = R.id.txtMeetingDate;
                                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (zMCommonTextView != null) {
                                            id = R.id.txtMeetingTime;
                                            ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (zMCommonTextView2 != null) {
                                                id = R.id.txtMeetingTitle;
                                                ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (zMCommonTextView3 != null) {
                                                    id = R.id.txtMoreCount;
                                                    // For example, if txtMoreCount is missing, the
                                                    // eleven lookups before it succeed, this one returns
                                                    // null, and control falls out of every nested block
                                                    // with id still equal to R.id.txtMoreCount.
                                                    ZMCommonTextView zMCommonTextView4 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (zMCommonTextView4 != null) {
                                                        id = R.id.viewMeetingChat;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView != null) {
                                                            id = R.id.zm_mm_starred;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView2 != null) {
                                                                // Reached only after all fourteen lookups have
                                                                // returned a view.
                                                                return new ZmMessageMeetingChatCardItemBinding(rootView, avatarView2, imageView, viewStub, relativeLayout, linearLayout, linearLayout2, linearLayout3, commMsgMetaInfoView, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, zMCommonTextView4, textView, imageView2);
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
        // getResourceName yields a name of the form package:id/entry, which makes the message
        // readable instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmMessageMeetingChatCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected because the layout's views are attached straight into it.
        if (parent != null) {
            // Passing a non-null root with no attach flag adds the inflated children to parent.
            // bind(parent) then finds them there.
            inflater.inflate(R.layout.zm_message_meeting_chat_card_item, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
