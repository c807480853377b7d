/*
 * Binds the waiting-room chat layout to typed fields: a LinearLayout with a title bar, a back
 * button, title text, a right-side view and a chat list. Both inflate overloads inflate the layout
 * detached and hand it to bind, and the one-argument form passes no parent and never attaches.
 * bind resolves five children by id in a fixed order and throws on the first one missing, so each
 * field is non-null for any constructed binding. getRoot returns the same LinearLayout that bind
 * received.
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

import com.belrozo.videobox.view.ConfChatListViewForWaitingRoom;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMessageForWaitingRoomBinding implements ViewBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final ConfChatListViewForWaitingRoom chatListView;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmMessageForWaitingRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMessageForWaitingRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, the parent is used only for layout params. Attachment
        // happens through addView, so bind always receives the inflated layout root rather than
        // the parent. A true attachToParent with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_message_for_waiting_room, viewGroup, false);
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

    private ZmMessageForWaitingRoomBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull ConfChatListViewForWaitingRoom confChatListViewForWaitingRoom, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView, @NonNull View view) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.chatListView = confChatListViewForWaitingRoom;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewRight = view;
    }

    @NonNull
    public static ZmMessageForWaitingRoomBinding bind(@NonNull View view) {
        // Lookups run btnBack, chatListView, panelTitleBar, txtTitle and then viewRight. id is
        // reassigned before each one, so the exception names the first absent view.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.chatListView;
            ConfChatListViewForWaitingRoom confChatListViewForWaitingRoom = (ConfChatListViewForWaitingRoom) ViewBindings.findChildViewById(view, id);
            if (confChatListViewForWaitingRoom != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                if (zMIOSStyleTitlebarLayout != null) {
                    id = R.id.txtTitle;
                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                    if (zMDynTextSizeTextView != null) {
                        id = R.id.viewRight;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found, so a wrong root type surfaces as ClassCastException rather
                            // than a missing-view error.
                            return new ZmMessageForWaitingRoomBinding((LinearLayout) view, button, confChatListViewForWaitingRoom, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView, findChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
