/*
 * Binds the zm_conf_greenroom_transform layout to typed final fields: a FrameLayout root holding
 * two images, a LinearLayout and two text views. Inflating and binding an existing root both end
 * in bind, which resolves all five children in turn. It builds the binding only if none is
 * missing; otherwise it throws an exception naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmConfGreenroomTransformBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView arrowImgView;

    public final ImageView transformImgView;

    public final LinearLayout transformLayout;

    public final TextView transformText;

    public final TextView transformTextTips;

    public static ZmConfGreenroomTransformBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static ZmConfGreenroomTransformBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root. Attaching, when
        // requested, happens afterwards through addView.
        View root = inflater.inflate(R.layout.zm_conf_greenroom_transform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmConfGreenroomTransformBinding(FrameLayout rootView, ImageView arrowImgView,
            ImageView transformImgView, LinearLayout transformLayout, TextView transformText,
            TextView transformTextTips) {
        this.rootView = rootView;
        this.arrowImgView = arrowImgView;
        this.transformImgView = transformImgView;
        this.transformLayout = transformLayout;
        this.transformText = transformText;
        this.transformTextTips = transformTextTips;
    }

    public static ZmConfGreenroomTransformBinding bind(View rootView) {
        int id = R.id.arrowImgView;
        // The search covers the descendants of rootView but not rootView itself. A null result,
        // including the one returned for a root that is not a ViewGroup, leads to the throw below.
        ImageView arrowImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowImgView != null) {
            id = R.id.transformImgView;
            ImageView transformImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (transformImgView != null) {
                id = R.id.transformLayout;
                LinearLayout transformLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (transformLayout != null) {
                    id = R.id.transformText;
                    TextView transformText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (transformText != null) {
                        id = R.id.transformTextTips;
                        TextView transformTextTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (transformTextTips != null) {
                            return new ZmConfGreenroomTransformBinding((FrameLayout) rootView, arrowImgView,
                                    transformImgView, transformLayout, transformText, transformTextTips);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its package:type/name form so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
