/*
 * Wraps the inflated zm_forwarded_msg_unfuring_title layout, whose root is a LinearLayout, and
 * exposes its nine required child views as final fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. bind either
 * builds the binding through the private constructor or throws, naming the first ID it could not
 * find. Once built, every field is non-null and points into the same view tree that getRoot
 * returns, and the binding holds no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMEllipsizeTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * Immutable holder: an instance exists only after bind has found every child, so no field needs a
 * null check.
 */
public final class ZmForwardedMsgUnfuringTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AvatarView zmForwardedAttributeAvatar;
    @NonNull
    public final ZMEllipsizeTextView zmForwardedAttributeChannel;
    @NonNull
    public final TextView zmForwardedAttributeEdited;
    @NonNull
    public final ConstraintLayout zmForwardedAttributeLayout;
    @NonNull
    public final ZMTextView zmForwardedAttributeName;
    @NonNull
    public final TextView zmForwardedAttributeTime;
    @NonNull
    public final ImageView zmForwardedInfo;
    @NonNull
    public final ZMTextView zmForwardedMessageTxt;

    @NonNull
    public static ZmForwardedMsgUnfuringTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmForwardedMsgUnfuringTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root's layout params are generated from it. Attaching
        // is done separately below, because inflating with attach set to true would return the
        // parent rather than the layout root that bind needs.
        View view = layoutInflater.inflate(R.layout.zm_forwarded_msg_unfuring_title, viewGroup, false);
        // When z is true the caller must supply a non-null viewGroup, otherwise addView is called
        // on null and throws NullPointerException.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * was found.
     */
    private ZmForwardedMsgUnfuringTitleBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier, @NonNull AvatarView zmForwardedAttributeAvatar, @NonNull ZMEllipsizeTextView zmForwardedAttributeChannel, @NonNull TextView zmForwardedAttributeEdited, @NonNull ConstraintLayout zmForwardedAttributeLayout, @NonNull ZMTextView zmForwardedAttributeName, @NonNull TextView zmForwardedAttributeTime, @NonNull ImageView zmForwardedInfo, @NonNull ZMTextView zmForwardedMessageTxt) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.zmForwardedAttributeAvatar = zmForwardedAttributeAvatar;
        this.zmForwardedAttributeChannel = zmForwardedAttributeChannel;
        this.zmForwardedAttributeEdited = zmForwardedAttributeEdited;
        this.zmForwardedAttributeLayout = zmForwardedAttributeLayout;
        this.zmForwardedAttributeName = zmForwardedAttributeName;
        this.zmForwardedAttributeTime = zmForwardedAttributeTime;
        this.zmForwardedInfo = zmForwardedInfo;
        this.zmForwardedMessageTxt = zmForwardedMessageTxt;
    }

    @NonNull
    public static ZmForwardedMsgUnfuringTitleBinding bind(@NonNull View view) {
        // Holds the ID of the first absent child; exactly one branch sets it before the throw at
        // the end.
        int missingId;
        // Lookups search beneath the root in this order and stop at the first miss. For example,
        // if the barrier and avatar exist but the channel view does not, the later views are never
        // queried and the exception names zm_forwarded_attribute_channel.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_attribute_avatar);
            if (avatarView != null) {
                ZMEllipsizeTextView channelView = (ZMEllipsizeTextView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_attribute_channel);
                if (channelView != null) {
                    TextView editedView = (TextView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_attribute_edited);
                    if (editedView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.zm_forwarded_attribute_layout);
                        if (constraintLayout != null) {
                            ZMTextView nameView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_attribute_name);
                            if (nameView != null) {
                                TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_attribute_time);
                                if (timeView != null) {
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_info);
                                    if (imageView != null) {
                                        ZMTextView messageView = (ZMTextView) ViewBindings.findChildViewById(view, R.id.zm_forwarded_message_txt);
                                        if (messageView != null) {
                                            // Reached only when all nine lookups succeeded.
                                            return new ZmForwardedMsgUnfuringTitleBinding((LinearLayout) view, barrier, avatarView, channelView, editedView, constraintLayout, nameView, timeView, imageView, messageView);
                                        }
                                        missingId = R.id.zm_forwarded_message_txt;
                                    } else {
                                        missingId = R.id.zm_forwarded_info;
                                    }
                                } else {
                                    missingId = R.id.zm_forwarded_attribute_time;
                                }
                            } else {
                                missingId = R.id.zm_forwarded_attribute_name;
                            }
                        } else {
                            missingId = R.id.zm_forwarded_attribute_layout;
                        }
                    } else {
                        missingId = R.id.zm_forwarded_attribute_edited;
                    }
                } else {
                    missingId = R.id.zm_forwarded_attribute_channel;
                }
            } else {
                missingId = R.id.zm_forwarded_attribute_avatar;
            }
        } else {
            missingId = R.id.barrier;
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable; because this is an unchecked exception, a layout lacking a required child
        // fails at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
