/*
 * Binds the zm_call_connecting_bottom_bar layout: its LinearLayout root, two buttons, an inner
 * LinearLayout and a divider image. It serves both standalone, through inflate, and as a nested
 * binding when ZmCallConnectingBinding passes its panelBottomBar child to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCallConnectingBottomBarBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btnEndCall;

    public final Button btnSpeaker;

    /**
     * Despite its name, this is the root LinearLayout itself; it and rootView are one object.
     */
    public final LinearLayout linearLayout;

    /**
     * A descendant of the root carrying the ID panelBottomBar, not the root. When this binding is
     * nested, its root was itself found under that same ID, so the ID appears at two levels and
     * the child search here finds the inner view.
     */
    public final LinearLayout panelBottomBar;

    public final ImageView speakerDivider;

    /**
     * rootView and linearLayout receive the same argument from bind; keep the positional order of
     * the two Button and the two LinearLayout parameters in step with that call.
     */
    private ZmCallConnectingBottomBarBinding(LinearLayout linearLayout, Button button, Button button2, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView) {
        this.rootView = linearLayout;
        this.btnEndCall = button;
        this.btnSpeaker = button2;
        this.linearLayout = linearLayout2;
        this.panelBottomBar = linearLayout3;
        this.speakerDivider = imageView;
    }

    public static ZmCallConnectingBottomBarBinding bind(View view) {
        int id = R.id.btnEndCall;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnSpeaker;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.panelBottomBar;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.speakerDivider;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        return new ZmCallConnectingBottomBarBinding(linearLayout, button, button2, linearLayout, linearLayout2, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmCallConnectingBottomBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmCallConnectingBottomBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_call_connecting_bottom_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
