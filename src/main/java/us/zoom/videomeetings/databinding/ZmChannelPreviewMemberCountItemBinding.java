/*
 * Binds the zm_channel_preview_member_count_item layout, a LinearLayout root with one required
 * TextView named count. bind finds that child or throws a NullPointerException naming R.id.count,
 * and inflate creates the view and hands it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChannelPreviewMemberCountItemBinding implements ViewBinding {
    /**
     * Non-null whenever a binding exists, because bind constructs one only after it finds this
     * view.
     */
    public final TextView count;
    private final LinearLayout rootView;

    private ZmChannelPreviewMemberCountItemBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.count = textView;
    }

    /**
     * The root is cast to LinearLayout only after the lookup succeeds. A layout without count
     * therefore reports that ID rather than a cast failure.
     */
    public static ZmChannelPreviewMemberCountItemBinding bind(View view) {
        int id = R.id.count;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ZmChannelPreviewMemberCountItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmChannelPreviewMemberCountItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attach set to false and then added with addView, so attachToParent
     * true requires a non-null viewGroup.
     */
    public static ZmChannelPreviewMemberCountItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_channel_preview_member_count_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
