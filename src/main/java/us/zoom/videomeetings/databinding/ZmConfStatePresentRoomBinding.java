/*
 * Binds the present-room layout: it exposes the root, a close image, a stop-share container, a
 * sharing view, a waiting view, a progress bar and two text views as final fields. inflate always
 * routes through bind, and bind checks each required child in a fixed order before building the
 * instance. A missing child makes bind throw instead of returning a partly filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmConfStatePresentRoomBinding implements ViewBinding {
    public final ImageView btnClose;
    public final LinearLayout btnStopShare;
    public final ConstraintLayout confStatePresentRoom;
    public final ConstraintLayout frSharingView;
    public final ProgressBar progressBar2;
    public final TextView textView3;
    public final TextView textView6;
    public final ConstraintLayout waitingView;
    private final ConstraintLayout rootView;

    /**
     * Inflates without a parent container, so the returned root is detached and has no
     * parent-derived layout params.
     */
    public static ZmConfStatePresentRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmConfStatePresentRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than viewGroup.
        // Attachment, when requested, happens below so that bind always receives the inflated
        // root.
        View root = layoutInflater.inflate(R.layout.zm_conf_state_present_room, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same view as confStatePresentRoom.
        return this.rootView;
    }

    /**
     * Private: only bind creates instances, and it passes the root view twice, as rootView and as
     * confStatePresentRoom.
     */
    private ZmConfStatePresentRoomBinding(ConstraintLayout rootView, ImageView btnClose, LinearLayout btnStopShare, ConstraintLayout confStatePresentRoom, ConstraintLayout frSharingView, ProgressBar progressBar2, TextView textView3, TextView textView6, ConstraintLayout waitingView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnStopShare = btnStopShare;
        this.confStatePresentRoom = confStatePresentRoom;
        this.frSharingView = frSharingView;
        this.progressBar2 = progressBar2;
        this.textView3 = textView3;
        this.textView6 = textView6;
        this.waitingView = waitingView;
    }

    /**
     * Each lookup overwrites id first, so the exception below can name exactly the view that was
     * missing. The checks run in the order btnClose, btnStopShare, then the remaining children
     * alphabetically.
     */
    public static ZmConfStatePresentRoomBinding bind(View view) {
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btnStopShare;
            LinearLayout btnStopShare = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnStopShare != null) {
                // The root is cast, not looked up, because it is the confStatePresentRoom view
                // itself. This cast runs only after both button lookups succeed, so a missing
                // button is reported before a wrong root type.
                ConstraintLayout confStatePresentRoom = (ConstraintLayout) view;
                id = R.id.frSharingView;
                ConstraintLayout frSharingView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (frSharingView != null) {
                    id = R.id.progressBar2;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar2 != null) {
                        id = R.id.textView3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.textView6;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView6 != null) {
                                id = R.id.waitingView;
                                ConstraintLayout waitingView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (waitingView != null) {
                                    // Every argument has passed a null check by this point. The
                                    // root appears twice because the binding stores it both
                                    // privately and publicly.
                                    return new ZmConfStatePresentRoomBinding(confStatePresentRoom, btnClose, btnStopShare, confStatePresentRoom, frSharingView, progressBar2, textView3, textView6, waitingView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textView6 is absent, id still equals R.id.textView6, and its full
        // resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
