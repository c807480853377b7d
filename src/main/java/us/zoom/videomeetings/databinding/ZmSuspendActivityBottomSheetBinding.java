/*
 * Inflates the suspend activity bottom sheet, rooted at a NestedScrollView, and exposes its three
 * buttons, item container and description text as final fields. bind walks five required ids in a
 * fixed order and builds the binding only when all are present; any gap raises
 * NullPointerException naming the missing id. Both inflate overloads share one path through bind,
 * so views made either way get the same checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSuspendActivityBottomSheetBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnSuspend;
    public final Button btnSuspendAndReport;
    public final LinearLayout itemContainer;
    private final NestedScrollView rootView;
    public final TextView txtSuspendDescription;

    public static ZmSuspendActivityBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // With no parent passed, the inflater creates no layout params for the root from its
        // layout_ attributes.
        return inflate(layoutInflater, null, false);
    }

    public static ZmSuspendActivityBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_suspend_activity_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private ZmSuspendActivityBottomSheetBinding(NestedScrollView nestedScrollView, Button button, Button button2, Button button3, LinearLayout linearLayout, TextView textView) {
        this.rootView = nestedScrollView;
        this.btnCancel = button;
        this.btnSuspend = button2;
        this.btnSuspendAndReport = button3;
        this.itemContainer = linearLayout;
        this.txtSuspendDescription = textView;
    }

    public static ZmSuspendActivityBottomSheetBinding bind(View view) {
        // The checks nest, so the first miss ends the search. If the three buttons exist but
        // itemContainer does not, id holds R.id.itemContainer when the throw runs, and
        // txtSuspendDescription is never looked up.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnSuspend;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.btnSuspendAndReport;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.itemContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.txtSuspendDescription;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // Three Button parameters share a type, so the argument order cancel,
                            // suspend, suspendAndReport must match the constructor. A swap would
                            // still compile and would silently bind the wrong buttons.
                            return new ZmSuspendActivityBottomSheetBinding((NestedScrollView) view, button, button2, button3, linearLayout, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
