/*
 * Binds zm_im_emoji_panel_view, a layout whose root is itself a ZmIMEmojiPanelView, so no child
 * lookup is needed. bind casts the root and stores it in both rootView and panelEmojiPanelView, so
 * the two fields always refer to one object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.emoji.ZmIMEmojiPanelView;

public final class ZmImEmojiPanelViewBinding implements ViewBinding {

    private final ZmIMEmojiPanelView rootView;

    /**
     * Same object as rootView and getRoot(); nothing is looked up beneath the root.
     */
    public final ZmIMEmojiPanelView panelEmojiPanelView;

    public static ZmImEmojiPanelViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImEmojiPanelViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_im_emoji_panel_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ZmIMEmojiPanelView getRoot() {
        return this.rootView;
    }

    private ZmImEmojiPanelViewBinding(ZmIMEmojiPanelView rootView,
            ZmIMEmojiPanelView panelEmojiPanelView) {
        this.rootView = rootView;
        this.panelEmojiPanelView = panelEmojiPanelView;
    }

    public static ZmImEmojiPanelViewBinding bind(View view) {
        // Only null is checked here. A non-null root of another type throws ClassCastException at
        // the cast below instead.
        if (view != null) {
            ZmIMEmojiPanelView panelView = (ZmIMEmojiPanelView) view;
            return new ZmImEmojiPanelViewBinding(panelView, panelView);
        }
        // There is no child ID to report, so the message names only the root parameter.
        throw new NullPointerException("rootView");
    }
}
