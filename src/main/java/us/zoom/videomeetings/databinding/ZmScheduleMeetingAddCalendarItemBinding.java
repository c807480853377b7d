/*
 * Wraps the zm_schedule_meeting_add_calendar_item layout, whose root is itself a ZMPrismTextView,
 * so there are no child views to look up and getRoot is the only accessor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmScheduleMeetingAddCalendarItemBinding implements ViewBinding {
    private final ZMPrismTextView rootView;

    private ZmScheduleMeetingAddCalendarItemBinding(ZMPrismTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ZMPrismTextView getRoot() {
        return rootView;
    }

    public static ZmScheduleMeetingAddCalendarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * bind gets the layout's own root because attachToRoot is false; addView attaches it only when
     * asked, and needs a non-null parent.
     */
    public static ZmScheduleMeetingAddCalendarItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_schedule_meeting_add_calendar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to check, the one failure bind reports itself is a null root, which throws
     * NullPointerException with the message "rootView".
     */
    public static ZmScheduleMeetingAddCalendarItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root passed in is not a ZMPrismTextView.
        return new ZmScheduleMeetingAddCalendarItemBinding((ZMPrismTextView) rootView);
    }
}
