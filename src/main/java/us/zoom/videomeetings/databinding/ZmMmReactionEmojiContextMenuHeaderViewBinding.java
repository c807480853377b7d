/*
 * Binds the reaction-emoji context-menu header layout, whose root LinearLayout is itself the only
 * bound view. bind does no child lookup: it checks for null and uses the root for both fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmReactionEmojiContextMenuHeaderViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout messageView;

    public static ZmMmReactionEmojiContextMenuHeaderViewBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmReactionEmojiContextMenuHeaderViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_reaction_emoji_context_menu_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmReactionEmojiContextMenuHeaderViewBinding(LinearLayout rootView,
            LinearLayout messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    /**
     * This binding throws only for a null root, since its single named view is the root itself and
     * cannot be missing.
     */
    public static ZmMmReactionEmojiContextMenuHeaderViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // messageView and rootView reference the same object, so changes through either field
        // affect the same LinearLayout.
        LinearLayout messageView = (LinearLayout) rootView;

        return new ZmMmReactionEmojiContextMenuHeaderViewBinding((LinearLayout) rootView, messageView);
    }
}
