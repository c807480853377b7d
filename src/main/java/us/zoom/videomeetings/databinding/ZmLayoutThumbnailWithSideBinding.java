/*
 * Binds a thumbnail layout made of a ZmThumbnailRenderView flanked by left and right
 * AppCompatImageButtons. Unlike the other bindings, it offers only one inflate method, and that
 * method requires a parent. The layout's views are inflated directly into that parent, and the
 * parent is what gets bound. bind checks the three children in order and throws, naming the first
 * one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;

import us.zoom.videomeetings.R;

public final class ZmLayoutThumbnailWithSideBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind stores whatever root it is given without casting it.
     */
    private final View rootView;

    public final ZmThumbnailRenderView thumbnailRenderView;

    public final AppCompatImageButton thumbnailSideLeftView;

    public final AppCompatImageButton thumbnailSideRightView;

    private ZmLayoutThumbnailWithSideBinding(View rootView, ZmThumbnailRenderView thumbnailRenderView, AppCompatImageButton thumbnailSideLeftView, AppCompatImageButton thumbnailSideRightView) {
        this.rootView = rootView;
        this.thumbnailRenderView = thumbnailRenderView;
        this.thumbnailSideLeftView = thumbnailSideLeftView;
        this.thumbnailSideRightView = thumbnailSideRightView;
    }

    /**
     * No root cast is made, so any View works as the root, provided the three children can be
     * found beneath it.
     */
    public static ZmLayoutThumbnailWithSideBinding bind(View rootView) {
        // Lookups run render view, then left button, then right button. If only the right button
        // is missing, id ends as R.id.thumbnailSideRightView and the message names it.
        int id = R.id.thumbnailRenderView;
        ZmThumbnailRenderView thumbnailRenderView = (ZmThumbnailRenderView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailRenderView != null) {
            id = R.id.thumbnailSideLeftView;
            AppCompatImageButton thumbnailSideLeftView = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailSideLeftView != null) {
                id = R.id.thumbnailSideRightView;
                AppCompatImageButton thumbnailSideRightView = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                if (thumbnailSideRightView != null) {
                    return new ZmLayoutThumbnailWithSideBinding(rootView, thumbnailRenderView, thumbnailSideLeftView, thumbnailSideRightView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflating with parent as the root attaches the layout's views to parent. bind(parent) then
     * searches parent's descendants, so getRoot returns the caller's parent rather than a new
     * view.
     */
    public static ZmLayoutThumbnailWithSideBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.zm_layout_thumbnail_with_side, parent);
            return bind(parent);
        }
        // A null parent is rejected before inflation, with the message "parent".
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
