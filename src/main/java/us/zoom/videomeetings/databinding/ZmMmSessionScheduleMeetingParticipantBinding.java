/*
 * Wraps the zm_mm_session_schedule_meeting_participant layout in typed fields so callers need no
 * lookups or casts of their own. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and then relies on bind. bind resolves ten child views in a fixed order and
 * constructs the object through the private constructor. The first absent id ends the chain with a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class ZmMmSessionScheduleMeetingParticipantBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final Button btnClose;
    public final ZMSearchBar edtSearchDummy;
    public final ImageButton inviteImg;
    public final FrameLayout leftButton;
    public final FrameLayout listContainer;
    public final RecyclerView membersRecyclerView;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ProgressBar progressbar;
    /**
     * Private, so the root is reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    private final LinearLayout rootView;
    public final ZMDynTextSizeTextView txtTitle;

    public static ZmMmSessionScheduleMeetingParticipantBinding inflate(LayoutInflater layoutInflater) {
        // The root comes back detached and carries no parent-derived layout params; the caller
        // adds it to a container itself.
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSessionScheduleMeetingParticipantBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // inflate gets false for attachToRoot so that it returns the layout's own root, which is
        // what bind needs; attaching is done by hand just after.
        View root = layoutInflater.inflate(R.layout.zm_mm_session_schedule_meeting_participant, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attachment, so when a view is missing, the exception is thrown even
        // though the root may already sit in viewGroup.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSessionScheduleMeetingParticipantBinding(LinearLayout rootView, ImageButton btnBack,
            Button btnClose,
            ZMSearchBar edtSearchDummy, ImageButton inviteImg,
            FrameLayout leftButton, FrameLayout listContainer,
            RecyclerView membersRecyclerView, ZMIOSStyleTitlebarLayout panelTitleBar,
            ProgressBar progressbar,
            ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.edtSearchDummy = edtSearchDummy;
        this.inviteImg = inviteImg;
        this.leftButton = leftButton;
        this.listContainer = listContainer;
        this.membersRecyclerView = membersRecyclerView;
        this.panelTitleBar = panelTitleBar;
        this.progressbar = progressbar;
        this.txtTitle = txtTitle;
    }

    public static ZmMmSessionScheduleMeetingParticipantBinding bind(View view) {
        // Each step stores its id before the lookup. The nesting checks the views in order from
        // btnBack through txtTitle and stops at the first null.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.edtSearchDummy;
                ZMSearchBar edtSearchDummy = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                if (edtSearchDummy != null) {
                    id = R.id.invite_img;
                    ImageButton inviteImg = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (inviteImg != null) {
                        id = R.id.leftButton;
                        FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (leftButton != null) {
                            id = R.id.listContainer;
                            FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (listContainer != null) {
                                id = R.id.members_recycler_view;
                                RecyclerView membersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (membersRecyclerView != null) {
                                    id = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelTitleBar != null) {
                                        id = R.id.progressbar;
                                        ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressbar != null) {
                                            id = R.id.txtTitle;
                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (txtTitle != null) {
                                                // The cast assumes the bound view is a LinearLayout;
                                                // any other root type throws ClassCastException
                                                // here, after all ten lookups have succeeded.
                                                return new ZmMmSessionScheduleMeetingParticipantBinding(
                                                        (LinearLayout) view, btnBack, btnClose, edtSearchDummy,
                                                        inviteImg, leftButton, listContainer, membersRecyclerView,
                                                        panelTitleBar, progressbar, txtTitle);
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
        // For example, if invite_img is absent, btnBack, btnClose and edtSearchDummy are found,
        // and the fourth check fails with id still set to R.id.invite_img. getResourceName then
        // turns that id into a package:id/invite_img name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
