/*
 * Wraps the zm_normal_leave_panel layout, whose root is a ScrollView, so callers reach its six
 * buttons and three linear layouts through final fields instead of repeated lookups. Callers can
 * use either inflate overload, which creates the view and hands it to bind. They can also pass an
 * already inflated view straight to bind. bind resolves each child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. The binding is
 * built only when all nine children are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNormalLeavePanelBinding implements ViewBinding {
    public final Button btnEndMeeting;
    public final Button btnEndWebinarAttendees;
    public final Button btnEndWebinarAttendees3Times;
    public final Button btnEndWebinarForSimulive;
    public final Button btnLeaveMeeting;
    public final Button btnLeaveWithCall;
    public final LinearLayout endMeetingLayout;
    public final LinearLayout endWebinarAttendeesLayout;
    public final LinearLayout endWebinarForSimuliveLayout;
    /**
     * Refers to the same object as rootView. The container is the layout's own root, so bind casts
     * the root instead of searching for it.
     */
    public final ScrollView leaveNormalContainer;
    private final ScrollView rootView;

    /**
     * Inflates with no parent, so the new root gets no parent-derived layout params and stays
     * unattached.
     */
    public static ZmNormalLeavePanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmNormalLeavePanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, even when attachToParent is true; parent is passed
        // only so fitting layout params can be built. Attaching through addView afterwards means
        // bind always receives the layout's root rather than the parent. A true attachToParent
        // with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.zm_normal_leave_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNormalLeavePanelBinding(ScrollView rootView, Button btnEndMeeting, Button btnEndWebinarAttendees, Button btnEndWebinarAttendees3Times, Button btnEndWebinarForSimulive, Button btnLeaveMeeting, Button btnLeaveWithCall, LinearLayout endMeetingLayout, LinearLayout endWebinarAttendeesLayout, LinearLayout endWebinarForSimuliveLayout, ScrollView leaveNormalContainer) {
        this.rootView = rootView;
        this.btnEndMeeting = btnEndMeeting;
        this.btnEndWebinarAttendees = btnEndWebinarAttendees;
        this.btnEndWebinarAttendees3Times = btnEndWebinarAttendees3Times;
        this.btnEndWebinarForSimulive = btnEndWebinarForSimulive;
        this.btnLeaveMeeting = btnLeaveMeeting;
        this.btnLeaveWithCall = btnLeaveWithCall;
        this.endMeetingLayout = endMeetingLayout;
        this.endWebinarAttendeesLayout = endWebinarAttendeesLayout;
        this.endWebinarForSimuliveLayout = endWebinarForSimuliveLayout;
        this.leaveNormalContainer = leaveNormalContainer;
    }

    /**
     * Returns the ScrollView root, and the covariant return type spares callers a cast.
     */
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ZmNormalLeavePanelBinding bind(View rootView) {
        // id always holds the last id tried, so a null lookup is reported by that id below. For
        // example, if btnEndMeeting is found but btnEndWebinarAttendees is not, the message
        // carries the btnEndWebinarAttendees resource name and none of the later seven lookups
        // run.
        int id = R.id.btnEndMeeting;
        Button btnEndMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnEndMeeting != null) {
            id = R.id.btnEndWebinarAttendees;
            Button btnEndWebinarAttendees = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEndWebinarAttendees != null) {
                id = R.id.btnEndWebinarAttendees3Times;
                Button btnEndWebinarAttendees3Times = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnEndWebinarAttendees3Times != null) {
                    id = R.id.btnEndWebinarForSimulive;
                    Button btnEndWebinarForSimulive = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnEndWebinarForSimulive != null) {
                        id = R.id.btnLeaveMeeting;
                        Button btnLeaveMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (btnLeaveMeeting != null) {
                            id = R.id.btnLeaveWithCall;
                            Button btnLeaveWithCall = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (btnLeaveWithCall != null) {
                                id = R.id.endMeetingLayout;
                                LinearLayout endMeetingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (endMeetingLayout != null) {
                                    id = R.id.endWebinarAttendeesLayout;
                                    LinearLayout endWebinarAttendeesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (endWebinarAttendeesLayout != null) {
                                        id = R.id.endWebinarForSimuliveLayout;
                                        LinearLayout endWebinarForSimuliveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (endWebinarForSimuliveLayout != null) {
                                            // The root casts run only after all nine children are
                                            // found. A root that is not a ScrollView therefore
                                            // surfaces here as a ClassCastException rather than as
                                            // the missing-view error.
                                            ScrollView leaveNormalContainer = (ScrollView) rootView;
                                            return new ZmNormalLeavePanelBinding((ScrollView) rootView, btnEndMeeting, btnEndWebinarAttendees, btnEndWebinarAttendees3Times, btnEndWebinarForSimulive, btnLeaveMeeting, btnLeaveWithCall, endMeetingLayout, endWebinarAttendeesLayout, endWebinarForSimuliveLayout, leaveNormalContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only through a failed lookup. getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
