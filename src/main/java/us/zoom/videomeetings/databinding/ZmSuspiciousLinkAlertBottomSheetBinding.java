/*
 * Inflates the suspicious link alert bottom sheet and holds its NestedScrollView root, cancel and
 * visit buttons, a checked text view and a description text. Control runs from inflate to bind to
 * the private constructor. bind will not build a binding while any of the four children is absent,
 * and throws NullPointerException with the resource name of the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmSuspiciousLinkAlertBottomSheetBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnVisit;
    public final ZMCheckedTextView chkNotRemind;
    private final NestedScrollView rootView;
    public final TextView textDesc;

    public static ZmSuspiciousLinkAlertBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSuspiciousLinkAlertBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is a separate addView
        // call, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_suspicious_link_alert_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private ZmSuspiciousLinkAlertBottomSheetBinding(NestedScrollView nestedScrollView, Button button, Button button2, ZMCheckedTextView zMCheckedTextView, TextView textView) {
        this.rootView = nestedScrollView;
        this.btnCancel = button;
        this.btnVisit = button2;
        this.chkNotRemind = zMCheckedTextView;
        this.textDesc = textView;
    }

    public static ZmSuspiciousLinkAlertBottomSheetBinding bind(View view) {
        // Each successful lookup moves id forward before the next one, so the message always names
        // the first absent view. For example, a layout without chkNotRemind reports chkNotRemind,
        // and textDesc is never searched.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnVisit;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.chkNotRemind;
                ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (zMCheckedTextView != null) {
                    id = R.id.textDesc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // btnCancel and btnVisit share the Button type, so their order here must
                        // match the constructor; swapping them compiles and binds the wrong
                        // handlers' targets.
                        return new ZmSuspiciousLinkAlertBottomSheetBinding((NestedScrollView) view, button, button2, zMCheckedTextView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
