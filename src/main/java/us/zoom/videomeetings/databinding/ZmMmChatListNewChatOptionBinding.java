/*
 * Binds the four buttons of layout zm_mm_chat_list_new_chat_option, under a LinearLayout root, to
 * public fields. inflate creates the tree and forwards the root to bind. bind requires all four
 * buttons and throws naming the first one it cannot find. A binding built this way therefore never
 * holds a null button.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatListNewChatOptionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button inviteNewContactButton;

    public final Button joinChannelButton;

    public final Button newChannelButton;

    public final Button newChatButton;

    public static ZmMmChatListNewChatOptionBinding inflate(
            LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatListNewChatOptionBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout parameters suited
        // to that parent. The addView that follows is done only on request.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_list_new_chat_option, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatListNewChatOptionBinding(
            LinearLayout rootView,
            Button inviteNewContactButton,
            Button joinChannelButton,
            Button newChannelButton,
            Button newChatButton) {
        this.rootView = rootView;
        this.inviteNewContactButton = inviteNewContactButton;
        this.joinChannelButton = joinChannelButton;
        this.newChannelButton = newChannelButton;
        this.newChatButton = newChatButton;
    }

    public static ZmMmChatListNewChatOptionBinding bind(View view) {
        // The buttons are checked in the order invite_new_contact_button, join_channel_button,
        // new_channel_button, new_chat_button. For example, if only new_channel_button is missing,
        // the first two lookups succeed and the message names R.id.new_channel_button.
        int id = R.id.invite_new_contact_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.join_channel_button;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.new_channel_button;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.new_chat_button;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button4 != null) {
                        // The root must be a LinearLayout for this cast to succeed. The four
                        // buttons are passed in the same order as the constructor's parameters.
                        return new ZmMmChatListNewChatOptionBinding((LinearLayout) view, button,
                                button2, button3, button4);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
