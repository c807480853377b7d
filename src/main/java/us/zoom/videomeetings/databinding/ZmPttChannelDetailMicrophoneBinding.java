/*
 * Wraps one inflated microphone layout and gives typed references to its five required child
 * views, so callers do not repeat view lookups. Both inflate overloads load the layout and pass
 * its root to bind. bind is the one place that finds the children and builds the object through
 * the private constructor. Callers that already hold an inflated view can call bind directly. The
 * binding keeps no state except the view references, which are fixed when it is constructed.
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

import us.zoom.videomeetings.R;

public final class ZmPttChannelDetailMicrophoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bkg1;
    @NonNull
    public final View bkg2;
    @NonNull
    public final AppCompatImageView micButton;
    @NonNull
    public final FrameLayout micButtonLayout;
    @NonNull
    public final TextView micTxt;

    @NonNull
    public static ZmPttChannelDetailMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root view gets no layout params from a parent. Use the
        // three-argument overload when a parent's params are needed.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmPttChannelDetailMicrophoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This call always passes false for attachment, so the inflater returns the layout root
        // itself and not the parent. The parent, if given, still supplies the root's layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.zm_ptt_channel_detail_microphone, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPttChannelDetailMicrophoneBinding(@NonNull ConstraintLayout rootView, @NonNull View bkg1, @NonNull View bkg2,
            @NonNull AppCompatImageView micButton, @NonNull FrameLayout micButtonLayout, @NonNull TextView micTxt) {
        this.rootView = rootView;
        this.bkg1 = bkg1;
        this.bkg2 = bkg2;
        this.micButton = micButton;
        this.micButtonLayout = micButtonLayout;
        this.micTxt = micTxt;
    }

    @NonNull
    public static ZmPttChannelDetailMicrophoneBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup that failed so the exception can name it. Every path that
        // reaches the throw assigns it first.
        int id;
        // Children are looked up in a fixed order, and the first missing one ends the search. For
        // example, if bkg1 exists but bkg2 does not, id becomes R.id.bkg2 and micButton is never
        // searched for.
        View bkg1 = ViewBindings.findChildViewById(rootView, R.id.bkg1);
        if (bkg1 != null) {
            View bkg2 = ViewBindings.findChildViewById(rootView, R.id.bkg2);
            if (bkg2 != null) {
                id = R.id.micButton;
                AppCompatImageView micButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.micButton);
                if (micButton != null) {
                    id = R.id.micButtonLayout;
                    FrameLayout micButtonLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.micButtonLayout);
                    if (micButtonLayout != null) {
                        id = R.id.micTxt;
                        TextView micTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.micTxt);
                        if (micTxt != null) {
                            return new ZmPttChannelDetailMicrophoneBinding((ConstraintLayout) rootView, bkg1, bkg2,
                                    micButton, micButtonLayout, micTxt);
                        }
                    }
                }
            } else {
                id = R.id.bkg2;
            }
        } else {
            id = R.id.bkg1;
        }

        // This is reached only after a lookup returns null. getResourceName turns the numeric ID
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
