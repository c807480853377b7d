/*
 * Binds a small layout with an image and a title, rooted in a LinearLayout. inflate expands it and
 * bind locates imgGuide and txtTitle under the root. The root is cast to LinearLayout and serves
 * as both rootView and llVpView. getRoot therefore returns that typed LinearLayout rather than a
 * plain View.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmBackstageVpViewBinding implements ViewBinding {

    @NonNull
    public final ImageView imgGuide;

    @NonNull
    public final LinearLayout llVpView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public static ZmBackstageVpViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBackstageVpViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach false gives the root parent-based layout params; the
        // optional addView then attaches it, which requires viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.zm_backstage_vp_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBackstageVpViewBinding bind(@NonNull View view) {
        // Order decides which error appears: imgGuide is checked, then the root is cast, then
        // txtTitle is checked. A root that is not a LinearLayout throws ClassCastException only
        // after imgGuide has been found.
        int id = R.id.imgGuide;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.txtTitle;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                // linearLayout is passed twice, so llVpView is the same object as the root
                // returned by getRoot.
                return new ZmBackstageVpViewBinding(linearLayout, imageView, linearLayout, zMCommonTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBackstageVpViewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull ZMCommonTextView zMCommonTextView) {
        this.rootView = linearLayout;
        this.imgGuide = imageView;
        this.llVpView = linearLayout2;
        this.txtTitle = zMCommonTextView;
    }
}
