/*
 * Binds a ConstraintLayout-rooted thumbnail layout whose one required child is a
 * ZmThumbnailRenderView. The root itself is exposed both as rootView and as panelThumbnail. Either
 * inflate overload ends in bind, which throws with the render view's resource name if that child
 * is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;

import us.zoom.videomeetings.R;

public final class ZmLayoutThumbnailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, set by casting the root in bind.
     */
    public final ConstraintLayout panelThumbnail;

    public final ZmThumbnailRenderView thumbnailRenderView;

    public static ZmLayoutThumbnailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation. A true attachToParent needs a
     * non-null parent for addView.
     */
    public static ZmLayoutThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutThumbnailBinding(ConstraintLayout rootView, ConstraintLayout panelThumbnail, ZmThumbnailRenderView thumbnailRenderView) {
        this.rootView = rootView;
        this.panelThumbnail = panelThumbnail;
        this.thumbnailRenderView = thumbnailRenderView;
    }

    public static ZmLayoutThumbnailBinding bind(View rootView) {
        // panelThumbnail is obtained by casting the root rather than by a child lookup, because
        // findChildViewById only searches beneath the root. The cast throws ClassCastException
        // before any lookup if the root is not a ConstraintLayout.
        ConstraintLayout panelThumbnail = (ConstraintLayout) rootView;
        int id = R.id.thumbnailRenderView;
        ZmThumbnailRenderView thumbnailRenderView = (ZmThumbnailRenderView) ViewBindings.findChildViewById(rootView, id);
        // A null here means the render view is missing, and the code falls through to the throw
        // with id still holding R.id.thumbnailRenderView.
        if (thumbnailRenderView != null) {
            return new ZmLayoutThumbnailBinding((ConstraintLayout) rootView, panelThumbnail, thumbnailRenderView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
