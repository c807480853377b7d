/*
 * Gives typed access to the views of the leave-meeting layout: a ScrollView root, five buttons and
 * two LinearLayout containers. Both inflate overloads expand the layout and hand the new root to
 * bind. bind looks up each required child by id in a fixed order and throws at the first one it
 * cannot find. The private constructor stores every reference in a final field, so a binding keeps
 * pointing at the same views for its whole life, and getRoot returns the tree they belong to.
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

public final class ZmFragmentLeaveMeetingBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
     * ScrollView so callers need no cast.
     */
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final Button btnEndMeeting;

    @androidx.annotation.NonNull
    public final Button btnEndWebinarAttendees;

    @androidx.annotation.NonNull
    public final Button btnEndWebinarAttendees3Times;

    @androidx.annotation.NonNull
    public final Button btnLeaveMeeting;

    @androidx.annotation.NonNull
    public final Button btnLeaveWithCall;

    @androidx.annotation.NonNull
    public final LinearLayout endMeetingLayout;

    @androidx.annotation.NonNull
    public final LinearLayout endWebinarAttendeesLayout;

    @androidx.annotation.NonNull
    public static ZmFragmentLeaveMeetingBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the root is created without layout params
        // from any container.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ZmFragmentLeaveMeetingBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params. The inflater is always told not to
        // attach, so attaching happens only in the addView below and the method still returns the
        // inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_leave_meeting, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the caller must pass a real parent, because addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    private ZmFragmentLeaveMeetingBinding(
            @androidx.annotation.NonNull ScrollView scrollView, @androidx.annotation.NonNull Button button,
            @androidx.annotation.NonNull Button button2, @androidx.annotation.NonNull Button button3,
            @androidx.annotation.NonNull Button button4, @androidx.annotation.NonNull Button button5,
            @androidx.annotation.NonNull LinearLayout linearLayout,
            @androidx.annotation.NonNull LinearLayout linearLayout2) {
        this.rootView = scrollView;
        this.btnEndMeeting = button;
        this.btnEndWebinarAttendees = button2;
        this.btnEndWebinarAttendees3Times = button3;
        this.btnLeaveMeeting = button4;
        this.btnLeaveWithCall = button5;
        this.endMeetingLayout = linearLayout;
        this.endWebinarAttendeesLayout = linearLayout2;
    }

    @androidx.annotation.NonNull
    public static ZmFragmentLeaveMeetingBinding bind(@androidx.annotation.NonNull View view) {
        // id is reassigned before every lookup so that, on failure, it names the missing child.
        // For example, with btnEndMeeting and btnEndWebinarAttendees present but
        // btnEndWebinarAttendees3Times absent, the nesting is left with id equal to
        // R.id.btnEndWebinarAttendees3Times and the remaining four ids are never searched.
        int id = R.id.btnEndMeeting;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnEndWebinarAttendees;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.btnEndWebinarAttendees3Times;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.btnLeaveMeeting;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button4 != null) {
                        id = R.id.btnLeaveWithCall;
                        Button button5 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button5 != null) {
                            id = R.id.endMeetingLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.endWebinarAttendeesLayout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    // Reached only when all seven children were found. The root
                                    // itself is cast to ScrollView, so a layout with another root
                                    // type fails here with ClassCastException.
                                    return new ZmFragmentLeaveMeetingBinding((ScrollView) view, button, button2, button3,
                                            button4, button5, linearLayout, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
