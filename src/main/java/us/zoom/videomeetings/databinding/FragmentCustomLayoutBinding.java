/*
 * Inflates or binds a FrameLayout-rooted layout and exposes the root as immersiveFragmentRoot
 * together with two immersive child views. The inflate overloads hand the new tree to bind. bind
 * takes the root directly, then looks up the share cover view and the immersive view in order. It
 * returns a binding only when both are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.immersive.share.ZmImmersiveShareCoverView;
import com.belrozo.videobox.confapp.meeting.immersive.view.ZmImmersiveView;

import us.zoom.videomeetings.R;

public final class FragmentCustomLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout immersiveFragmentRoot;
    @NonNull
    public final ZmImmersiveShareCoverView immersiveShareCoverView;
    @NonNull
    public final ZmImmersiveView immersiveView;

    @NonNull
    public static FragmentCustomLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the FrameLayout root is returned for bind to cast. A true
        // attachToParent adds it manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private FragmentCustomLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout immersiveFragmentRoot, @NonNull ZmImmersiveShareCoverView immersiveShareCoverView, @NonNull ZmImmersiveView immersiveView) {
        this.rootView = rootView;
        this.immersiveFragmentRoot = immersiveFragmentRoot;
        this.immersiveShareCoverView = immersiveShareCoverView;
        this.immersiveView = immersiveView;
    }

    @NonNull
    public static FragmentCustomLayoutBinding bind(@NonNull View rootView) {
        // No lookup is made for the root entry: the cast happens before any child is searched. A
        // root that is not a FrameLayout therefore fails with a ClassCastException, not the
        // missing-view error.
        FrameLayout immersiveFragmentRoot = (FrameLayout) rootView;
        int id = R.id.immersiveShareCoverView;
        ZmImmersiveShareCoverView immersiveShareCoverView = ViewBindings.findChildViewById(rootView, id);
        if (immersiveShareCoverView != null) {
            id = R.id.immersiveView;
            ZmImmersiveView immersiveView = ViewBindings.findChildViewById(rootView, id);
            if (immersiveView != null) {
                // The same FrameLayout is passed as both rootView and immersiveFragmentRoot, so
                // getRoot and that field return one object.
                return new FragmentCustomLayoutBinding(immersiveFragmentRoot, immersiveFragmentRoot, immersiveShareCoverView, immersiveView);
            }
        }
        // id holds either R.id.immersiveShareCoverView or R.id.immersiveView, whichever lookup
        // failed first. If the cover view is missing, immersiveView is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
