/*
 * Gives typed access to the warning popup layout: both inflate overloads inflate it and always
 * hand the result to bind. bind can also be used on a view that is already inflated, and it looks
 * up the title TextView once, so callers use a field instead of repeated id lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipNoEmergencyCallWarningPopBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvTitle;

    public static ZmSipNoEmergencyCallWarningPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ZmSipNoEmergencyCallWarningPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent still supplies layout params, then adds the
        // view only on request; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_sip_no_emergency_call_warning_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmSipNoEmergencyCallWarningPopBinding(FrameLayout rootView2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.tvTitle = tvTitle2;
    }

    public static ZmSipNoEmergencyCallWarningPopBinding bind(View rootView2) {
        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
        if (tvTitle2 != null) {
            return new ZmSipNoEmergencyCallWarningPopBinding((FrameLayout) rootView2, tvTitle2);
        }
        // A layout without tv_title fails here with that id's resource name rather than yielding a
        // binding whose field is null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tv_title)));
    }
}
