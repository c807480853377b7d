/*
 * Binds the zm_message_text_send layout, whose root is a LinearLayout, to typed fields so callers
 * can reach its child views without looking them up again. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and then hand the new view to bind. bind looks
 * up each required child by ID in a fixed order and builds the binding only when all of them
 * exist. If any is missing, it throws a NullPointerException naming the first ID that failed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageTextSendBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as panelMsgLayout.
     */
    private final LinearLayout rootView;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    /**
     * Not looked up by ID: bind fills it with the root view itself, so changes to it also change
     * the root.
     */
    public final LinearLayout panelMsgLayout;
    public final LinearLayout panelTextMessage;
    public final ProgressBar progressBar1;
    public final CommMsgMetaInfoView subMsgMetaView;
    public final CommonEmojiTextView subtxtMessage;
    public final TextView txtMessageEditTimeOld;
    public final ImageView zmMmStarred;

    /**
     * Only stores references; instances are created solely through bind, after every lookup has
     * succeeded.
     */
    private ZmMessageTextSendBinding(LinearLayout linearLayout, AvatarView avatarView2, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, CommMsgMetaInfoView commMsgMetaInfoView, CommonEmojiTextView commonEmojiTextView, TextView textView, ImageView imageView2) {
        this.rootView = linearLayout;
        this.avatarView = avatarView2;
        this.imgStatus = imageView;
        this.panelMsgLayout = linearLayout2;
        this.panelTextMessage = linearLayout3;
        this.progressBar1 = progressBar;
        this.subMsgMetaView = commMsgMetaInfoView;
        this.subtxtMessage = commonEmojiTextView;
        this.txtMessageEditTimeOld = textView;
        this.zmMmStarred = imageView2;
    }

    /**
     * Expects the root of a zm_message_text_send hierarchy: each lookup searches the children of
     * view, and view itself is cast to LinearLayout. Lookups run from avatarView to zm_mm_starred,
     * and the first null result stops the chain.
     */
    public static ZmMessageTextSendBinding bind(View view) {
        // Holds the ID of the first child that was not found; it is read only on the failure path
        // below.
        int i;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView2 != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatus);
            if (imageView != null) {
                // The root is taken by a cast rather than a lookup, so a root of another type
                // fails with a ClassCastException before the remaining lookups run.
                LinearLayout linearLayout = (LinearLayout) view;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panel_textMessage);
                if (linearLayout2 != null) {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar1);
                    if (progressBar != null) {
                        CommMsgMetaInfoView commMsgMetaInfoView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(view, R.id.subMsgMetaView);
                        if (commMsgMetaInfoView != null) {
                            CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, R.id.subtxtMessage);
                            if (commonEmojiTextView != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtMessage_edit_time_old);
                                if (textView != null) {
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.zm_mm_starred);
                                    if (imageView2 != null) {
                                        // linearLayout appears twice because the root fills both
                                        // rootView and panelMsgLayout.
                                        return new ZmMessageTextSendBinding(linearLayout, avatarView2, imageView, linearLayout, linearLayout2, progressBar, commMsgMetaInfoView, commonEmojiTextView, textView, imageView2);
                                    }
                                    i = R.id.zm_mm_starred;
                                } else {
                                    i = R.id.txtMessage_edit_time_old;
                                }
                            } else {
                                i = R.id.subtxtMessage;
                            }
                        } else {
                            i = R.id.subMsgMetaView;
                        }
                    } else {
                        i = R.id.progressBar1;
                    }
                } else {
                    i = R.id.panel_textMessage;
                }
            } else {
                i = R.id.imgStatus;
            }
        } else {
            i = R.id.avatarView;
        }
        // getResourceName turns the numeric ID into its "package:id/name" form, so the message
        // names the view. For example, if only imgStatus is absent, i was set in the imgStatus
        // branch and the message ends in id/imgStatus.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    public static ZmMessageTextSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing attachToRoot as false lets the parent supply layout parameters without the inflater
     * attaching the view; addView then attaches it only when z is true. If z is true, viewGroup
     * must not be null, because addView is called on it.
     */
    public static ZmMessageTextSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_text_send, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
