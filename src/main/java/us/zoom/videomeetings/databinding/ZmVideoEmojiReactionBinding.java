/*
 * Binds an emoji-reaction layout with a LinearLayout root holding three image views, a text view
 * and a nested LinearLayout panel. Inflating or binding yields a holder only when all five
 * children resolve; otherwise bind throws with the first missing id. Fields are final and set once
 * in the private constructor, so a holder always refers to the view tree it was bound from.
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

public final class ZmVideoEmojiReactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emojiNormal;

    @NonNull
    public final ImageView emojiNvf;

    @NonNull
    public final TextView emojiNvfText;

    @NonNull
    public final ImageView emojiRaiseHand;

    @NonNull
    public final LinearLayout panelEmojiNvf;

    @NonNull
    public static ZmVideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_video_emoji_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still leaves the root added to the parent
        // when attachToParent is true.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmVideoEmojiReactionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView emojiNormal, @NonNull ImageView emojiNvf,
            @NonNull TextView emojiNvfText, @NonNull ImageView emojiRaiseHand,
            @NonNull LinearLayout panelEmojiNvf) {
        this.rootView = rootView;
        this.emojiNormal = emojiNormal;
        this.emojiNvf = emojiNvf;
        this.emojiNvfText = emojiNvfText;
        this.emojiRaiseHand = emojiRaiseHand;
        this.panelEmojiNvf = panelEmojiNvf;
    }

    @NonNull
    public static ZmVideoEmojiReactionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go in declaration order, and that order decides which id is named when
            // several children are missing.
            id = R.id.emoji_normal;
            ImageView emojiNormal = ViewBindings.findChildViewById(rootView, id);
            if (emojiNormal == null) {
                break missingId;
            }

            id = R.id.emoji_nvf;
            ImageView emojiNvf = ViewBindings.findChildViewById(rootView, id);
            if (emojiNvf == null) {
                break missingId;
            }

            id = R.id.emoji_nvf_text;
            TextView emojiNvfText = ViewBindings.findChildViewById(rootView, id);
            if (emojiNvfText == null) {
                break missingId;
            }

            id = R.id.emoji_raise_hand;
            ImageView emojiRaiseHand = ViewBindings.findChildViewById(rootView, id);
            if (emojiRaiseHand == null) {
                break missingId;
            }

            // The panel is looked up by its own id like any leaf view, so finding emojiNvf and its
            // text does not depend on this panel being found first.
            id = R.id.panel_emoji_nvf;
            LinearLayout panelEmojiNvf = ViewBindings.findChildViewById(rootView, id);
            if (panelEmojiNvf == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another type fails here with
            // ClassCastException after all children were found.
            return new ZmVideoEmojiReactionBinding((LinearLayout) rootView, emojiNormal, emojiNvf,
                    emojiNvfText, emojiRaiseHand, panelEmojiNvf);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
