/*
 * Binds the zm_message_titlebar_sender layout, whose views are inflated straight into a
 * caller-supplied parent, to typed fields for seven text views. inflate requires a non-null
 * parent, adds the layout's views to it, and runs bind on that parent. bind sets the ID of each
 * view just before looking it up. Any null result falls out of the nested checks to a single throw
 * that names that ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmMessageTitlebarSenderBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate or bind, not a view created by this layout.
     */
    private final View rootView;
    public final TextView accessibilityTalkbackText;
    public final ZMSimpleEmojiTextView inflatedScreenName;
    public final TextView newMessage;
    public final TextView readReceipt;
    public final TextView txtExternalUser;
    public final TextView txtFromZR;
    public final TextView txtMessageEditTimeNew;

    private ZmMessageTitlebarSenderBinding(View view, TextView textView, ZMSimpleEmojiTextView zMSimpleEmojiTextView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = view;
        this.accessibilityTalkbackText = textView;
        this.inflatedScreenName = zMSimpleEmojiTextView;
        this.newMessage = textView2;
        this.readReceipt = textView3;
        this.txtExternalUser = textView4;
        this.txtFromZR = textView5;
        this.txtMessageEditTimeNew = textView6;
    }

    /**
     * Every check is nested without an else branch, so every failed lookup reaches the same throw
     * below. Which ID is reported depends only on the last value assigned to i.
     */
    public static ZmMessageTitlebarSenderBinding bind(View view) {
        // i is assigned before its own lookup, so if accessibility_talkback_text is missing, the
        // throw already reports that ID.
        int i = R.id.accessibility_talkback_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.accessibility_talkback_text);
        if (textView != null) {
            // Advancing i only after the previous view was found keeps the reported ID equal to
            // the lookup that failed; e.g. a missing readReceipt leaves i at R.id.readReceipt.
            i = R.id.inflatedScreenName;
            ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, R.id.inflatedScreenName);
            if (zMSimpleEmojiTextView != null) {
                i = R.id.newMessage;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.newMessage);
                if (textView2 != null) {
                    i = R.id.readReceipt;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.readReceipt);
                    if (textView3 != null) {
                        i = R.id.txtExternalUser;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtExternalUser);
                        if (textView4 != null) {
                            i = R.id.txtFromZR;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txtFromZR);
                            if (textView5 != null) {
                                i = R.id.txtMessage_edit_time_new;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.txtMessage_edit_time_new);
                                if (textView6 != null) {
                                    // view is stored directly as the root with no cast, so any
                                    // container holding all seven IDs is accepted.
                                    return new ZmMessageTitlebarSenderBinding(view, textView, zMSimpleEmojiTextView, textView2, textView3, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any of the seven missing views; getResourceName gives the "package:id/name"
        // form of whichever ID i holds.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflating with a non-null root adds the views to viewGroup, and bind then searches
     * viewGroup; a null parent is rejected with the message "parent" before any inflation.
     */
    public static ZmMessageTitlebarSenderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zm_message_titlebar_sender, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
