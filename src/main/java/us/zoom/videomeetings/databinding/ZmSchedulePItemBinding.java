/*
 * Binds the ImageView imgP and the ZMCommonTextView tvP of the zm_schedule_p_item layout under a
 * LinearLayout root. inflate builds the tree and calls bind, which returns an instance only if
 * both views are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSchedulePItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgP;

    public final ZMCommonTextView tvP;

    private ZmSchedulePItemBinding(LinearLayout rootView, ImageView imgP, ZMCommonTextView tvP) {
        this.rootView = rootView;
        this.imgP = imgP;
        this.tvP = tvP;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmSchedulePItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSchedulePItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_schedule_p_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks imgP and then tvP; id is reassigned before each search, so the exception names
     * whichever of the two was missing first.
     */
    public static ZmSchedulePItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imgP;
            ImageView imgP = ViewBindings.findChildViewById(rootView, id);
            if (imgP != null) {
                id = R.id.tvP;
                ZMCommonTextView tvP = ViewBindings.findChildViewById(rootView, id);
                if (tvP != null) {
                    // The root is cast to LinearLayout; another root element type would throw
                    // ClassCastException here.
                    return new ZmSchedulePItemBinding((LinearLayout) rootView, imgP, tvP);
                }
            }
            break missingId;
        }
        // Resolves id through the root's resources so the message shows the resource name, such as
        // the one for R.id.tvP when only imgP was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
