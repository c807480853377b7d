/*
 * Binds the zm_mm_thread_titlebar_meeting layout, whose root is a ZMIOSStyleTitlebarLayout, to
 * typed fields for its title bar buttons and text views. Callers either inflate the layout, which
 * ends in bind, or pass an existing root to bind. bind looks up ten child ids in a fixed order and
 * builds the binding only when every one is found; otherwise it throws and nothing is constructed.
 * The root is exposed twice, through getRoot() and the panelTitleBar field, and both refer to the
 * same view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmThreadTitlebarMeetingBinding implements ViewBinding {

    /**
     * Same object as panelTitleBar; it is kept as its own custom title bar type rather than a
     * plain ViewGroup, so getRoot() returns that type.
     */
    @NonNull
    private final ZMIOSStyleTitlebarLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageButton btnChatJumpToTeamChat;

    @NonNull
    public final ImageButton btnChatMute;

    @NonNull
    public final ImageButton btnGroupInfo;

    @NonNull
    public final ImageButton btnModifySubgroup;

    @NonNull
    public final ZMCheckedTextView btnShowSubgroup;

    /**
     * Filled by casting the root in bind, not by an id lookup.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final LinearLayout panelTitleRight;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final ZMCommonTextView txtModeration;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so the only way to get an instance is through bind after all lookups have
     * succeeded.
     */
    private ZmMmThreadTitlebarMeetingBinding(@NonNull ZMIOSStyleTitlebarLayout rootView, @NonNull Button btnBack,
            @NonNull ImageButton btnChatJumpToTeamChat, @NonNull ImageButton btnChatMute,
            @NonNull ImageButton btnGroupInfo, @NonNull ImageButton btnModifySubgroup,
            @NonNull ZMCheckedTextView btnShowSubgroup, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull LinearLayout panelTitleRight, @NonNull ConstraintLayout title,
            @NonNull ZMCommonTextView txtModeration, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChatJumpToTeamChat = btnChatJumpToTeamChat;
        this.btnChatMute = btnChatMute;
        this.btnGroupInfo = btnGroupInfo;
        this.btnModifySubgroup = btnModifySubgroup;
        this.btnShowSubgroup = btnShowSubgroup;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleRight = panelTitleRight;
        this.title = title;
        this.txtModeration = txtModeration;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmThreadTitlebarMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout_ attributes produce no LayoutParams
        // until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmThreadTitlebarMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind receives the layout's root and not the parent; with a
        // non-null parent, the parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.zm_mm_thread_titlebar_meeting, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMmThreadTitlebarMeetingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id on the
        // first view that was not found.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnChatJumpToTeamChat;
            ImageButton btnChatJumpToTeamChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChatJumpToTeamChat == null) {
                break missingId;
            }

            id = R.id.btnChatMute;
            ImageButton btnChatMute = ViewBindings.findChildViewById(rootView, id);
            if (btnChatMute == null) {
                break missingId;
            }

            id = R.id.btnGroupInfo;
            ImageButton btnGroupInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnGroupInfo == null) {
                break missingId;
            }

            id = R.id.btnModifySubgroup;
            ImageButton btnModifySubgroup = ViewBindings.findChildViewById(rootView, id);
            if (btnModifySubgroup == null) {
                break missingId;
            }

            id = R.id.btnShowSubgroup;
            ZMCheckedTextView btnShowSubgroup = ViewBindings.findChildViewById(rootView, id);
            if (btnShowSubgroup == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, after the six lookups above
            // have passed, instead of the missing-view error.
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) rootView;

            id = R.id.panelTitleRight;
            LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleRight == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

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

            // Reached only after all ten lookups returned a view.
            return new ZmMmThreadTitlebarMeetingBinding((ZMIOSStyleTitlebarLayout) rootView, btnBack,
                    btnChatJumpToTeamChat, btnChatMute, btnGroupInfo, btnModifySubgroup, btnShowSubgroup, panelTitleBar,
                    panelTitleRight, title, txtModeration, txtTitle);
        }
        // The resource name, for example ending in id/btnChatMute when that lookup was the one to
        // fail, makes the error message readable where the raw integer would not be.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
