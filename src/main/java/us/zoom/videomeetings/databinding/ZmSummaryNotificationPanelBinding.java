/*
 * Inflates the summary notification panel layout and keeps direct references to its root
 * LinearLayout, close image and notice text, so callers do not repeat view lookups. Both inflate
 * overloads end in bind, which checks that each required child exists before the private
 * constructor stores it. The root also serves as dynamicLegalSummary, so that field and rootView
 * point at one object.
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

public final class ZmSummaryNotificationPanelBinding implements ViewBinding {
    public final LinearLayout dynamicLegalSummary;
    private final LinearLayout rootView;
    public final ImageView summaryBtnClose;
    public final ZMCommonTextView txtSummaryNotice;

    public static ZmSummaryNotificationPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSummaryNotificationPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching waits
        // for the next step. When attachToParent is true, viewGroup must be non-null or addView
        // throws.
        View inflate = layoutInflater.inflate(R.layout.zm_summary_notification_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSummaryNotificationPanelBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, ZMCommonTextView zMCommonTextView) {
        this.rootView = linearLayout;
        this.dynamicLegalSummary = linearLayout2;
        this.summaryBtnClose = imageView;
        this.txtSummaryNotice = zMCommonTextView;
    }

    public static ZmSummaryNotificationPanelBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // id always holds the most recent lookup. If summaryBtnClose is found but txtSummaryNotice
        // is not, the throw below names txtSummaryNotice's resource.
        int id = R.id.summaryBtnClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.txtSummaryNotice;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                return new ZmSummaryNotificationPanelBinding(linearLayout, linearLayout, imageView, zMCommonTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
