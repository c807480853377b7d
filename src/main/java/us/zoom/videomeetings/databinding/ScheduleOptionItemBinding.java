/*
 * Binds the views of the schedule_option_item layout to typed fields, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate overloads or from bind on a
 * root that is already inflated. bind checks every required child in a fixed order and throws if
 * any is absent. The root LinearLayout is kept as rootView and is also exposed as optionPanel.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAxCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ScheduleOptionItemBinding implements ViewBinding {
    public final ZMAxCheckedTextView chkItem;
    public final LinearLayout optionPanel;
    public final LinearLayout topOptionPanel;
    public final ZMCommonTextView txtDescription;
    public final ZMCommonTextView txtItemName;
    public final ZMCommonTextView warningPanel;
    private final LinearLayout rootView;

    /**
     * Inflates with no parent and no attachment, so no parent generates layout params for the
     * root.
     */
    public static ScheduleOptionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added by hand only when z is true,
     * so bind receives the new root and never the parent. A z of true with a null viewGroup fails
     * at addView.
     */
    public static ScheduleOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.schedule_option_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ScheduleOptionItemBinding(LinearLayout linearLayout, ZMAxCheckedTextView zMAxCheckedTextView, LinearLayout linearLayout2, LinearLayout linearLayout3, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = linearLayout;
        this.chkItem = zMAxCheckedTextView;
        this.optionPanel = linearLayout2;
        this.topOptionPanel = linearLayout3;
        this.txtDescription = zMCommonTextView;
        this.txtItemName = zMCommonTextView2;
        this.warningPanel = zMCommonTextView3;
    }

    /**
     * Each lookup stores its id in i before searching, so when a lookup returns null the exception
     * names that id. For example, a root lacking txtItemName yields a message built from the
     * resource name of R.id.txtItemName. The order is chkItem, topOptionPanel, txtDescription,
     * txtItemName, warningPanel, and the first absent view ends the search.
     */
    public static ScheduleOptionItemBinding bind(View view) {
        int i = R.id.chkItem;
        ZMAxCheckedTextView zMAxCheckedTextView = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, i);
        if (zMAxCheckedTextView != null) {
            // The root itself is cast here, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view exception.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.topOptionPanel;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.txtDescription;
                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                if (zMCommonTextView != null) {
                    i = R.id.txtItemName;
                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                    if (zMCommonTextView2 != null) {
                        i = R.id.warningPanel;
                        ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                        if (zMCommonTextView3 != null) {
                            // linearLayout is passed twice because the root fills both rootView
                            // and optionPanel.
                            return new ScheduleOptionItemBinding(linearLayout, zMAxCheckedTextView, linearLayout, linearLayout2, zMCommonTextView, zMCommonTextView2, zMCommonTextView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
