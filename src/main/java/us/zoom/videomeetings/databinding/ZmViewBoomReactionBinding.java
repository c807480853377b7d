/*
 * Binds a reaction layout made of two Lottie animation views, one base and one effect, inside a
 * LinearLayout root. inflate builds the tree and calls bind, which returns a holder only when both
 * animation views are present and otherwise throws naming the missing one.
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

import com.airbnb.lottie.LottieAnimationView;

import us.zoom.videomeetings.R;

public final class ZmViewBoomReactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animBase;

    @NonNull
    public final LottieAnimationView animEffect;

    @NonNull
    public static ZmViewBoomReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmViewBoomReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; any attach happens in the next step, before bind, so a bind
        // failure can leave the root in parent.
        View root = inflater.inflate(R.layout.zm_view_boom_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmViewBoomReactionBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animBase, @NonNull LottieAnimationView animEffect) {
        this.rootView = rootView;
        this.animBase = animBase;
        this.animEffect = animEffect;
    }

    @NonNull
    public static ZmViewBoomReactionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // anim_base is checked first, so if both views are missing the error names anim_base.
            id = R.id.anim_base;
            LottieAnimationView animBase = ViewBindings.findChildViewById(rootView, id);
            if (animBase == null) {
                break missingId;
            }

            id = R.id.anim_effect;
            LottieAnimationView animEffect = ViewBindings.findChildViewById(rootView, id);
            if (animEffect == null) {
                break missingId;
            }

            // Both views are found before the root is cast, so a wrong root type is reported as
            // ClassCastException rather than as a missing id.
            return new ZmViewBoomReactionBinding((LinearLayout) rootView, animBase, animEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
