/*
 * Binds a status-change overlay layout whose FrameLayout root is also transformView. It exposes
 * images for joining, leaving, going backstage and waiting, a LinearLayout and three text views.
 * bind looks up eight children by ID and reuses the root for transformView, so rootView and
 * transformView always refer to the same object. It returns a holder or throws, naming the first
 * missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewboStatusChangeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView goBackstageImgView;

    @NonNull
    public final ImageView joiningImage;

    @NonNull
    public final ImageView leavingImage;

    /**
     * Looked up by R.id.ll_center; the snake_case ID maps to this camelCase field name.
     */
    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final ZMCommonTextView transformTextTips;

    /**
     * Same object as rootView; bind assigns the cast root here instead of searching for a child.
     */
    @NonNull
    public final FrameLayout transformView;

    @NonNull
    public final ZMCommonTextView txtJoiningPrompt;

    @NonNull
    public final ZMCommonTextView txtLeavingPrompt;

    @NonNull
    public final ImageView waitingAnimation;

    /**
     * Detached inflation: no parent is given and the root is not added anywhere.
     */
    @NonNull
    public static ZmNewboStatusChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static ZmNewboStatusChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_newbo_status_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows any attachment, so a missing child throws with the root already inside
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ZmNewboStatusChangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView goBackstageImgView,
            @NonNull ImageView joiningImage, @NonNull ImageView leavingImage, @NonNull LinearLayout llCenter,
            @NonNull ZMCommonTextView transformTextTips, @NonNull FrameLayout transformView,
            @NonNull ZMCommonTextView txtJoiningPrompt, @NonNull ZMCommonTextView txtLeavingPrompt,
            @NonNull ImageView waitingAnimation) {
        this.rootView = rootView;
        this.goBackstageImgView = goBackstageImgView;
        this.joiningImage = joiningImage;
        this.leavingImage = leavingImage;
        this.llCenter = llCenter;
        this.transformTextTips = transformTextTips;
        this.transformView = transformView;
        this.txtJoiningPrompt = txtJoiningPrompt;
        this.txtLeavingPrompt = txtLeavingPrompt;
        this.waitingAnimation = waitingAnimation;
    }

    @NonNull
    public static ZmNewboStatusChangeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookup order is goBackstageImgView, joiningImage, leavingImage, ll_center,
        // transformTextTips, then the root step, then txtJoiningPrompt, txtLeavingPrompt,
        // waitingAnimation. The first null result leaves its ID in id and exits the block.
        missingId: {
            id = R.id.goBackstageImgView;
            ImageView goBackstageImgView = ViewBindings.findChildViewById(rootView, id);
            if (goBackstageImgView == null) {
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

            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.transformTextTips;
            ZMCommonTextView transformTextTips = ViewBindings.findChildViewById(rootView, id);
            if (transformTextTips == null) {
                break missingId;
            }

            // No lookup runs here, so id still holds R.id.transformTextTips, but this step cannot
            // break out. A root that is not a FrameLayout throws ClassCastException here, after
            // the first five lookups have already succeeded.
            FrameLayout transformView = (FrameLayout) rootView;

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

            // Reached only when all eight lookups passed; the root cast cannot fail at this point
            // because the same cast already succeeded above.
            return new ZmNewboStatusChangeBinding((FrameLayout) rootView, goBackstageImgView, joiningImage,
                    leavingImage, llCenter, transformTextTips, transformView, txtJoiningPrompt, txtLeavingPrompt,
                    waitingAnimation);
        }
        // The message names the last ID tried, which is always a looked-up child, never
        // transformView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
