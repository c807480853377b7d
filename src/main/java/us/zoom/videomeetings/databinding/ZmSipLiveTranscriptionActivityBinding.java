/*
 * Wraps the zm_sip_live_transcription_activity layout, whose root FrameLayout doubles as the
 * container for fragments. The inflate overloads inflate that layout and pass it to bind, which
 * checks for null and casts the root; no child lookups are done.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSipLiveTranscriptionActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerView;

    private ZmSipLiveTranscriptionActivityBinding(@NonNull FrameLayout rootView,
                                                  @NonNull FrameLayout fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmSipLiveTranscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSipLiveTranscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_live_transcription_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, this one needs no child lookup: the root must be a FrameLayout,
     * or the cast throws a ClassCastException.
     */
    @NonNull
    public static ZmSipLiveTranscriptionActivityBinding bind(@NonNull View rootView) {
        // An explicit check so that a null root fails here with the message rootView, not at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout root2 = (FrameLayout)rootView;
        // The same object is passed for both parameters, so fragmentContainerView and getRoot
        // refer to one view.
        return new ZmSipLiveTranscriptionActivityBinding(root2, root2);
    }
}
