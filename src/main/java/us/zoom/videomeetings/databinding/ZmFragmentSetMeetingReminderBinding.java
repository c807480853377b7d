/*
 * Binds the meeting-reminder settings layout, holding a permission-check panel, a reminder list
 * and a top bar. Both inflate methods end in bind, which resolves each child by id and only then
 * calls the private constructor. Because that constructor has no other caller, no holder is built
 * with a missing view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmFragmentSetMeetingReminderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout panelPermissionCheck;

    @NonNull
    public final ZMRecyclerView reminderRecycler;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmFragmentSetMeetingReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentSetMeetingReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The parent only supplies layout params, and addView
        // attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_fragment_set_meeting_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores the views in argument order. Only bind calls this constructor, after every argument
     * has passed a null check.
     */
    private ZmFragmentSetMeetingReminderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelPermissionCheck, @NonNull ZMRecyclerView reminderRecycler, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.panelPermissionCheck = panelPermissionCheck;
        this.reminderRecycler = reminderRecycler;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmFragmentSetMeetingReminderBinding bind(@NonNull View rootView) {
        // Each lookup updates id before searching, so the exception after a failed check names the
        // view just searched. With panelPermissionCheck absent, the message ends in
        // id/panelPermissionCheck and the remaining two views are never looked up.
        int id = R.id.panelPermissionCheck;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.reminderRecycler;
            ZMRecyclerView reminderRecycler = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (reminderRecycler != null) {
                id = R.id.topBar;
                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    return new ZmFragmentSetMeetingReminderBinding((LinearLayout) rootView, linearLayout, reminderRecycler, topBar);
                }
            }
        }
        // Reached only when a lookup returned null. The message joins a fixed prefix with the
        // resource name of the id that was last assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
