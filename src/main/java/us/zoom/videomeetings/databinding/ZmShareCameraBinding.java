/*
 * Gives typed access to the zm_share_camera layout, whose FrameLayout root holds a single required
 * text button. Inflation passes the new view to bind, which looks up the button and either builds
 * the binding or throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmShareCameraBinding implements ViewBinding {

    /**
     * Non-null whenever a binding exists, because bind refuses to construct one without it.
     */
    public final ZMTextButton btnControlCamera;
    private final FrameLayout rootView;

    public static ZmShareCameraBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, otherwise addView throws
     * NullPointerException. The parent otherwise only supplies layout parameters during inflation.
     */
    public static ZmShareCameraBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_share_camera, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmShareCameraBinding(FrameLayout rootView, ZMTextButton btnControlCamera) {
        this.rootView = rootView;
        this.btnControlCamera = btnControlCamera;
    }

    /**
     * With only one required child there is no missingId variable, and the button's own ID goes
     * into the message. A root that is not a FrameLayout fails the cast with ClassCastException.
     */
    public static ZmShareCameraBinding bind(View view) {
        ZMTextButton btnControlCamera = (ZMTextButton) ViewBindings.findChildViewById(view, R.id.btnControlCamera);
        if (btnControlCamera != null) {
            return new ZmShareCameraBinding((FrameLayout) view, btnControlCamera);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnControlCamera)));
    }
}
