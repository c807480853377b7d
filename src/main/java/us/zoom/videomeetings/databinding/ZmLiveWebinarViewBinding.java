/*
 * Binds the zm_live_webinar_view layout, a ConstraintLayout root with two image views and four
 * text views. inflate creates the tree and calls bind, which checks the six children in a fixed
 * order and passes the root twice to the private constructor, once as rootView and once as
 * liveWebinarView. getRoot and liveWebinarView therefore return the same ConstraintLayout object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLiveWebinarViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout liveWebinarView;

    @NonNull
    public final ImageView webinarAudio;

    @NonNull
    public final ImageView webinarCC;

    @NonNull
    public final ZMCommonTextView webinarInProgress;

    @NonNull
    public final ZMCommonTextView webinarOffAir;

    @NonNull
    public final ZMCommonTextView webinarTimeAndHost;

    @NonNull
    public final ZMCommonTextView webinarTopic;

    @NonNull
    public static ZmLiveWebinarViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation: no parent, no attach.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmLiveWebinarViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root, which bind casts to
        // ConstraintLayout straight away.
        View view = layoutInflater.inflate(R.layout.zm_live_webinar_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Fields are assigned once here, and since the constructor is private, bind is the only path
     * that creates a binding.
     */
    private ZmLiveWebinarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout liveWebinarView, @NonNull ImageView webinarAudio, @NonNull ImageView webinarCC, @NonNull ZMCommonTextView webinarInProgress, @NonNull ZMCommonTextView webinarOffAir, @NonNull ZMCommonTextView webinarTimeAndHost, @NonNull ZMCommonTextView webinarTopic) {
        this.rootView = rootView;
        this.liveWebinarView = liveWebinarView;
        this.webinarAudio = webinarAudio;
        this.webinarCC = webinarCC;
        this.webinarInProgress = webinarInProgress;
        this.webinarOffAir = webinarOffAir;
        this.webinarTimeAndHost = webinarTimeAndHost;
        this.webinarTopic = webinarTopic;
    }

    @NonNull
    public static ZmLiveWebinarViewBinding bind(@NonNull View view) {
        String resourceName;
        // The root view doubles as the liveWebinarView child.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // The root cast above runs before any child lookup, so a root of the wrong type throws
        // ClassCastException even when every child exists, and liveWebinarView is never searched
        // by ID. The lookups then go webinarAudio, webinarCC, webinarInProgress, webinarOffAir,
        // webinarTimeAndHost, webinarTopic, with id tracking the current one.
        int id = R.id.webinarAudio;
        ImageView webinarAudio = (ImageView)ViewBindings.findChildViewById(view, id);
        if (webinarAudio != null) {
            id = R.id.webinarCC;
            ImageView webinarCC = (ImageView)ViewBindings.findChildViewById(view, id);
            if (webinarCC != null) {
                id = R.id.webinarInProgress;
                ZMCommonTextView webinarInProgress = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (webinarInProgress != null) {
                    id = R.id.webinarOffAir;
                    ZMCommonTextView webinarOffAir = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (webinarOffAir != null) {
                        id = R.id.webinarTimeAndHost;
                        ZMCommonTextView webinarTimeAndHost = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                        if (webinarTimeAndHost != null) {
                            id = R.id.webinarTopic;
                            ZMCommonTextView webinarTopic = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                            if (webinarTopic != null) {
                                // The same object fills rootView and liveWebinarView, so changes
                                // made through either field apply to one view.
                                return new ZmLiveWebinarViewBinding(constraintLayout, constraintLayout, webinarAudio, webinarCC, webinarInProgress, webinarOffAir, webinarTimeAndHost, webinarTopic);
                            }

                        }

                    }

                }

            }

        }

        resourceName = view.getResources().getResourceName(id);
        // Reached when any of the six lookups returns null; id still holds that lookup's ID, so if
        // webinarOffAir alone is missing, the message ends in webinarOffAir's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
