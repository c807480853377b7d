/*
 * Binds zm_im_main_screen_tablet. It has the same structure as the phone main screen binding,
 * except that the IMView under imView takes the place of the navigation layout. bind casts the
 * FrameLayout root before looking up four children in order, and it uses the root for both
 * rootView and activityRoot. A missing child ends the chain with a NullPointerException naming its
 * ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.IMView;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMNavigationFragmentLayout;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmImMainScreenTabletBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Filled from the root in bind, so it is the same instance as rootView rather than a separate
     * view.
     */
    public final FrameLayout activityRoot;

    /**
     * Looked up under imView and cast straight to IMView, so a different view type under that ID
     * throws ClassCastException.
     */
    public final IMView imView;

    public final ZMKeyboardDetector keyboardDetector;

    public final ZMTipLayer tipLayer;

    public final ZMNavigationFragmentLayout zmNavigationFragmentLayout;

    public static ZmImMainScreenTabletBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImMainScreenTabletBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so bind always receives the FrameLayout root itself.
        View view = layoutInflater.inflate(R.layout.zm_im_main_screen_tablet, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmImMainScreenTabletBinding(FrameLayout rootView,
            FrameLayout activityRoot,
            IMView imView,
            ZMKeyboardDetector keyboardDetector,
            ZMTipLayer tipLayer,
            ZMNavigationFragmentLayout zmNavigationFragmentLayout) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.imView = imView;
        this.keyboardDetector = keyboardDetector;
        this.tipLayer = tipLayer;
        this.zmNavigationFragmentLayout = zmNavigationFragmentLayout;
    }

    public static ZmImMainScreenTabletBinding bind(View view) {
        // The cast comes first, so a root of the wrong type fails here even if every child is
        // present.
        FrameLayout rootLayout = (FrameLayout) view;
        // id is reassigned before each lookup. If tipLayer is the first child missing, the message
        // names tipLayer.
        int id = R.id.imView;
        IMView imView = (IMView) ViewBindings.findChildViewById(view, id);
        if (imView != null) {
            id = R.id.keyboardDetector;
            ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
            if (keyboardDetector != null) {
                id = R.id.tipLayer;
                ZMTipLayer tipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                if (tipLayer != null) {
                    id = R.id.zm_navigation_fragment_layout;
                    ZMNavigationFragmentLayout zmNavigationFragmentLayout = (ZMNavigationFragmentLayout) ViewBindings.findChildViewById(view, id);
                    if (zmNavigationFragmentLayout != null) {
                        // The root fills both rootView and activityRoot.
                        return new ZmImMainScreenTabletBinding(rootLayout, rootLayout, imView, keyboardDetector, tipLayer, zmNavigationFragmentLayout);
                    }
                }
            }
        }
        // Reports the first child that findChildViewById could not find.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
