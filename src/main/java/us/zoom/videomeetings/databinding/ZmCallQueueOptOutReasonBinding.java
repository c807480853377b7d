/*
 * Binds the zm_call_queue_opt_out_reason layout: a ConstraintLayout root with a close button, a
 * ZMRecyclerView list, and title and description text views. bind checks btnClose, reasonList,
 * txtDescription and txtTitle in that order and constructs the binding only when all four exist.
 * inflate produces the tree and routes it through bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmCallQueueOptOutReasonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button btnClose;

    /**
     * Typed as ZMRecyclerView, so the view at reasonList must be that class or a subclass, or the
     * cast in bind fails.
     */
    public final ZMRecyclerView reasonList;

    public final TextView txtDescription;

    public final TextView txtTitle;

    /**
     * txtDescription precedes txtTitle both in this parameter list and in the bind call; the two
     * TextView parameters are interchangeable to the compiler, so this order must stay in step.
     */
    private ZmCallQueueOptOutReasonBinding(ConstraintLayout constraintLayout, Button button, ZMRecyclerView zMRecyclerView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.btnClose = button;
        this.reasonList = zMRecyclerView;
        this.txtDescription = textView;
        this.txtTitle = textView2;
    }

    public static ZmCallQueueOptOutReasonBinding bind(View view) {
        int id = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.reasonList;
            ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (zMRecyclerView != null) {
                id = R.id.txtDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.txtTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The root cast to ConstraintLayout is the last step, so it is reached
                        // only after all four children were found.
                        return new ZmCallQueueOptOutReasonBinding((ConstraintLayout) view, button, zMRecyclerView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmCallQueueOptOutReasonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ZmCallQueueOptOutReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_call_queue_opt_out_reason, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
