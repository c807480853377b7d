/*
 * Holds typed references to the views of the schedule_select_option_item layout, created through
 * inflate or bind. bind casts the given root to LinearLayout, then looks up four children in order
 * and throws on the first missing one. The root serves as both rootView and selectOption.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ScheduleSelectOptionItemBinding implements ViewBinding {
    public final LinearLayout selectOption;
    public final LinearLayout selectTopOptionPanel;
    public final ZMCommonTextView txtDesc;
    public final ZMCommonTextView txtOptionAction;
    public final ZMCommonTextView txtOptionName;
    private final LinearLayout rootView;

    public static ScheduleSelectOptionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly: when z is true the new root is added to viewGroup
     * afterwards, so bind always works on the inflated root. Passing z as true requires a non-null
     * viewGroup.
     */
    public static ScheduleSelectOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.schedule_select_option_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ScheduleSelectOptionItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = linearLayout;
        this.selectOption = linearLayout2;
        this.selectTopOptionPanel = linearLayout3;
        this.txtDesc = zMCommonTextView;
        this.txtOptionAction = zMCommonTextView2;
        this.txtOptionName = zMCommonTextView3;
    }

    public static ScheduleSelectOptionItemBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the id of the lookup in progress, so the exception after the nested
        // checks names the first child not found. For example, it names txtOptionAction when only
        // that view is missing.
        int i = R.id.selectTopOptionPanel;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout2 != null) {
            i = R.id.txtDesc;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
            if (zMCommonTextView != null) {
                i = R.id.txtOptionAction;
                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                if (zMCommonTextView2 != null) {
                    i = R.id.txtOptionName;
                    ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                    if (zMCommonTextView3 != null) {
                        // The root is passed twice, filling both rootView and selectOption.
                        return new ScheduleSelectOptionItemBinding(linearLayout, linearLayout, linearLayout2, zMCommonTextView, zMCommonTextView2, zMCommonTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
