/*
 * Binds the waiting-room status layout, a FrameLayout root with one required prompt text view.
 * inflate creates the view and routes it through bind. bind returns a holder of the root and the
 * prompt, or throws when the prompt is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmWaitingRoomStatusChangeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ZMCommonTextView txtPrompt;

    public static ZmWaitingRoomStatusChangeBinding inflate(LayoutInflater layoutInflater) {
        return ZmWaitingRoomStatusChangeBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWaitingRoomStatusChangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_waiting_room_status_change, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWaitingRoomStatusChangeBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmWaitingRoomStatusChangeBinding(FrameLayout rootView, ZMCommonTextView txtPrompt) {
        this.rootView = rootView;
        this.txtPrompt = txtPrompt;
    }

    public static ZmWaitingRoomStatusChangeBinding bind(View view) {
        int id = R.id.txtPrompt;
        // findChildViewById searches only beneath the root, so a root that itself carried this ID
        // would not satisfy the check.
        ZMCommonTextView txtPrompt = ViewBindings.findChildViewById(view, id);
        if (txtPrompt == null) {
            String resourceName = view.getResources().getResourceName(id);
            // getResourceName yields the full package:type/entry name, so the message identifies
            // the layout ID rather than showing a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ZmWaitingRoomStatusChangeBinding((FrameLayout)view, txtPrompt);
    }
}
