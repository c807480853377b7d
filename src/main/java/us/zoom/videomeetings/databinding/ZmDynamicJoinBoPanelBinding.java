/*
 * Gives typed access to the zm_dynamic_join_bo_panel layout: a Flow helper, joining and leaving
 * images with their prompt texts, a prompt text, a RelativeLayout named loading and a
 * waitingAnimation image, all under a ConstraintLayout root. The inflate overloads create the view
 * and hand it to bind, which resolves the eight children by id in a fixed order into final fields.
 * If any child is absent, binding ends with a NullPointerException naming the first missing id, so
 * no holder exists with only part of its views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDynamicJoinBoPanelBinding implements ViewBinding {
    /**
     * Alias of rootView, since bind assigns the same cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout dynamicJoinBo;
    /**
     * Flow is found by id like any other child, so it must exist as a view in the inflated tree or
     * binding fails.
     */
    @NonNull
    public final Flow flow3;
    @NonNull
    public final ImageView joiningImage;
    @NonNull
    public final ImageView leavingImage;
    @NonNull
    public final RelativeLayout loading;
    @NonNull
    public final ZMCommonTextView prompt;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMCommonTextView txtJoiningPrompt;
    @NonNull
    public final ZMCommonTextView txtLeavingPrompt;
    @NonNull
    public final ImageView waitingAnimation;

    private ZmDynamicJoinBoPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dynamicJoinBo, @NonNull Flow flow3,
            @NonNull ImageView joiningImage, @NonNull ImageView leavingImage,
            @NonNull RelativeLayout loading, @NonNull ZMCommonTextView prompt,
            @NonNull ZMCommonTextView txtJoiningPrompt, @NonNull ZMCommonTextView txtLeavingPrompt,
            @NonNull ImageView waitingAnimation) {
        this.rootView = rootView;
        this.dynamicJoinBo = dynamicJoinBo;
        this.flow3 = flow3;
        this.joiningImage = joiningImage;
        this.leavingImage = leavingImage;
        this.loading = loading;
        this.prompt = prompt;
        this.txtJoiningPrompt = txtJoiningPrompt;
        this.txtLeavingPrompt = txtLeavingPrompt;
        this.waitingAnimation = waitingAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmDynamicJoinBoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no container layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDynamicJoinBoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag, so inflate returns the panel root and not
        // parent. Attaching is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_dynamic_join_bo_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmDynamicJoinBoPanelBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        // The root cast runs first, so a root that is not a ConstraintLayout throws
        // ClassCastException before any id is checked, and id is never read in that case.
        missingId: {
            ConstraintLayout dynamicJoinBo = (ConstraintLayout) rootView;

            id = R.id.flow3;
            Flow flow3 = ViewBindings.findChildViewById(rootView, id);
            if (flow3 == null) {
                break missingId;
            }

            id = R.id.joiningImage;
            ImageView joiningImage = ViewBindings.findChildViewById(rootView, id);
            if (joiningImage == null) {
                break missingId;
            }

            id = R.id.leavingImage;
            ImageView leavingImage = ViewBindings.findChildViewById(rootView, id);
            if (leavingImage == null) {
                break missingId;
            }

            id = R.id.loading;
            // loading is typed as RelativeLayout, so a view with this id of another class makes
            // the implicit cast here throw ClassCastException.
            RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.prompt;
            ZMCommonTextView prompt = ViewBindings.findChildViewById(rootView, id);
            if (prompt == null) {
                break missingId;
            }

            id = R.id.txtJoiningPrompt;
            ZMCommonTextView txtJoiningPrompt = ViewBindings.findChildViewById(rootView, id);
            if (txtJoiningPrompt == null) {
                break missingId;
            }

            id = R.id.txtLeavingPrompt;
            ZMCommonTextView txtLeavingPrompt = ViewBindings.findChildViewById(rootView, id);
            if (txtLeavingPrompt == null) {
                break missingId;
            }

            id = R.id.waitingAnimation;
            ImageView waitingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (waitingAnimation == null) {
                break missingId;
            }

            return new ZmDynamicJoinBoPanelBinding((ConstraintLayout) rootView, dynamicJoinBo,
                    flow3, joiningImage, leavingImage, loading, prompt, txtJoiningPrompt,
                    txtLeavingPrompt, waitingAnimation);
        }
        // Example: flow3 through prompt are found and txtJoiningPrompt is missing, so id was last
        // set to R.id.txtJoiningPrompt. The message names that id, and txtLeavingPrompt and
        // waitingAnimation are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
