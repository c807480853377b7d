/*
 * Binds a LinearLayout that holds six image views, named for four directions and for zooming in
 * and out. inflate creates the tree from the layout resource and delegates to bind. bind looks up
 * all six in a fixed order and throws, naming the first id absent; otherwise the private
 * constructor stores every reference in a final field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ImageShareOutControlUiLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView btnDown;
    @NonNull
    public final ImageView btnLeft;
    @NonNull
    public final ImageView btnRight;
    @NonNull
    public final ImageView btnUp;
    @NonNull
    public final ImageView btnZoomIn;
    @NonNull
    public final ImageView btnZoomOut;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent and attaches nothing; placing getRoot() in a hierarchy is left to
     * the caller.
     */
    @NonNull
    public static ImageShareOutControlUiLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageShareOutControlUiLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the LinearLayout root, which bind casts,
        // not the parent.
        View view = layoutInflater.inflate(R.layout.image_share_out_control_ui_layout, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, because addView is called on it
        // without a check.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every parameter after the root is an ImageView, so swapping two arguments in the call from
     * bind would still compile but bind the wrong widgets; the order here must match that call.
     */
    private ImageShareOutControlUiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDown, @NonNull ImageView btnLeft, @NonNull ImageView btnRight, @NonNull ImageView btnUp, @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
    }

    @NonNull
    public static ImageShareOutControlUiLayoutBinding bind(@NonNull View view) {
        // Lookups run down, left, right, up, zoom in, zoom out. id is reassigned before each
        // lookup, so if btnRight is missing, the message names btnRight and the later ids are
        // never checked.
        int id = R.id.btnDown;
        ImageView btnDown = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDown != null) {
            id = R.id.btnLeft;
            ImageView btnLeft = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnLeft != null) {
                id = R.id.btnRight;
                ImageView btnRight = (ImageView) ViewBindings.findChildViewById(view, id);
                if (btnRight != null) {
                    id = R.id.btnUp;
                    ImageView btnUp = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (btnUp != null) {
                        id = R.id.btnZoomIn;
                        ImageView btnZoomIn = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (btnZoomIn != null) {
                            id = R.id.btnZoomOut;
                            ImageView btnZoomOut = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (btnZoomOut != null) {
                                // The root is cast rather than searched for, so a non-LinearLayout
                                // view fails with ClassCastException.
                                return new ImageShareOutControlUiLayoutBinding((LinearLayout) view, btnDown, btnLeft, btnRight, btnUp, btnZoomIn, btnZoomOut);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
