/*
 * Maps the children of R.layout.zm_fragment_start_voice_recorder to typed final fields. inflate
 * builds the view tree and always delegates to bind, which requires five children in a fixed order
 * and only then calls the private constructor. A missing child ends in an exception instead of an
 * instance. The fields are set once and then shared read-only with callers.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.videomeetings.R;

public final class ZmFragmentStartVoiceRecorderBinding implements ViewBinding {

    /**
     * The view bind received, cast to ConstraintLayout. The field top is a separate
     * ConstraintLayout found below it, not this root.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMPrismButton continueBtn;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final TextView vrContent;
    @NonNull
    public final ZMPrismImageView vrImage;
    @NonNull
    public final TextView vrTitle;

    @NonNull
    public static ZmFragmentStartVoiceRecorderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentStartVoiceRecorderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating into the parent with attachToRoot false still lets the parent shape the root's
        // layout params. The add happens only on request, and that needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_fragment_start_voice_recorder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentStartVoiceRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull ZMPrismButton continueBtn, @NonNull ConstraintLayout top, @NonNull TextView vrContent, @NonNull ZMPrismImageView vrImage, @NonNull TextView vrTitle) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
        this.top = top;
        this.vrContent = vrContent;
        this.vrImage = vrImage;
        this.vrTitle = vrTitle;
    }

    @NonNull
    public static ZmFragmentStartVoiceRecorderBinding bind(@NonNull View view) {
        // Each cast assumes the layout declares that exact widget type under the id. For example,
        // a widget of another type under R.id.vrImage would throw ClassCastException at the cast,
        // before any null check runs.
        int id = R.id.continueBtn;
        ZMPrismButton prismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (prismButton != null) {
            id = R.id.top;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.vrContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.vrImage;
                    ZMPrismImageView prismImageView = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                    if (prismImageView != null) {
                        id = R.id.vrTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            return new ZmFragmentStartVoiceRecorderBinding((ConstraintLayout) view, prismButton, constraintLayout, textView, prismImageView, textView2);
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message points at exactly one missing
        // child: the first one in lookup order.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
