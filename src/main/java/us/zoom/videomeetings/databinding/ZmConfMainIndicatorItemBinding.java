/*
 * Binds the zm_conf_main_indicator_item layout, whose root is a single ImageView. Both inflate
 * methods end in bind, which wraps that root and exposes it twice: through getRoot() and as
 * imgIndicator.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmConfMainIndicatorItemBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView imgIndicator;

    public static ZmConfMainIndicatorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmConfMainIndicatorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_conf_main_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    private ZmConfMainIndicatorItemBinding(ImageView rootView, ImageView imgIndicator) {
        this.rootView = rootView;
        this.imgIndicator = imgIndicator;
    }

    public static ZmConfMainIndicatorItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the indicator image.
        ImageView imgIndicator = (ImageView) rootView;
        // Both fields reference the same object, so changes made through imgIndicator also affect
        // the view returned by getRoot(). A root of another type has already failed the cast with
        // ClassCastException.
        return new ZmConfMainIndicatorItemBinding(imgIndicator, imgIndicator);
    }
}
