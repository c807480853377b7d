/*
 * Binds the backstage off-air mode layout to typed fields. inflate produces the root view, and
 * bind resolves dynamicOffair, txtTopic and txtTopicPip beneath it, throwing if any one is absent.
 * constraintContent is not a looked-up child but the root view itself, shared with rootView.
 * getRoot returns that same root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBackstageOffairModeViewBinding implements ViewBinding {

    @NonNull
    public final View constraintContent;

    @NonNull
    public final LinearLayout dynamicOffair;

    @NonNull
    private final View rootView;

    @NonNull
    public final View txtTopic;

    @NonNull
    public final View txtTopicPip;

    @NonNull
    public static ZmBackstageOffairModeViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBackstageOffairModeViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so layout params come from viewGroup without adding the view;
        // attachToParent true with a null viewGroup throws at addView.
        View view = layoutInflater.inflate(R.layout.zm_backstage_offair_mode_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBackstageOffairModeViewBinding bind(@NonNull View view) {
        // Each required lookup first stores its ID in id, so a failure reports the first absent
        // child. For example, a layout with dynamicOffair and txtTopic but no txtTopicPip fails
        // naming txtTopicPip.
        int id = R.id.dynamicOffair;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.txtTopic;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.txtTopicPip;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    // The root appears twice in the arguments: once as rootView and once as
                    // constraintContent.
                    return new ZmBackstageOffairModeViewBinding(view, view, linearLayout, findChildViewById, findChildViewById2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBackstageOffairModeViewBinding(@NonNull View view, @NonNull View view2, @NonNull LinearLayout linearLayout, @NonNull View view3, @NonNull View view4) {
        this.rootView = view;
        this.constraintContent = view2;
        this.dynamicOffair = linearLayout;
        this.txtTopic = view3;
        this.txtTopicPip = view4;
    }
}
