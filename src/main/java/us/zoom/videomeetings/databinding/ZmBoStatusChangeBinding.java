/*
 * Binds the breakout-room status change layout to typed fields: a FrameLayout root holding joining
 * and leaving images, their ZMCommonTextView prompts, and a waiting-animation ImageView. Both
 * inflate overloads end in bind, which resolves the five children in a fixed order. It constructs
 * the binding only when all are present and otherwise throws, naming the first missing ID. Joining
 * and leaving have separate image and prompt fields so callers can show one state and hide the
 * other.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmBoStatusChangeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView joiningImage;

    @NonNull
    public final ImageView leavingImage;

    @NonNull
    public final ZMCommonTextView txtJoiningPrompt;

    @NonNull
    public final ZMCommonTextView txtLeavingPrompt;

    @NonNull
    public final ImageView waitingAnimation;

    @NonNull
    public static ZmBoStatusChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the inflater generates no LayoutParams for the FrameLayout root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBoStatusChangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater always gets attachToParent=false so it returns the FrameLayout root for
        // bind; the parent only shapes LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.zm_bo_status_change, viewGroup, false);
        // With attachToParent=true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * This constructor is private; bind supplies it only views that were found, so no field is
     * null.
     */
    private ZmBoStatusChangeBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ZMCommonTextView commonTextView, @NonNull ZMCommonTextView commonTextView2, @NonNull ImageView imageView3) {
        this.rootView = frameLayout;
        this.joiningImage = imageView;
        this.leavingImage = imageView2;
        this.txtJoiningPrompt = commonTextView;
        this.txtLeavingPrompt = commonTextView2;
        this.waitingAnimation = imageView3;
    }

    @NonNull
    public static ZmBoStatusChangeBinding bind(@NonNull View view) {
        // id holds the ID of the lookup in progress. Each successful lookup moves it to the next,
        // so at the throw it names the first one that failed.
        int id = R.id.joiningImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.leavingImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.txtJoiningPrompt;
                ZMCommonTextView commonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (commonTextView != null) {
                    id = R.id.txtLeavingPrompt;
                    ZMCommonTextView commonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (commonTextView2 != null) {
                        id = R.id.waitingAnimation;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            // Only after all five children are found is the root cast to
                            // FrameLayout. A differently typed root raises ClassCastException
                            // here.
                            return new ZmBoStatusChangeBinding((FrameLayout) view, imageView, imageView2, commonTextView, commonTextView2, imageView3);
                        }
                    }
                }
            }
        }
        // For example, if waitingAnimation is absent, the four earlier lookups pass, id is left at
        // R.id.waitingAnimation, and the message reports that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
