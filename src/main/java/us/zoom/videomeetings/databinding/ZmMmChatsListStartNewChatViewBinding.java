/*
 * Binds a LinearLayout-rooted layout that holds one required Button: inflate creates the tree, and
 * bind looks the button up by id and, only if it is found, builds the binding that keeps both
 * references for callers.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatsListStartNewChatViewBinding implements ViewBinding {
    @NonNull
    public final Button btnStartNewChat;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmMmChatsListStartNewChatViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListStartNewChatViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes layout params here; the view is attached by the addView below, so
        // bind receives the inflated root itself, and attachToParent true with a null viewGroup
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chats_list_start_new_chat_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatsListStartNewChatViewBinding(@NonNull LinearLayout linearLayout, @NonNull Button button) {
        this.rootView = linearLayout;
        this.btnStartNewChat = button;
    }

    @NonNull
    public static ZmMmChatsListStartNewChatViewBinding bind(@NonNull View view) {
        int id = R.id.btn_start_new_chat;
        // findChildViewById returns null when no child carries this id, so a layout without
        // btn_start_new_chat ends in the exception below, whose message uses the full resource
        // name of the id.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            return new ZmMmChatsListStartNewChatViewBinding((LinearLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
