/*
 * Wraps one row of the zm_channel_meeting_details_list_item layout, which has a ConstraintLayout
 * root. It exposes a TextView, an ImageView, three ZMCommonTextView fields and a nested
 * ConstraintLayout. bind looks up six child IDs in a fixed order and throws a NullPointerException
 * that names the first one it cannot find, so a row view binds only if it contains all six.
 * inflate creates the row from the layout and hands it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmChannelMeetingDetailsListItemBinding implements ViewBinding {
    public final TextView btnAction;
    public final ImageView recurring;
    private final ConstraintLayout rootView;
    public final ZMCommonTextView txtDate;
    /**
     * A second ConstraintLayout, separate from rootView. bind finds it by ID inside the root,
     * whereas rootView is the view passed to bind itself.
     */
    public final ConstraintLayout txtDatePanel;
    public final ZMCommonTextView txtMeetingTime;
    public final ZMCommonTextView txtMeetingTitle;

    /**
     * The first ConstraintLayout argument is the root and the second is txtDatePanel. The three
     * ZMCommonTextView arguments follow bind's order of date, time and title, so arguments of the
     * same type must not be reordered.
     */
    private ZmChannelMeetingDetailsListItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ZMCommonTextView zMCommonTextView, ConstraintLayout constraintLayout2, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = constraintLayout;
        this.btnAction = textView;
        this.recurring = imageView;
        this.txtDate = zMCommonTextView;
        this.txtDatePanel = constraintLayout2;
        this.txtMeetingTime = zMCommonTextView2;
        this.txtMeetingTitle = zMCommonTextView3;
    }

    /**
     * The cast of view to ConstraintLayout happens only after all six lookups succeed. A missing
     * child is therefore reported before a root of the wrong type would raise a
     * ClassCastException.
     */
    public static ZmChannelMeetingDetailsListItemBinding bind(View view) {
        int id = R.id.btnAction;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.recurring;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.txtDate;
                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (zMCommonTextView != null) {
                    id = R.id.txtDatePanel;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.txtMeetingTime;
                        ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (zMCommonTextView2 != null) {
                            id = R.id.txtMeetingTitle;
                            ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (zMCommonTextView3 != null) {
                                return new ZmChannelMeetingDetailsListItemBinding((ConstraintLayout) view, textView, imageView, zMCommonTextView, constraintLayout, zMCommonTextView2, zMCommonTextView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmChannelMeetingDetailsListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent with attachToParent false gives the row that parent's layout params
     * without adding it. Passing true adds the row at once with addView, which requires a non-null
     * viewGroup.
     */
    public static ZmChannelMeetingDetailsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_channel_meeting_details_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
