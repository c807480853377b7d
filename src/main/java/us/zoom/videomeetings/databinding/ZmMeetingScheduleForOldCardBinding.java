/*
 * Binds the views of the zm_meeting_schedule_for_old_card layout to typed final fields, so callers
 * can reach each child without looking it up themselves. Control enters through inflate, which
 * adds the layout to a given parent and passes that parent to bind, or directly through bind with
 * a view that already holds the layout. bind looks up sixteen child IDs in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws an exception naming the
 * first ID that was absent. getRoot then returns the view that bind searched.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * The constructor is private, so only bind creates instances, and a caller holding a binding knows
 * every field refers to a view found under the root.
 */
public final class ZmMeetingScheduleForOldCardBinding implements ViewBinding {
    /**
     * The view that bind searched. When the binding comes from inflate, this is the caller's
     * parent group, not a newly created child.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView btnAction;
    @NonNull
    public final ImageView ivChatWithEveryone;
    @NonNull
    public final LinearLayout panelAvatars;
    @NonNull
    public final LinearLayout panelMembers;
    @NonNull
    public final ImageView recurring;
    @NonNull
    public final RelativeLayout rlChatBtn;
    @NonNull
    public final LinearLayout timerPanel;
    @NonNull
    public final ZMCommonTextView txtDate;
    @NonNull
    public final ConstraintLayout txtDatePanel;
    @NonNull
    public final ZMCommonTextView txtDuration;
    @NonNull
    public final ZMCommonTextView txtJoinedCount;
    @NonNull
    public final ZMCommonTextView txtMeetingTime;
    @NonNull
    public final ZMCommonTextView txtMeetingTitle;
    @NonNull
    public final ZMCommonTextView txtMoreCount;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final ImageView unreadBubble;

    /**
     * Stores the found views as given, with no lookups or checks of its own. Arguments must follow
     * this parameter order, and several neighbours share a type (the LinearLayouts, the run of
     * ZMCommonTextViews). Swapping two of them would still compile but would wire a field to the
     * wrong view.
     */
    private ZmMeetingScheduleForOldCardBinding(@NonNull View rootView, @NonNull TextView btnAction,
            @NonNull ImageView ivChatWithEveryone, @NonNull LinearLayout panelAvatars,
            @NonNull LinearLayout panelMembers, @NonNull ImageView recurring,
            @NonNull RelativeLayout rlChatBtn, @NonNull LinearLayout timerPanel,
            @NonNull ZMCommonTextView txtDate, @NonNull ConstraintLayout txtDatePanel,
            @NonNull ZMCommonTextView txtDuration, @NonNull ZMCommonTextView txtJoinedCount,
            @NonNull ZMCommonTextView txtMeetingTime, @NonNull ZMCommonTextView txtMeetingTitle,
            @NonNull ZMCommonTextView txtMoreCount, @NonNull TextView txtStatus,
            @NonNull ImageView unreadBubble) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivChatWithEveryone = ivChatWithEveryone;
        this.panelAvatars = panelAvatars;
        this.panelMembers = panelMembers;
        this.recurring = recurring;
        this.rlChatBtn = rlChatBtn;
        this.timerPanel = timerPanel;
        this.txtDate = txtDate;
        this.txtDatePanel = txtDatePanel;
        this.txtDuration = txtDuration;
        this.txtJoinedCount = txtJoinedCount;
        this.txtMeetingTime = txtMeetingTime;
        this.txtMeetingTitle = txtMeetingTitle;
        this.txtMoreCount = txtMoreCount;
        this.txtStatus = txtStatus;
        this.unreadBubble = unreadBubble;
    }

    /**
     * Returns the searched view unchanged. For bindings made by inflate, that is the container the
     * caller supplied, not the inflated layout's own top view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the view's descendants and
     * returns null when none has the ID. The nested checks stop at the first null. A view found
     * under the right ID but of another class fails its cast with a ClassCastException, not the
     * missing-view message. Example: if txtDate were absent, the lookups from btnAction through
     * timerPanel succeed, id stays at R.id.txtDate, every later lookup is skipped, and control
     * falls to the throw.
     */
    @NonNull
    public static ZmMeetingScheduleForOldCardBinding bind(@NonNull View view) {
        // Declared up front but filled only on the failure path, after all the nesting has closed.
        String resourceName;
        // id is reassigned just before every lookup, so when the chain breaks it still holds the
        // ID that was not found. The final message depends on this.
        int id = R.id.btnAction;
        TextView btnAction = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnAction != null) {
            id = R.id.ivChatWithEveryone;
            ImageView ivChatWithEveryone = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivChatWithEveryone != null) {
                id = R.id.panelAvatars;
                LinearLayout panelAvatars = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (panelAvatars != null) {
                    id = R.id.panelMembers;
                    LinearLayout panelMembers = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (panelMembers != null) {
                        id = R.id.recurring;
                        ImageView recurring = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (recurring != null) {
                            id = R.id.rlChatBtn;
                            RelativeLayout rlChatBtn = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (rlChatBtn != null) {
                                id = R.id.timerPanel;
                                LinearLayout timerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (timerPanel != null) {
                                    id = R.id.txtDate;
                                    ZMCommonTextView txtDate = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtDate != null) {
                                        id = R.id.txtDatePanel;
                                        ConstraintLayout txtDatePanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (txtDatePanel != null) {
                                            id = R.id.txtDuration;
                                            ZMCommonTextView txtDuration = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (txtDuration != null) {
                                                id = R.id.txtJoinedCount;
                                                ZMCommonTextView txtJoinedCount = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtJoinedCount != null) {
                                                    id = R.id.txtMeetingTime;
                                                    ZMCommonTextView txtMeetingTime = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtMeetingTime != null) {
                                                        id = R.id.txtMeetingTitle;
                                                        ZMCommonTextView txtMeetingTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                        if (txtMeetingTitle != null) {
                                                            id = R.id.txtMoreCount;
                                                            ZMCommonTextView txtMoreCount = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtMoreCount != null) {
                                                                id = R.id.txtStatus;
                                                                TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtStatus != null) {
                                                                    id = R.id.unreadBubble;
                                                                    ImageView unreadBubble = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (unreadBubble != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null, which is what lets every field carry
                                                                        // @NonNull.
                                                                        return new ZmMeetingScheduleForOldCardBinding(view, btnAction, ivChatWithEveryone, panelAvatars, panelMembers, recurring, rlChatBtn, timerPanel, txtDate, txtDatePanel, txtDuration, txtJoinedCount, txtMeetingTime, txtMeetingTitle, txtMoreCount, txtStatus, unreadBubble);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last ID tried into its full resource name for the message. This runs only when
        // some required view was missing.
        resourceName = view.getResources().getResourceName(id);
        // Throws a NullPointerException instead of returning null, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ZmMeetingScheduleForOldCardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        // The parent is checked at run time because the @NonNull annotation alone does not stop a
        // null argument. A null parent throws with the message "parent" before anything is
        // inflated.
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup, which is why bind can
            // then find them by searching viewGroup itself. The view that inflate returns is not
            // used.
            layoutInflater.inflate(R.layout.zm_meeting_schedule_for_old_card, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
