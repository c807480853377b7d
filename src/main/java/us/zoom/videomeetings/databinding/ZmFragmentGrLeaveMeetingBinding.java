/*
 * Binds the leave-meeting layout's two buttons and its ScrollView root to typed fields. inflate
 * builds R.layout.zm_fragment_gr_leave_meeting and passes it to bind, which looks up both buttons
 * before building the instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentGrLeaveMeetingBinding implements ViewBinding {
    @NonNull
    public final Button btnBackStage;
    @NonNull
    public final Button btnGRLeaveMeeting;
    /**
     * Refers to the same object as rootView, because bind takes it from the root itself instead of
     * looking it up.
     */
    @NonNull
    public final ScrollView leaveGrContainer;
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public static ZmFragmentGrLeaveMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentGrLeaveMeetingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_gr_leave_meeting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentGrLeaveMeetingBinding bind(@NonNull View rootView) {
        int id = R.id.btnBackStage;
        Button btnBackStage = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBackStage != null) {
            id = R.id.btnGRLeaveMeeting;
            Button btnGRLeaveMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnGRLeaveMeeting != null) {
                // No lookup or null check is needed because this view is the root; a root that is
                // not a ScrollView throws ClassCastException here.
                ScrollView leaveGrContainer = (ScrollView) rootView;
                return new ZmFragmentGrLeaveMeetingBinding((ScrollView) rootView, btnBackStage, btnGRLeaveMeeting, leaveGrContainer);
            }
        }
        // Only the two button lookups can reach this throw; id holds whichever of the two was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Receives the root twice, once as rootView and once as leaveGrContainer, and stores both.
     */
    private ZmFragmentGrLeaveMeetingBinding(@NonNull ScrollView rootView, @NonNull Button btnBackStage, @NonNull Button btnGRLeaveMeeting, @NonNull ScrollView leaveGrContainer) {
        this.rootView = rootView;
        this.btnBackStage = btnBackStage;
        this.btnGRLeaveMeeting = btnGRLeaveMeeting;
        this.leaveGrContainer = leaveGrContainer;
    }

    /**
     * Returns the ScrollView root, the same object held in leaveGrContainer.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
