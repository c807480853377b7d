/*
 * Binds the zm_message_tip layout, whose root is a ScrollView, to typed fields for its avatar, two
 * LinearLayouts and two text views. The inflate overloads build the layout detached, optionally
 * add it to a parent, and pass the result to bind. bind checks the five required children in a
 * fixed order and throws a NullPointerException naming the first one that is missing. The root is
 * reachable through both getRoot and scrollView1.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMessageTipBinding implements ViewBinding {
    /**
     * Same object as scrollView1; both come from the one cast in bind.
     */
    private final ScrollView rootView;
    public final AvatarView avatarView;
    public final LinearLayout content;
    public final LinearLayout linearLayout1;
    /**
     * Filled from the root view rather than from a lookup, so it never refers to a separate nested
     * ScrollView.
     */
    public final ScrollView scrollView1;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtTitle;

    private ZmMessageTipBinding(ScrollView scrollView, AvatarView avatarView2, LinearLayout linearLayout, LinearLayout linearLayout2, ScrollView scrollView2, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2) {
        this.rootView = scrollView;
        this.avatarView = avatarView2;
        this.content = linearLayout;
        this.linearLayout1 = linearLayout2;
        this.scrollView1 = scrollView2;
        this.txtMessage = zMCommonTextView;
        this.txtTitle = zMCommonTextView2;
    }

    /**
     * Lookup order is avatarView, content, linearLayout1, txtMessage, txtTitle. The root cast
     * falls between linearLayout1 and txtMessage, so a root of the wrong type fails only after the
     * first three lookups have succeeded.
     */
    public static ZmMessageTipBinding bind(View view) {
        int i;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView2 != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content);
            if (linearLayout != null) {
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout1);
                if (linearLayout2 != null) {
                    // ClassCastException here if the inflated root is not a ScrollView.
                    ScrollView scrollView = (ScrollView) view;
                    ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
                    if (zMCommonTextView != null) {
                        ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                        if (zMCommonTextView2 != null) {
                            // scrollView is passed twice, once as the root and once as
                            // scrollView1.
                            return new ZmMessageTipBinding(scrollView, avatarView2, linearLayout, linearLayout2, scrollView, zMCommonTextView, zMCommonTextView2);
                        }
                        i = R.id.txtTitle;
                    } else {
                        i = R.id.txtMessage;
                    }
                } else {
                    i = R.id.linearLayout1;
                }
            } else {
                i = R.id.content;
            }
        } else {
            i = R.id.avatarView;
        }
        // For example, if content is missing, i was set in the content branch and the message
        // names id/content; later lookups never ran.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ZmMessageTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot stays false, so the parent only supplies layout parameters; addView runs only
     * when z is true and then requires a non-null viewGroup.
     */
    public static ZmMessageTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
