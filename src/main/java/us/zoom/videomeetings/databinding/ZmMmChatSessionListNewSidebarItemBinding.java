/*
 * Holds typed references to every named child of the zm_mm_chat_session_list_new_sidebar_item
 * layout, whose root is a ZMPrismSwipeLayout rather than a ConstraintLayout. The row's visible
 * part sits in a separate content ConstraintLayout, and the layout also carries the btnMarkUnread
 * and btnMore buttons. The inflate overloads create the view and call bind, which checks eighteen
 * child ids in a fixed order and then calls the private constructor. An instance exists only when
 * all eighteen children are present and the root is a ZMPrismSwipeLayout.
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

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismSwipeLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmChatSessionListNewSidebarItemBinding implements ViewBinding {

    /**
     * The swipe layout passed to bind, cast rather than looked up by id. It is returned from
     * getRoot, and the content and button children below live inside it.
     */
    @NonNull
    private final ZMPrismSwipeLayout rootView;

    @NonNull
    public final ConstraintLayout avatarLayout;

    @NonNull
    public final AvatarView avatarView;

    /**
     * This and btnMore are both ZMPrismButton and are adjacent in both the constructor and bind,
     * so only their position in the argument list decides which field gets which button.
     */
    @NonNull
    public final ZMPrismButton btnMarkUnread;

    @NonNull
    public final ZMPrismButton btnMore;

    /**
     * A second ConstraintLayout besides avatarLayout, found by the id content. The constructor
     * takes it after the two buttons, so its argument slot must not be confused with
     * avatarLayout's.
     */
    @NonNull
    public final ConstraintLayout content;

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
     * Kept as a plain View: bind stores it without a cast, so the layout may use any view class
     * for this id.
     */
    @NonNull
    public final View unreadBubble;

    /**
     * No parent is given, so the root's layout_ attributes are not resolved against one, and the
     * returned swipe layout is not attached anywhere.
     */
    @NonNull
    public static ZmMmChatSessionListNewSidebarItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatSessionListNewSidebarItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the swipe layout itself, which bind
        // needs as its root. The parent only supplies LayoutParams, and attaching happens below
        // through addView.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_session_list_new_sidebar_item, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true. Otherwise addView is
        // called on null and a NullPointerException is thrown before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ZMPrismSwipeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Nineteen positional parameters whose order must match the final call in bind exactly. Pairs
     * of the same type (two ConstraintLayouts, two ZMPrismButtons, two AppCompatImageViews, three
     * ImageViews, three TextViews) would compile if swapped but would bind the wrong views.
     */
    private ZmMmChatSessionListNewSidebarItemBinding(@NonNull ZMPrismSwipeLayout zMPrismSwipeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull AvatarView avatarView, @NonNull ZMPrismButton zMPrismButton, @NonNull ZMPrismButton zMPrismButton2, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull IMPresenceStateView iMPresenceStateView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull CommonEmojiTextView commonEmojiTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = zMPrismSwipeLayout;
        this.avatarLayout = constraintLayout;
        this.avatarView = avatarView;
        this.btnMarkUnread = zMPrismButton;
        this.btnMore = zMPrismButton2;
        this.content = constraintLayout2;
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
    public static ZmMmChatSessionListNewSidebarItemBinding bind(@NonNull View view) {
        // id is overwritten before every lookup, so at the throw it still holds the one lookup
        // that returned null.
        int id = R.id.avatarLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.avatarView;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.btnMarkUnread;
                ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (zMPrismButton != null) {
                    id = R.id.btnMore;
                    ZMPrismButton zMPrismButton2 = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                    if (zMPrismButton2 != null) {
                        // The id content is looked up only after both buttons have been found. A
                        // layout missing a button is therefore reported by that button's id, even
                        // if content is missing too.
                        id = R.id.content;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout2 != null) {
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
                                                                                // The cast to ZMPrismSwipeLayout runs only after
                                                                                // every child has been found. A layout whose root is
                                                                                // some other class passes all eighteen lookups and
                                                                                // then fails here with a ClassCastException.
                                                                                return new ZmMmChatSessionListNewSidebarItemBinding((ZMPrismSwipeLayout) view, constraintLayout, avatarView, zMPrismButton, zMPrismButton2, constraintLayout2, imageView, imageView2, imageView3, iMPresenceStateView, appCompatImageView, appCompatImageView2, zmSessionBriefInfoTitleView, linearLayout, textView, commonEmojiTextView, textView2, textView3, unreadBubble);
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
                }
            }
        }
        // Example: if the first four children are found but content is absent, id equals
        // R.id.content when control falls out of the nesting, and the exception text ends with the
        // resource name for content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
