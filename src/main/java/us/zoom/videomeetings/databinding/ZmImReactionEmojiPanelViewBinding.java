/*
 * Binds zm_im_reaction_emoji_panel_view, a LinearLayout root with one ZmIMEmojiPanelView child
 * under reaction_emoji_panel_view. bind requires that child and then casts the root. Unlike the
 * plain emoji panel binding, the panel here is a child, so getRoot() and reactionEmojiPanelView
 * are different views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.emoji.ZmIMEmojiPanelView;

public final class ZmImReactionEmojiPanelViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * findChildViewById searches only beneath the root, so this field never refers to the
     * LinearLayout returned by getRoot.
     */
    public final ZmIMEmojiPanelView reactionEmojiPanelView;

    public static ZmImReactionEmojiPanelViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImReactionEmojiPanelViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false, so the LinearLayout root is what bind receives.
        View view = layoutInflater.inflate(R.layout.zm_im_reaction_emoji_panel_view, viewGroup, false);
        if (attachToParent) {
            // Adding is done after inflation, so a null viewGroup with attachToParent true throws
            // NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmImReactionEmojiPanelViewBinding(LinearLayout rootView,
            ZmIMEmojiPanelView reactionEmojiPanelView) {
        this.rootView = rootView;
        this.reactionEmojiPanelView = reactionEmojiPanelView;
    }

    public static ZmImReactionEmojiPanelViewBinding bind(View view) {
        // This is the only required child. If it is absent, the throw below names
        // reaction_emoji_panel_view.
        int id = R.id.reaction_emoji_panel_view;
        ZmIMEmojiPanelView reactionEmojiPanelView = (ZmIMEmojiPanelView) ViewBindings.findChildViewById(view, id);
        if (reactionEmojiPanelView != null) {
            // The root is cast to LinearLayout only after the panel is found. A root of another
            // type throws ClassCastException at that point.
            return new ZmImReactionEmojiPanelViewBinding((LinearLayout) view, reactionEmojiPanelView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
