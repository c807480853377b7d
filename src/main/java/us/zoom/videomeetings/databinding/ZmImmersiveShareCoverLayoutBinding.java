/*
 * Binds the cover shown over immersive shared content, a layout inflated straight into a
 * caller-given parent that then serves as its root. It exposes a ConstraintLayout Group, two text
 * views and a progress bar, all required. inflate adds the content to the parent and calls bind on
 * it; bind finds the four children by ID in a fixed order and throws at the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmImmersiveShareCoverLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * A ConstraintLayout Group is not drawn itself; changing its visibility applies to the views
     * it references, so this one field can show or hide several views together.
     */
    @NonNull
    public final Group panelWaitingShare;
    @NonNull
    public final ZMCommonTextView txtMsgWaitingShare;
    @NonNull
    public final ZMCommonTextView txtSharingTitle;
    @NonNull
    public final ProgressBar waitingShareProgressBar;

    private ZmImmersiveShareCoverLayoutBinding(@NonNull View view, @NonNull Group group, @NonNull ZMCommonTextView zMCommonTextView, @NonNull ZMCommonTextView zMCommonTextView2, @NonNull ProgressBar progressBar) {
        this.rootView = view;
        this.panelWaitingShare = group;
        this.txtMsgWaitingShare = zMCommonTextView;
        this.txtSharingTitle = zMCommonTextView2;
        this.waitingShareProgressBar = progressBar;
    }

    @NonNull
    public static ZmImmersiveShareCoverLayoutBinding bind(@NonNull View view) {
        // Order is panelWaitingShare, txtMsgWaitingShare, txtSharingTitle,
        // waitingShareProgressBar; e.g. if the first two are found and txtSharingTitle is not, id
        // holds txtSharingTitle and the progress bar is never looked up.
        int id = R.id.panelWaitingShare;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = R.id.txtMsgWaitingShare;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                id = R.id.txtSharingTitle;
                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (zMCommonTextView2 != null) {
                    id = R.id.waitingShareProgressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        // The two text views are easy to swap: the first ZMCommonTextView is
                        // txtMsgWaitingShare, the second txtSharingTitle, matching the
                        // constructor's parameter order.
                        return new ZmImmersiveShareCoverLayoutBinding(view, group, zMCommonTextView, zMCommonTextView2, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmImmersiveShareCoverLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", since there is nowhere to put the
        // content.
        if (viewGroup != null) {
            // The content is attached to viewGroup, so bind is run on viewGroup to find the
            // children.
            layoutInflater.inflate(R.layout.zm_immersive_share_cover_layout, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
