/*
 * Binds the views of layout zm_mm_chat_add_buddy_btn, an image button and two text views, to typed
 * fields so callers need no repeated ID lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child and only then calls the private
 * constructor. bind can also be called on its own for a tree that is already inflated.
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

public final class ZmMmChatAddBuddyBtnBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageButton imageButton;

    public final TextView txtRole;

    public final TextView txtScreenName;

    public static ZmMmChatAddBuddyBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatAddBuddyBtnBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed here only to supply layout parameters for the root, with attaching
        // turned off. Attaching happens separately below, and a null viewGroup with attachToParent
        // true would fail at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_add_buddy_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatAddBuddyBtnBinding(
            RelativeLayout rootView,
            ImageButton imageButton,
            TextView txtRole,
            TextView txtScreenName) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.txtRole = txtRole;
        this.txtScreenName = txtScreenName;
    }

    public static ZmMmChatAddBuddyBtnBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the first child that is
        // missing. For example, if imageButton is found but txtRole is not, the message carries
        // the resource name of R.id.txtRole.
        int id = R.id.imageButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.txtRole;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.txtScreenName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new ZmMmChatAddBuddyBtnBinding((RelativeLayout) view, imageButton, textView, textView2);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
