/*
 * Binds the zm_normal_message_tip_new layout, a LinearLayout root containing a divider, an icon, a
 * CommonEmojiTextView and two ZMCommonTextView children. inflate builds the view and calls bind;
 * bind can also wrap a view inflated elsewhere. The lookups run once, and their results are kept
 * in public final fields. The first absent child aborts binding with a NullPointerException that
 * names it, and the root must be a LinearLayout for the final cast to succeed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmNormalMessageTipNewBinding implements ViewBinding {
    public final View divider;
    public final ImageView imgIcon;
    private final LinearLayout rootView;
    public final CommonEmojiTextView txtEmoji;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtTitle;

    public static ZmNormalMessageTipNewBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ZmNormalMessageTipNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView after inflation, so bind sees the layout root even when
        // attachToParent is true. A null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.zm_normal_message_tip_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNormalMessageTipNewBinding(LinearLayout rootView, View divider, ImageView imgIcon, CommonEmojiTextView txtEmoji, ZMCommonTextView txtMessage, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgIcon = imgIcon;
        this.txtEmoji = txtEmoji;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNormalMessageTipNewBinding bind(View rootView) {
        // id is reassigned before each of the five lookups, so it always names the view just
        // searched. For example, if txtEmoji is absent, the exception names txtEmoji and
        // txtMessage and txtTitle are never looked up.
        int id = R.id.divider;
        // The divider is kept as a plain View without a cast, so any view type under this id is
        // accepted.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgIcon != null) {
                id = R.id.txtEmoji;
                CommonEmojiTextView txtEmoji = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtEmoji != null) {
                    id = R.id.txtMessage;
                    ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtMessage != null) {
                        id = R.id.txtTitle;
                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtTitle != null) {
                            // All five children exist here; the LinearLayout cast on the root can
                            // still throw ClassCastException.
                            return new ZmNormalMessageTipNewBinding((LinearLayout) rootView, divider, imgIcon, txtEmoji, txtMessage, txtTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
