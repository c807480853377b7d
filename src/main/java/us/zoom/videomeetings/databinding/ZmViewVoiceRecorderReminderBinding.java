/*
 * Holds typed references to a voice-recorder reminder layout, which is a FrameLayout root with an
 * arrow view, a down-arrow view, and title and content text views. bind checks arrow, contentView,
 * downArrow and titleView in that order, which differs from the field declaration order. It throws
 * naming the first view that cannot be found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmViewVoiceRecorderReminderBinding implements ViewBinding {
    public final View arrow;

    public final ZMPrismTextView contentView;

    public final View downArrow;

    private final FrameLayout rootView;

    public final ZMPrismTextView titleView;

    public static ZmViewVoiceRecorderReminderBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    public static ZmViewVoiceRecorderReminderBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // The parent, when given, only shapes layout params here; attaching happens on the next
        // line when z is true.
        View inflate = layoutInflater.inflate(R.layout.zm_view_voice_recorder_reminder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmViewVoiceRecorderReminderBinding(FrameLayout rootView2, View arrow2,
            ZMPrismTextView contentView2, View downArrow2, ZMPrismTextView titleView2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.contentView = contentView2;
        this.downArrow = downArrow2;
        this.titleView = titleView2;
    }

    public static ZmViewVoiceRecorderReminderBinding bind(View view) {
        int id = R.id.arrow;
        // Both arrows are looked up as plain View, so their concrete type is not constrained. The
        // two text views must be ZMPrismTextView or the cast fails.
        View arrow2 = ViewBindings.findChildViewById(view, id);
        if (arrow2 != null) {
            ZMPrismTextView contentView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.contentView);
            if (contentView2 != null) {
                View downArrow2 = ViewBindings.findChildViewById(view, R.id.downArrow);
                if (downArrow2 != null) {
                    ZMPrismTextView titleView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.titleView);
                    if (titleView2 != null) {
                        return new ZmViewVoiceRecorderReminderBinding((FrameLayout) view, arrow2, contentView2,
                                downArrow2, titleView2);
                    }
                    id = R.id.titleView;
                } else {
                    id = R.id.downArrow;
                }
            } else {
                // For instance, with arrow present and contentView absent, the lookups stop here
                // and downArrow and titleView are never searched.
                id = R.id.contentView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
