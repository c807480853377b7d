/*
 * Wraps activity_sip_record_videomail: an end-call image, a SipInRecordVideomailPanelView, a top
 * FrameLayout and a title TextView under a ConstraintLayout root, which is also exposed as
 * contentView. inflate creates the views and passes the root to bind. bind looks up the four
 * children in turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.videomail.SipInRecordVideomailPanelView;

import us.zoom.videomeetings.R;

public final class ActivitySipRecordVideomailBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView btnEndCall;
    /**
     * Refers to the root itself, the same object as rootView, not to a child found by id.
     */
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final SipInRecordVideomailPanelView panelInCall;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ActivitySipRecordVideomailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySipRecordVideomailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The false argument makes the inflater return the layout root instead of viewGroup;
        // attaching happens by hand and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_sip_record_videomail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivitySipRecordVideomailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnEndCall, @NonNull ConstraintLayout contentView, @NonNull SipInRecordVideomailPanelView panelInCall, @NonNull FrameLayout topContainer, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnEndCall = btnEndCall;
        this.contentView = contentView;
        this.panelInCall = panelInCall;
        this.topContainer = topContainer;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ActivitySipRecordVideomailBinding bind(@NonNull View rootView) {
        int id = R.id.btnEndCall;
        AppCompatImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
        if (btnEndCall != null) {
            // The root is taken as contentView without a lookup, so id is not changed here; a
            // non-ConstraintLayout root throws ClassCastException.
            ConstraintLayout contentView = (ConstraintLayout) rootView;
            id = R.id.panelInCall;
            SipInRecordVideomailPanelView panelInCall = ViewBindings.findChildViewById(rootView, id);
            if (panelInCall != null) {
                id = R.id.topContainer;
                FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
                if (topContainer != null) {
                    id = R.id.txtTitle;
                    TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                    if (txtTitle != null) {
                        // Reached only when all four lookups returned a view; the root is passed
                        // as both rootView and contentView.
                        return new ActivitySipRecordVideomailBinding((ConstraintLayout) rootView, btnEndCall, contentView, panelInCall, topContainer, txtTitle);
                    }
                }
            }
        }
        // Reached from whichever lookup failed first; the message carries that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
