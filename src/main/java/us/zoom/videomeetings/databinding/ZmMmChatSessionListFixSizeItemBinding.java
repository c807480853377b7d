/*
 * Keeps direct references to the named children of the zm_mm_chat_session_list_fix_size_item
 * layout, so a caller can fill in a chat-list row without looking views up again. Both inflate
 * overloads create the layout and pass it to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind looks up fourteen child ids in a fixed order and passes the results to the
 * private constructor, so an instance only exists once every one of those children has been found.
 * All fields are final and set once, which ties a binding to the single view tree it was built
 * from.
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

public final class ZmMmChatSessionListFixSizeItemBinding implements ViewBinding {

    /**
     * Not found by id: this is the view passed to bind, cast to ConstraintLayout, and callers
     * reach it only through getRoot.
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
     * Declared as a plain View, so bind applies no cast here and accepts whatever view class
     * carries this id in the layout.
     */
    @NonNull
    public final View unreadBubble;

    /**
     * Passes no parent and no attach request, so the root element's layout_ attributes have no
     * parent to be resolved against; the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ZmMmChatSessionListFixSizeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatSessionListFixSizeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams, while
        // attachToRoot stays false. With true, LayoutInflater would return the parent instead of
        // the inflated row, and bind would then search the wrong tree.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_session_list_fix_size_item, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly and a null parent ends in a NullPointerException.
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
     * Parameters are matched by position only. Three ImageViews and three TextViews share a type,
     * so swapping two of them in bind's call would still compile but would wire, for example,
     * imgBell to the E2E flag image.
     */
    private ZmMmChatSessionListFixSizeItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AvatarView avatarView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull IMPresenceStateView iMPresenceStateView, @NonNull AppCompatImageView appCompatImageView, @NonNull ZmSessionBriefInfoTitleView zmSessionBriefInfoTitleView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull CommonEmojiTextView commonEmojiTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.avatarLayout = constraintLayout2;
        this.avatarView = avatarView;
        this.imgBell = imageView;
        this.imgE2EFlag = imageView2;
        this.imgErrorMessage = imageView3;
        this.imgPresence = iMPresenceStateView;
        this.ivMutedInNewStyle = appCompatImageView;
        this.sessionListItemTitleView = zmSessionBriefInfoTitleView;
        this.statusCollections = linearLayout;
        this.txtAt = textView;
        this.txtMessage = commonEmojiTextView;
        this.txtNoteBubble = textView2;
        this.txtTime = textView3;
        this.unreadBubble = view;
    }

    @NonNull
    public static ZmMmChatSessionListFixSizeItemBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // method falls out of the nesting with id still naming that child, and the throw below
        // reports it.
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
                                                                // The root cast happens only after all fourteen
                                                                // children were found, so a root that is not a
                                                                // ConstraintLayout fails here with a
                                                                // ClassCastException rather than the missing-view
                                                                // message.
                                                                return new ZmMmChatSessionListFixSizeItemBinding((ConstraintLayout) view, constraintLayout, avatarView, imageView, imageView2, imageView3, iMPresenceStateView, appCompatImageView, zmSessionBriefInfoTitleView, linearLayout, textView, commonEmojiTextView, textView2, textView3, unreadBubble);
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
        // Example: if avatarLayout through txtNoteBubble are all found but txtTime is not, id
        // equals R.id.txtTime when the nesting exits, and getResourceName yields a name ending in
        // id/txtTime, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
