/*
 * Binds layout zm_mm_chat_meet_header, a LinearLayout root holding one ChatMeetToolbar, to a typed
 * field. inflate builds the tree and passes it to bind, which creates the binding only when the
 * toolbar is found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.meetinglist.ChatMeetToolbar;

import us.zoom.videomeetings.R;

public final class ZmMmChatMeetHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ChatMeetToolbar chatMeetToolbar;

    public static ZmMmChatMeetHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatMeetHeaderBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_meet_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatMeetHeaderBinding(
            LinearLayout rootView,
            ChatMeetToolbar chatMeetToolbar) {
        this.rootView = rootView;
        this.chatMeetToolbar = chatMeetToolbar;
    }

    public static ZmMmChatMeetHeaderBinding bind(View view) {
        int id = R.id.chatMeetToolbar;
        // Only one child is required. If the toolbar is absent, the exception below names
        // R.id.chatMeetToolbar, and the binding is never built with a null toolbar.
        ChatMeetToolbar chatMeetToolbar = (ChatMeetToolbar) ViewBindings.findChildViewById(view, id);
        if (chatMeetToolbar != null) {
            return new ZmMmChatMeetHeaderBinding((LinearLayout) view, chatMeetToolbar);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
