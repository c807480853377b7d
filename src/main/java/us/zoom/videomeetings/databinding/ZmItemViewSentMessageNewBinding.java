/*
 * Binds the newer sent-message item: a ConstraintLayout root holding an avatar, a date-time text,
 * a message text and a title text. inflate creates the layout unattached, optionally adds it to
 * the parent, and passes it to bind. bind finds each child by id in a fixed order and throws on
 * the first one that is missing. The root is stored twice, as rootView and layout_2.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.avatar.ZMPrismAvatarView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.SimpleEmojiPrismTextView;

public final class ZmItemViewSentMessageNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMPrismAvatarView avatarView;

    @NonNull
    public final ZMPrismTextView dateTimeText;

    /**
     * The same object as rootView, so it is always the outermost view of the item and never a
     * nested layout.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final SimpleEmojiPrismTextView messageText;

    @NonNull
    public final ZMPrismTextView sessionListItemTitleView;

    @NonNull
    public static ZmItemViewSentMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemViewSentMessageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards makes this method return the item root
        // whatever the flag is. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_item_view_sent_message_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmItemViewSentMessageNewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ZMPrismAvatarView avatarView,
        @NonNull ZMPrismTextView dateTimeText,
        @NonNull ConstraintLayout layout_2,
        @NonNull SimpleEmojiPrismTextView messageText,
        @NonNull ZMPrismTextView sessionListItemTitleView
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.dateTimeText = dateTimeText;
        this.layout_2 = layout_2;
        this.messageText = messageText;
        this.sessionListItemTitleView = sessionListItemTitleView;
    }

    @NonNull
    public static ZmItemViewSentMessageNewBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a null result it still names the view
        // that was missing. If message_text is absent, for instance, the loop-free fall-through
        // reaches the throw with id equal to R.id.message_text.
        int id = R.id.avatarView;
        ZMPrismAvatarView avatarView = (ZMPrismAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.dateTimeText;
            ZMPrismTextView dateTimeText = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTimeText != null) {
                // The root view itself doubles as the layout_2 binding.
                ConstraintLayout layout2 = (ConstraintLayout) rootView;
                // layout2 comes from casting the root and is never searched for, because the child
                // lookup does not examine the root view itself.
                id = R.id.message_text;
                SimpleEmojiPrismTextView messageText = (SimpleEmojiPrismTextView) ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.sessionListItemTitleView;
                    ZMPrismTextView sessionListItemTitleView = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                    if (sessionListItemTitleView != null) {
                        // The first and fourth arguments are the same layout2 reference, feeding
                        // rootView and layout_2.
                        return new ZmItemViewSentMessageNewBinding(
                            layout2,
                            avatarView,
                            dateTimeText,
                            layout2,
                            messageText,
                            sessionListItemTitleView
                        );
                    }
                }
            }
        }

        // Builds the message from the resource name of the last id tried, which is exactly the
        // lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
