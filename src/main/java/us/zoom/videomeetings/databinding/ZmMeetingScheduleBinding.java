/*
 * Binds the meeting-schedule layout. Its views are added directly to a caller-supplied parent
 * rather than under a root of their own, so that parent becomes the binding's root. inflate adds
 * the views to the parent and then binds the parent. The parent's subtree must contain 14 views:
 * three TextViews, six ZMCommonTextViews, three LinearLayouts, a ConstraintLayout and an
 * ImageView. Lookups stop at the first missing ID, which is reported through an exception;
 * otherwise the holder is built.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

// ViewBinding for zm_meeting_schedule.xml layout, inflated straight into its parent.
public final class ZmMeetingScheduleBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind (the parent, when created
     * through inflate). getRoot therefore returns the caller's container, not a view created by
     * this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * btnAction is declared as TextView, so any TextView subclass under its ID, a Button included,
     * satisfies the lookup's cast.
     */
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final LinearLayout panelAvatars;

    @NonNull
    public final LinearLayout panelMembers;

    @NonNull
    public final ImageView recurring;

    @NonNull
    public final LinearLayout timerPanel;

    @NonNull
    public final ZMCommonTextView txtDate;

    /**
     * txtDatePanel is a ConstraintLayout from androidx, so the element under this ID must be that
     * class or a subclass.
     */
    @NonNull
    public final ConstraintLayout txtDatePanel;

    @NonNull
    public final ZMCommonTextView txtDuration;

    @NonNull
    public final ZMCommonTextView txtJoinedCount;

    @NonNull
    public final TextView txtMeetingStatus;

    @NonNull
    public final ZMCommonTextView txtMeetingTime;

    @NonNull
    public final ZMCommonTextView txtMeetingTitle;

    @NonNull
    public final ZMCommonTextView txtMoreCount;

    @NonNull
    public final TextView txtStatus;

    private ZmMeetingScheduleBinding(@NonNull View rootView, @NonNull TextView btnAction,
            @NonNull LinearLayout panelAvatars, @NonNull LinearLayout panelMembers,
            @NonNull ImageView recurring, @NonNull LinearLayout timerPanel,
            @NonNull ZMCommonTextView txtDate, @NonNull ConstraintLayout txtDatePanel,
            @NonNull ZMCommonTextView txtDuration, @NonNull ZMCommonTextView txtJoinedCount,
            @NonNull TextView txtMeetingStatus, @NonNull ZMCommonTextView txtMeetingTime,
            @NonNull ZMCommonTextView txtMeetingTitle, @NonNull ZMCommonTextView txtMoreCount,
            @NonNull TextView txtStatus) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.panelAvatars = panelAvatars;
        this.panelMembers = panelMembers;
        this.recurring = recurring;
        this.timerPanel = timerPanel;
        this.txtDate = txtDate;
        this.txtDatePanel = txtDatePanel;
        this.txtDuration = txtDuration;
        this.txtJoinedCount = txtJoinedCount;
        this.txtMeetingStatus = txtMeetingStatus;
        this.txtMeetingTime = txtMeetingTime;
        this.txtMeetingTitle = txtMeetingTitle;
        this.txtMoreCount = txtMoreCount;
        this.txtStatus = txtStatus;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * Only this two-argument form exists: the layout needs a parent to inflate into, so there is
     * no parentless overload and no attach flag.
     */
    public static ZmMeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check makes a null parent fail with a NullPointerException whose message
        // is "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument LayoutInflater.inflate attaches the new views to
        // parent and returns parent. The return value is ignored because parent is bound directly.
        inflater.inflate(R.layout.zm_meeting_schedule, parent);
        // Lookups cover the parent's whole subtree. If IDs are duplicated, for example after
        // inflating twice into one parent, the earlier-added views come first in child order and
        // are the ones bound.
        return bind(parent);
    }

    /**
     * rootView is never cast, so any View is accepted. findChildViewById returns null for a view
     * that is not a ViewGroup, so such a root fails at the first lookup, btnAction.
     */
    public static ZmMeetingScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below, so the constructor runs
        // only when all 14 views are present.
        missingId: {
            id = R.id.btnAction;
            // The generic lookup casts on assignment: a view under this ID that is not a TextView
            // throws ClassCastException instead of the missing-ID exception.
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.panelAvatars;
            LinearLayout panelAvatars = ViewBindings.findChildViewById(rootView, id);
            if (panelAvatars == null) {
                break missingId;
            }

            id = R.id.panelMembers;
            LinearLayout panelMembers = ViewBindings.findChildViewById(rootView, id);
            if (panelMembers == null) {
                break missingId;
            }

            id = R.id.recurring;
            ImageView recurring = ViewBindings.findChildViewById(rootView, id);
            if (recurring == null) {
                break missingId;
            }

            // timerPanel is the fifth and last of the four consecutive layout and image lookups
            // that begin with panelAvatars; each one searches the full subtree from rootView.
            id = R.id.timerPanel;
            LinearLayout timerPanel = ViewBindings.findChildViewById(rootView, id);
            if (timerPanel == null) {
                break missingId;
            }

            id = R.id.txtDate;
            ZMCommonTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDatePanel;
            ConstraintLayout txtDatePanel = ViewBindings.findChildViewById(rootView, id);
            if (txtDatePanel == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            ZMCommonTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtJoinedCount;
            ZMCommonTextView txtJoinedCount = ViewBindings.findChildViewById(rootView, id);
            if (txtJoinedCount == null) {
                break missingId;
            }

            id = R.id.txtMeetingStatus;
            TextView txtMeetingStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingStatus == null) {
                break missingId;
            }

            id = R.id.txtMeetingTime;
            ZMCommonTextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTime == null) {
                break missingId;
            }

            id = R.id.txtMeetingTitle;
            ZMCommonTextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTitle == null) {
                break missingId;
            }

            id = R.id.txtMoreCount;
            ZMCommonTextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
            if (txtMoreCount == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // Unlike the other bindings, rootView is passed on uncast as a View, because the root
            // is the caller's parent and its class is not fixed by this layout.
            return new ZmMeetingScheduleBinding(rootView, btnAction, panelAvatars, panelMembers, recurring,
                    timerPanel, txtDate, txtDatePanel, txtDuration, txtJoinedCount, txtMeetingStatus, txtMeetingTime,
                    txtMeetingTitle, txtMoreCount, txtStatus);
        }
        // For example, if txtMoreCount is absent, it is the 13th lookup: twelve views have been
        // found, txtStatus is never searched for, and the message ends with txtMoreCount's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
