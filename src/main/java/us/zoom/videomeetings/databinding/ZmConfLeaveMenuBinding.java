/*
 * Binds the zm_conf_leave_menu layout to typed final fields: a LinearLayout root with four
 * LinearLayout panels and three text views. Callers can inflate through either inflate method or
 * pass an existing root to bind, and both routes end in bind. bind checks all seven children in a
 * fixed order. The private constructor runs only when every child is present, so each public field
 * of a returned binding is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmConfLeaveMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout panelEndMeeting;

    public final LinearLayout panelLeaveMeeting;

    public final LinearLayout panelLeavePrompt;

    public final LinearLayout panelLeaveWithCall;

    public final TextView txtEndMeeting;

    public final TextView txtLeaveMeeting;

    public final TextView txtLeavePromt;

    public static ZmConfLeaveMenuBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ZmConfLeaveMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
        // through addView afterwards produces the same tree while still letting bind work on that
        // root.
        View root = inflater.inflate(R.layout.zm_conf_leave_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmConfLeaveMenuBinding(LinearLayout rootView, LinearLayout panelEndMeeting,
            LinearLayout panelLeaveMeeting, LinearLayout panelLeavePrompt,
            LinearLayout panelLeaveWithCall, TextView txtEndMeeting,
            TextView txtLeaveMeeting, TextView txtLeavePromt) {
        this.rootView = rootView;
        this.panelEndMeeting = panelEndMeeting;
        this.panelLeaveMeeting = panelLeaveMeeting;
        this.panelLeavePrompt = panelLeavePrompt;
        this.panelLeaveWithCall = panelLeaveWithCall;
        this.txtEndMeeting = txtEndMeeting;
        this.txtLeaveMeeting = txtLeaveMeeting;
        this.txtLeavePromt = txtLeavePromt;
    }

    public static ZmConfLeaveMenuBinding bind(View rootView) {
        // Lookups run in the order the fields are declared and stop at the first null. id is
        // reassigned before each lookup, so it names that first gap. For example, if the first
        // three panels exist but panelLeaveWithCall does not, the three text views are never
        // searched.
        int id = R.id.panelEndMeeting;
        LinearLayout panelEndMeeting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelEndMeeting != null) {
            id = R.id.panelLeaveMeeting;
            LinearLayout panelLeaveMeeting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelLeaveMeeting != null) {
                id = R.id.panelLeavePrompt;
                LinearLayout panelLeavePrompt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelLeavePrompt != null) {
                    id = R.id.panelLeaveWithCall;
                    LinearLayout panelLeaveWithCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelLeaveWithCall != null) {
                        id = R.id.txtEndMeeting;
                        TextView txtEndMeeting = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtEndMeeting != null) {
                            id = R.id.txtLeaveMeeting;
                            TextView txtLeaveMeeting = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtLeaveMeeting != null) {
                                id = R.id.txtLeavePromt;
                                TextView txtLeavePromt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtLeavePromt != null) {
                                    // Casting to LinearLayout makes a root of any other type fail
                                    // with ClassCastException, even after all seven lookups
                                    // succeed.
                                    return new ZmConfLeaveMenuBinding((LinearLayout) rootView, panelEndMeeting,
                                            panelLeaveMeeting, panelLeavePrompt, panelLeaveWithCall, txtEndMeeting,
                                            txtLeaveMeeting, txtLeavePromt);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. The thrown NullPointerException carries the
        // resource name of the missing view rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
