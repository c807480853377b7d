/*
 * Binds the zm_mm_thread_titlebar_meeting_multitask layout, whose root is a ConstraintLayout, to
 * typed fields for a close button, a context menu button and three text views. Callers get an
 * instance from inflate, which ends in bind, or from bind on an existing root. bind looks up five
 * child ids in order, throws naming the first one not found, and otherwise builds a binding with
 * no null fields. panelTitleBar and getRoot() are the same view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmMmThreadTitlebarMeetingMultitaskBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageButton btnContextMenu;

    @NonNull
    public final TextView multiTaskLeftTitle;

    /**
     * Filled by casting the root in bind, so it is the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtModeration;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private ZmMmThreadTitlebarMeetingMultitaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageButton btnContextMenu, @NonNull TextView multiTaskLeftTitle,
            @NonNull ConstraintLayout panelTitleBar, @NonNull ZMCommonTextView txtModeration,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContextMenu = btnContextMenu;
        this.multiTaskLeftTitle = multiTaskLeftTitle;
        this.panelTitleBar = panelTitleBar;
        this.txtModeration = txtModeration;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmThreadTitlebarMeetingMultitaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's LayoutParams come from whichever container later
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmThreadTitlebarMeetingMultitaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next line so that bind always gets the layout's own root; a
        // given parent only supplies LayoutParams during inflation.
        View root = inflater.inflate(R.layout.zm_mm_thread_titlebar_meeting_multitask, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMmThreadTitlebarMeetingMultitaskBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // id is assigned before each lookup, so after a break it holds the id of the missing view.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnContextMenu;
            ImageButton btnContextMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnContextMenu == null) {
                break missingId;
            }

            // The resource id is multi_task_left_title while the field is multiTaskLeftTitle, so
            // an error for this view names multi_task_left_title.
            id = R.id.multi_task_left_title;
            TextView multiTaskLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (multiTaskLeftTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view error.
            ConstraintLayout panelTitleBar = (ConstraintLayout) rootView;

            id = R.id.txtModeration;
            ZMCommonTextView txtModeration = ViewBindings.findChildViewById(rootView, id);
            if (txtModeration == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ZmMmThreadTitlebarMeetingMultitaskBinding((ConstraintLayout) rootView, btnClose, btnContextMenu,
                    multiTaskLeftTitle, panelTitleBar, txtModeration, txtTitle);
        }
        // getResourceName yields the full package:type/entry name, for example ending in
        // id/txtTitle if that was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
