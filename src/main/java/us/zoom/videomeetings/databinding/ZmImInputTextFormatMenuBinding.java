/*
 * Binds zm_im_input_text_format_menu to typed fields. It is a LinearLayout root containing a
 * cancel image, left and right shadow images, a FrameLayout and a ShadowRichTextToolbar. inflate
 * feeds the new view to bind, which checks the five children in declaration order. bind builds the
 * binding only when all five exist; otherwise the thrown exception names the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.fragment.textmenu.ShadowRichTextToolbar;

public final class ZmImInputTextFormatMenuBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView cancelFormatImage;

    public final ImageView leftShadowIamge;

    public final ImageView rightShadowIamge;

    /**
     * toolParentLayout and toolbarLayout are each looked up from the root, so bind does not check
     * that one contains the other.
     */
    public final FrameLayout toolParentLayout;

    /**
     * A ShadowRichTextToolbar. The lookup casts it directly, so a view of a different type under
     * this ID throws ClassCastException.
     */
    public final ShadowRichTextToolbar toolbarLayout;

    public static ZmImInputTextFormatMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImInputTextFormatMenuBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned and bind receives the
        // LinearLayout rather than the parent.
        View view = layoutInflater.inflate(R.layout.zm_im_input_text_format_menu, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; otherwise this throws
            // NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmImInputTextFormatMenuBinding(LinearLayout rootView,
            ImageView cancelFormatImage,
            ImageView leftShadowIamge,
            ImageView rightShadowIamge,
            FrameLayout toolParentLayout,
            ShadowRichTextToolbar toolbarLayout) {
        this.rootView = rootView;
        this.cancelFormatImage = cancelFormatImage;
        this.leftShadowIamge = leftShadowIamge;
        this.rightShadowIamge = rightShadowIamge;
        this.toolParentLayout = toolParentLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public static ZmImInputTextFormatMenuBinding bind(View view) {
        // id is updated ahead of every lookup. For example, if leftShadowIamge is missing, the
        // throw below names that ID rather than cancelFormatImage.
        int id = R.id.cancelFormatImage;
        ImageView cancelFormatImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cancelFormatImage != null) {
            id = R.id.leftShadowIamge;
            ImageView leftShadowIamge = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leftShadowIamge != null) {
                id = R.id.rightShadowIamge;
                ImageView rightShadowIamge = (ImageView) ViewBindings.findChildViewById(view, id);
                if (rightShadowIamge != null) {
                    id = R.id.toolParentLayout;
                    FrameLayout toolParentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (toolParentLayout != null) {
                        id = R.id.toolbarLayout;
                        ShadowRichTextToolbar toolbarLayout = (ShadowRichTextToolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbarLayout != null) {
                            // The root is cast to LinearLayout only here, after all five children
                            // have been found.
                            return new ZmImInputTextFormatMenuBinding((LinearLayout) view, cancelFormatImage, leftShadowIamge, rightShadowIamge, toolParentLayout, toolbarLayout);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returned null. id holds the first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
