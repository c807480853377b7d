/*
 * Binds layout zm_mm_chat_remove_buddy_btn, a RelativeLayout root with an image button and a
 * screen-name text, to typed fields. The inflate overloads create the tree and pass it to bind,
 * which builds the binding only when both children are found and throws otherwise.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatRemoveBuddyBtnBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageButton imageButton;

    public final TextView txtScreenName;

    public static ZmMmChatRemoveBuddyBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatRemoveBuddyBtnBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // Attaching is turned off in this call so the root gets the parent's layout parameters
        // without being added twice. The explicit addView below does the attaching when it is
        // requested.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_remove_buddy_btn, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatRemoveBuddyBtnBinding(
            RelativeLayout rootView,
            ImageButton imageButton,
            TextView txtScreenName) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.txtScreenName = txtScreenName;
    }

    public static ZmMmChatRemoveBuddyBtnBinding bind(View view) {
        // The two lookups run in order and id is updated before each one. If imageButton is found
        // but txtScreenName is missing, the exception message names R.id.txtScreenName.
        int id = R.id.imageButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.txtScreenName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ZmMmChatRemoveBuddyBtnBinding((RelativeLayout) view, imageButton, textView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
