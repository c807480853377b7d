/*
 * Binds the zm_emoji_counts_item layout: a count TextView, an ImageView and a CommonEmojiTextView
 * inside a LinearLayout root. The root is exposed both as getRoot() and as emojiCountsItem.
 * inflate creates the view and passes it to bind. bind checks the three children in a fixed order
 * and throws a NullPointerException naming the first missing id instead of returning a partial
 * holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmEmojiCountsItemBinding implements ViewBinding {
    @NonNull
    public final TextView emojiCount;
    /**
     * Same object as rootView, because bind casts the root rather than looking up a child.
     */
    @NonNull
    public final LinearLayout emojiCountsItem;
    @NonNull
    public final ImageView emojiImg;
    @NonNull
    public final CommonEmojiTextView emojiTextView;
    @NonNull
    private final LinearLayout rootView;

    private ZmEmojiCountsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiCount,
            @NonNull LinearLayout emojiCountsItem, @NonNull ImageView emojiImg,
            @NonNull CommonEmojiTextView emojiTextView) {
        this.rootView = rootView;
        this.emojiCount = emojiCount;
        this.emojiCountsItem = emojiCountsItem;
        this.emojiImg = emojiImg;
        this.emojiTextView = emojiTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmEmojiCountsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmEmojiCountsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the result is the item's LinearLayout. With attachToParent
        // true the item is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.zm_emoji_counts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmEmojiCountsItemBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        // emojiCount is checked before the root cast, so a missing emojiCount is reported even
        // when the root is not a LinearLayout. Later failures happen after the cast.
        missingId: {
            id = R.id.emojiCount;
            TextView emojiCount = ViewBindings.findChildViewById(rootView, id);
            if (emojiCount == null) {
                break missingId;
            }

            LinearLayout emojiCountsItem = (LinearLayout) rootView;

            id = R.id.emojiImg;
            ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
            if (emojiImg == null) {
                break missingId;
            }

            id = R.id.emojiTextView;
            CommonEmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
            if (emojiTextView == null) {
                break missingId;
            }

            return new ZmEmojiCountsItemBinding((LinearLayout) rootView, emojiCount,
                    emojiCountsItem, emojiImg, emojiTextView);
        }
        // Example: emojiCount and emojiImg are found and emojiTextView is missing, so id holds
        // R.id.emojiTextView and the message names it in package:id/emojiTextView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
