/*
 * Wraps the waiting-leave dialog layout, whose root is a LinearLayout holding one required
 * progress bar. Callers either use inflate, which hands the new view straight to bind, or call
 * bind on a view inflated elsewhere. bind checks for the child and fails fast if it is absent. The
 * resulting object only holds the root and that child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.bar.ZmCircleProgressbar;
import us.zoom.videomeetings.R;

public final class ZmWaitingLeaveGrDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZmCircleProgressbar circleProgressBar;

    public static ZmWaitingLeaveGrDialogBinding inflate(LayoutInflater layoutInflater) {
        return ZmWaitingLeaveGrDialogBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWaitingLeaveGrDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false while the parent is still passed, so the
        // root picks up layout params generated from that parent; it is added by hand only when
        // asked. With the one-argument overload the parent is null and nothing is attached.
        View view = layoutInflater.inflate(R.layout.zm_waiting_leave_gr_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWaitingLeaveGrDialogBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmWaitingLeaveGrDialogBinding(LinearLayout rootView, ZmCircleProgressbar circleProgressBar) {
        this.rootView = rootView;
        this.circleProgressBar = circleProgressBar;
    }

    public static ZmWaitingLeaveGrDialogBinding bind(View view) {
        int id = R.id.circleProgressBar;
        ZmCircleProgressbar circleProgressBar = ViewBindings.findChildViewById(view, id);
        if (circleProgressBar == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ZmWaitingLeaveGrDialogBinding((LinearLayout)view, circleProgressBar);
    }
}
