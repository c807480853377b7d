/*
 * Holds typed references to every named child of the zm_mm_chat_session_list_item layout, so row
 * code can set the avatar, title, message, time and status icons directly. Either inflate overload
 * creates the view and then calls bind, which checks fifteen child ids one after another before
 * calling the private constructor. A binding therefore exists only for a tree that contains all of
 * those views. This layout carries an ivNewBadge image on top of the children used by the
 * fixed-size row variant, and the extra child is required in the same way as the others.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmChatSessionListItemBinding implements ViewBinding {

    /**
     * Set from the view handed to bind rather than from an id lookup, and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout avatarLayout;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final ImageView imgE2EFlag;

    @NonNull
    public final ImageView imgErrorMessage;

    @NonNull
    public final IMPresenceStateView imgPresence;

    @NonNull
    public final AppCompatImageView ivMutedInNewStyle;

    /**
     * Like ivMutedInNewStyle, this is an AppCompatImageView, and the two sit next to each other in
     * both the constructor and bind. Their relative order is the only thing that keeps one from
     * being bound as the other.
     */
    @NonNull
    public final AppCompatImageView ivNewBadge;

    @NonNull
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

    @NonNull
    public final LinearLayout statusCollections;

    @NonNull
    public final TextView txtAt;

    @NonNull
    public final CommonEmojiTextView txtMessage;

    @NonNull
    public final TextView txtNoteBubble;

    @NonNull
    public final TextView txtTime;

    /**
     * Typed as View, so bind stores the found child without a cast, whatever class the layout
     * gives it.
     */
    @NonNull
    public final View unreadBubble;

    /**
     * Uses no parent, so the inflated root's layout_ attributes are not applied, and the row is
     * returned unattached for the caller to place.
     */
    @NonNull
    public static ZmMmChatSessionListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatSessionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the row itself rather than the
        // parent. The parent is still supplied so that LayoutParams are generated for it, and
        // attaching is left to the explicit addView that follows.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_session_list_item, viewGroup, false);
        // A true flag with a null viewGroup reaches addView on null and throws a
        // NullPointerException, so callers asking to attach must supply the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Sixteen arguments bound by position. Several neighbours share a type (three ImageViews, two
     * AppCompatImageViews, three TextViews), so any change to the order here has to be mirrored
     * exactly in the call at the end of bind.
     */
    private ZmMmChatSessionListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AvatarView avatarView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull IMPresenceStateView iMPresenceStateView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull CommonEmojiTextView commonEmojiTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.avatarLayout = constraintLayout2;
        this.avatarView = avatarView;
        this.imgBell = imageView;
        this.imgE2EFlag = imageView2;
        this.imgErrorMessage = imageView3;
        this.imgPresence = iMPresenceStateView;
        this.ivMutedInNewStyle = appCompatImageView;
        this.ivNewBadge = appCompatImageView2;
        this.sessionListItemTitleView = zmSessionBriefInfoTitleView;
        this.statusCollections = linearLayout;
        this.txtAt = textView;
        this.txtMessage = commonEmojiTextView;
        this.txtNoteBubble = textView2;
        this.txtTime = textView3;
        this.unreadBubble = view;
    }

    @NonNull
    public static ZmMmChatSessionListItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and is never reset afterwards, so whichever lookup
        // failed leaves its own id here for the exception message.
        int id = R.id.avatarLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.avatarView;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.imgBell;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.imgE2EFlag;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.imgErrorMessage;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.imgPresence;
                            IMPresenceStateView iMPresenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(view, id);
                            if (iMPresenceStateView != null) {
                                id = R.id.ivMutedInNewStyle;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView != null) {
                                    // Checked after ivMutedInNewStyle and before
                                    // sessionListItemTitleView. A layout lacking this badge fails
                                    // here even if every other child is present.
                                    id = R.id.ivNewBadge;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.sessionListItemTitleView;
                                        ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(view, id);
                                        if (zmSessionBriefInfoTitleView != null) {
                                            id = R.id.statusCollections;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = R.id.txtAt;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = R.id.txtMessage;
                                                    CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                    if (commonEmojiTextView != null) {
                                                        id = R.id.txtNoteBubble;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = R.id.txtTime;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                id = R.id.unreadBubble;
                                                                View unreadBubble = ViewBindings.findChildViewById(view, id);
                                                                if (unreadBubble != null) {
                                                                    // The root is cast to ConstraintLayout only at this
                                                                    // point, after every child lookup has succeeded, so
                                                                    // a differently typed root raises a
                                                                    // ClassCastException instead of the missing-view
                                                                    // error.
                                                                    return new ZmMmChatSessionListItemBinding((ConstraintLayout) view, constraintLayout, avatarView, imageView, imageView2, imageView3, iMPresenceStateView, appCompatImageView, appCompatImageView2, zmSessionBriefInfoTitleView, linearLayout, textView, commonEmojiTextView, textView2, textView3, unreadBubble);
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
        }
        // Example: with all children through ivMutedInNewStyle present but no ivNewBadge, id still
        // equals R.id.ivNewBadge on exit, and the message ends with the resource name for
        // ivNewBadge as given by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
