/*
 * Wraps a LinearLayout holding three ImageViews (imgAlert, imgAlertClose, imgDivider), an inner
 * LinearLayout named linAlert and the TextView txtAlert. inflate builds the tree from
 * zm_common_alert_view and hands its root to bind. bind resolves the five children by ID into
 * public final fields, and getRoot exposes the outer LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCommonAlertViewBinding implements ViewBinding {
    public final ImageView imgAlert;
    public final ImageView imgAlertClose;
    public final ImageView imgDivider;
    public final LinearLayout linAlert;
    private final LinearLayout rootView;
    public final TextView txtAlert;

    private ZmCommonAlertViewBinding(LinearLayout rootView, ImageView imgAlert, ImageView imgAlertClose, ImageView imgDivider, LinearLayout linAlert, TextView txtAlert) {
        this.rootView = rootView;
        this.imgAlert = imgAlert;
        this.imgAlertClose = imgAlertClose;
        this.imgDivider = imgDivider;
        this.linAlert = linAlert;
        this.txtAlert = txtAlert;
    }

    /**
     * The five lookups are chained, so each runs only after the previous one returned non-null,
     * and missingId is set before each one. If imgAlert and imgAlertClose exist but imgDivider
     * does not, the NullPointerException names imgDivider, and linAlert and txtAlert are never
     * looked up.
     */
    public static ZmCommonAlertViewBinding bind(View view) {
        int missingId = R.id.imgAlert;
        ImageView imgAlert = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAlert);
        if (imgAlert != null) {
            missingId = R.id.imgAlertClose;
            ImageView imgAlertClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAlertClose);
            if (imgAlertClose != null) {
                missingId = R.id.imgDivider;
                ImageView imgDivider = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDivider);
                if (imgDivider != null) {
                    missingId = R.id.linAlert;
                    LinearLayout linAlert = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linAlert);
                    if (linAlert != null) {
                        missingId = R.id.txtAlert;
                        TextView txtAlert = (TextView) ViewBindings.findChildViewById(view, R.id.txtAlert);
                        if (txtAlert != null) {
                            // linAlert was found among the root's descendants, so it is a
                            // different LinearLayout from the root cast here and returned by
                            // getRoot.
                            return new ZmCommonAlertViewBinding((LinearLayout) view, imgAlert, imgAlertClose, imgDivider, linAlert, txtAlert);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmCommonAlertViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used for layout params only, and the root is added to it afterwards when
     * attachToParent is true. That way bind gets the layout root rather than the parent, but
     * viewGroup must be non-null in that case.
     */
    public static ZmCommonAlertViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_common_alert_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
