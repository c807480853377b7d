/*
 * Holds typed references to the ten required child views of the content_file_chat_list_item layout
 * plus its LinearLayout root. The inflate overloads create the view tree from that layout and pass
 * its root to bind. bind looks up each child by ID in a fixed order and only then calls the
 * private constructor; it may also be used on a view that was inflated elsewhere. If any required
 * view is missing, bind throws instead of returning a partly filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ContentFileChatListItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout hintLayout;
    public final ImageView imgBell;
    public final ImageView imgE2EFlag;
    public final IMPresenceStateView imgPresence;
    private final LinearLayout rootView;
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;
    public final CommonEmojiTextView txtMessage;
    public final ZMCommonTextView txtNoteBubble;
    public final ZMCommonTextView txtTime;
    /**
     * Typed as a plain View, so it is stored without a cast and any view class under this ID is
     * accepted.
     */
    public final View unreadBubble;

    public static ContentFileChatListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false and added to parent afterwards only when
     * requested; parent must then be non-null, and bind still runs, and may throw, after the root
     * has been added.
     */
    public static ContentFileChatListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_file_chat_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ContentFileChatListItemBinding(LinearLayout rootView, AvatarView avatarView, LinearLayout hintLayout, ImageView imgBell, ImageView imgE2EFlag, IMPresenceStateView imgPresence, ZmSessionBriefInfoTitleView sessionListItemTitleView, CommonEmojiTextView txtMessage, ZMCommonTextView txtNoteBubble, ZMCommonTextView txtTime, View unreadBubble) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.hintLayout = hintLayout;
        this.imgBell = imgBell;
        this.imgE2EFlag = imgE2EFlag;
        this.imgPresence = imgPresence;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.txtMessage = txtMessage;
        this.txtNoteBubble = txtNoteBubble;
        this.txtTime = txtTime;
        this.unreadBubble = unreadBubble;
    }

    /**
     * id is updated before each lookup, so when a lookup returns null, control falls out of the
     * nested ifs with id still naming that view. For example, if hint_layout is absent, id equals
     * R.id.hint_layout and the message names it, while later views such as imgBell are never
     * looked up.
     */
    public static ContentFileChatListItemBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            // The ID name differs from the field name here: the lookup uses hint_layout, while the
            // field is hintLayout.
            id = R.id.hint_layout;
            LinearLayout hintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hintLayout != null) {
                id = R.id.imgBell;
                ImageView imgBell = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgBell != null) {
                    id = R.id.imgE2EFlag;
                    ImageView imgE2EFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgE2EFlag != null) {
                        id = R.id.imgPresence;
                        IMPresenceStateView imgPresence = (IMPresenceStateView) ViewBindings.findChildViewById(rootView, id);
                        if (imgPresence != null) {
                            id = R.id.sessionListItemTitleView;
                            ZmSessionBriefInfoTitleView sessionListItemTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(rootView, id);
                            if (sessionListItemTitleView != null) {
                                id = R.id.txtMessage;
                                CommonEmojiTextView txtMessage = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtMessage != null) {
                                    id = R.id.txtNoteBubble;
                                    ZMCommonTextView txtNoteBubble = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtNoteBubble != null) {
                                        id = R.id.txtTime;
                                        ZMCommonTextView txtTime = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtTime != null) {
                                            id = R.id.unreadBubble;
                                            View unreadBubble = ViewBindings.findChildViewById(rootView, id);
                                            if (unreadBubble != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // cast throws ClassCastException if the root is not
                                                // a LinearLayout.
                                                return new ContentFileChatListItemBinding((LinearLayout) rootView, avatarView, hintLayout, imgBell, imgE2EFlag, imgPresence, sessionListItemTitleView, txtMessage, txtNoteBubble, txtTime, unreadBubble);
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
        // getResourceName yields the full package:type/entry name of the first missing ID, which
        // is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
