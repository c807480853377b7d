/*
 * Binds a layout that is inflated straight into an existing parent, so the parent itself serves as
 * the root. inflate adds the layout's contents to the given ViewGroup and then runs bind on that
 * ViewGroup. bind finds the image view, the control panel and the toolbar view by id and throws
 * for the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.shareout.ui.view.ImageShareControlView;
import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ImageShareOutUiLayoutBinding implements ViewBinding {
    @NonNull
    public final TouchImageView imageview;
    @NonNull
    public final ImageShareControlView panelShareControl;
    @NonNull
    private final View rootView;
    @NonNull
    public final View shareImageToolbar;

    @NonNull
    public static ImageShareOutUiLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception names the first view that is
        // missing.
        int id = R.id.imageview;
        TouchImageView imageview = (TouchImageView) ViewBindings.findChildViewById(view, id);
        if (imageview != null) {
            id = R.id.panelShareControl;
            ImageShareControlView panelShareControl = (ImageShareControlView) ViewBindings.findChildViewById(view, id);
            if (panelShareControl != null) {
                id = R.id.shareImageToolbar;
                // Looked up as a plain View, so no cast can fail for the toolbar.
                View shareImageToolbar = ViewBindings.findChildViewById(view, id);
                if (shareImageToolbar != null) {
                    // view is stored as given, without a cast, because the root may be any parent
                    // type.
                    return new ImageShareOutUiLayoutBinding(view, imageview, panelShareControl, shareImageToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent is required: the layout is inflated into it and attached immediately, and bind
     * then searches the parent. The explicit check throws NullPointerException with the message
     * parent, even though the parameter is annotated NonNull.
     */
    @NonNull
    public static ImageShareOutUiLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, this two-argument inflate attaches the content. Its return
            // value is ignored because the parent itself is bound next.
            layoutInflater.inflate(R.layout.image_share_out_ui_layout, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Returns the parent passed to inflate, or the view passed to bind, rather than a view created
     * from the layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    private ImageShareOutUiLayoutBinding(@NonNull View rootView, @NonNull TouchImageView imageview, @NonNull ImageShareControlView panelShareControl, @NonNull View shareImageToolbar) {
        this.rootView = rootView;
        this.imageview = imageview;
        this.panelShareControl = panelShareControl;
        this.shareImageToolbar = shareImageToolbar;
    }
}
