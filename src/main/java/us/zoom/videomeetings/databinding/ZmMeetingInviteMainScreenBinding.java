/*
 * Wraps the invite screen's layout, whose root is a FrameLayout, and exposes its one required
 * child, a ZMKeyboardDetector, as a final field. Both inflate overloads end in bind. bind looks
 * the child up by ID and then either builds the holder or throws with the missing ID's resource
 * name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

// ViewBinding for zm_meeting_invite_main_screen.xml layout.
public final class ZmMeetingInviteMainScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZMKeyboardDetector keyboardDetector;

    private ZmMeetingInviteMainScreenBinding(@NonNull FrameLayout rootView,
            @NonNull ZMKeyboardDetector keyboardDetector) {
        this.rootView = rootView;
        this.keyboardDetector = keyboardDetector;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static ZmMeetingInviteMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ZmMeetingInviteMainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so it returns the layout root rather than parent,
        // and bind needs that root. Passing parent still lets its layout params apply. If
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.zm_meeting_invite_main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMeetingInviteMainScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the ID that was
            // not found.
            id = R.id.keyboardDetector;
            ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDetector == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing child is reported
            // before a root of the wrong type would throw ClassCastException.
            return new ZmMeetingInviteMainScreenBinding((FrameLayout) rootView, keyboardDetector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
