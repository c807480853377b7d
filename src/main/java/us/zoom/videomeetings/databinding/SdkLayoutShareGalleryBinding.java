/*
 * Binds the views of sdk_layout_share_gallery when that layout is inflated straight into an
 * existing parent. inflate requires a parent, inflates the layout into it and binds the parent
 * itself, so rootView is the parent and the four children are found among its descendants. bind
 * can also be called on a parent that already holds these views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SdkLayoutShareGalleryBinding implements ViewBinding {
    public final ImageView galleryViewExpandArrowImgLand;
    public final ImageView galleryViewExpandArrowImgPort;
    public final LinearLayout panelShareGalleryExpandLandView;
    public final LinearLayout panelShareGalleryExpandPortView;
    private final View rootView;

    /**
     * The two-argument LayoutInflater.inflate attaches the layout to viewGroup, so there is no
     * detached root to return. The null check runs first, so a missing parent fails with the
     * message "parent".
     */
    public static SdkLayoutShareGalleryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.sdk_layout_share_gallery, viewGroup);
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private SdkLayoutShareGalleryBinding(View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = view;
        this.galleryViewExpandArrowImgLand = imageView;
        this.galleryViewExpandArrowImgPort = imageView2;
        this.panelShareGalleryExpandLandView = linearLayout;
        this.panelShareGalleryExpandPortView = linearLayout2;
    }

    /**
     * Looks up the two arrow images and then the two panels in that order. i names the last id
     * tried, so the exception reports the first missing one. The view is stored as is, with no
     * cast.
     */
    public static SdkLayoutShareGalleryBinding bind(View view) {
        int i = R.id.galleryViewExpandArrowImgLand;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.galleryViewExpandArrowImgPort;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.panelShareGalleryExpandLandView;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.panelShareGalleryExpandPortView;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        return new SdkLayoutShareGalleryBinding(view, imageView, imageView2, linearLayout, linearLayout2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
