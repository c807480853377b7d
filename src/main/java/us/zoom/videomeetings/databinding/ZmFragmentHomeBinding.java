/*
 * Binds the tablet home fragment layout to typed fields: three Guidelines, a meeting toolbar, an
 * upcoming-meetings view and the ConstraintLayout root. inflate builds R.layout.zm_fragment_home
 * and passes it to bind. bind casts the root first, then looks up each child in order, throwing a
 * NullPointerException that names the first missing id. The instance then gives direct references
 * into that tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.fragment.tablet.home.ZmHomeUpcomingMeetingView;
import com.belrozo.videobox.view.meetinglist.ZmTabletMeetingToolbar;

import us.zoom.videomeetings.R;

public final class ZmFragmentHomeBinding implements ViewBinding {
    /**
     * The same object as rootView; bind assigns it from the root without a lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Guidelines are invisible ConstraintLayout helpers that other views are positioned against;
     * they are bound here so code can read or move them.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guidlineMiddle;
    @NonNull
    public final ZmTabletMeetingToolbar meetingTools;
    /**
     * A custom view class cast directly in bind, so the layout must declare this type or a
     * subclass under the id.
     */
    @NonNull
    public final ZmHomeUpcomingMeetingView upCommingMeetings;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * No parent is given, so the root is not attached and gets no parent layout params.
     */
    @NonNull
    public static ZmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, as addView is called on it
     * directly.
     */
    @NonNull
    public static ZmFragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is what bind receives.
        View root = layoutInflater.inflate(R.layout.zm_fragment_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentHomeBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is updated before every lookup so the throw names the missing view; for example, if
        // both guideline1 and guideline2 are found but guidlineMiddle is not, the message reports
        // guidlineMiddle.
        int id = R.id.guideline1;
        Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline1 != null) {
            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 != null) {
                id = R.id.guidlineMiddle;
                Guideline guidlineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guidlineMiddle != null) {
                    id = R.id.meetingTools;
                    ZmTabletMeetingToolbar meetingTools = (ZmTabletMeetingToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (meetingTools != null) {
                        id = R.id.upCommingMeetings;
                        ZmHomeUpcomingMeetingView upCommingMeetings = (ZmHomeUpcomingMeetingView) ViewBindings.findChildViewById(rootView, id);
                        if (upCommingMeetings != null) {
                            // Runs only when all five children are found; the root is passed both
                            // as rootView and as constraintLayout.
                            return new ZmFragmentHomeBinding((ConstraintLayout) rootView, constraintLayout, guideline1, guideline2, guidlineMiddle, meetingTools, upCommingMeetings);
                        }
                    }
                }
            }
        }
        // getResourceName converts the failed id into a readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so only bind creates instances; each argument is stored as given.
     */
    private ZmFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guidlineMiddle, @NonNull ZmTabletMeetingToolbar meetingTools, @NonNull ZmHomeUpcomingMeetingView upCommingMeetings) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guidlineMiddle = guidlineMiddle;
        this.meetingTools = meetingTools;
        this.upCommingMeetings = upCommingMeetings;
    }

    /**
     * Returns the root passed to bind, which is also the constraintLayout field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
