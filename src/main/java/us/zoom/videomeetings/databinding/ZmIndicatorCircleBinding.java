/*
 * Wraps the indicator circle layout R.layout.zm_indicator_circle, whose root is an ImageView with
 * no bound children, so a binding holds only that root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmIndicatorCircleBinding implements ViewBinding {
    private final ImageView rootView;

    public static ZmIndicatorCircleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmIndicatorCircleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_indicator_circle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmIndicatorCircleBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    /**
     * With no children to look up, bind performs only two checks: a null view throws a
     * NullPointerException whose message is rootView, and any view that is not an ImageView fails
     * the cast with ClassCastException.
     */
    public static ZmIndicatorCircleBinding bind(View view) {
        if (view != null) {
            return new ZmIndicatorCircleBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }
}
