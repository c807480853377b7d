/*
 * Binds zm_im_main_screen, a FrameLayout root containing an IMNavigationLayout, a keyboard
 * detector, a tip layer and a navigation fragment layout. bind casts the root first and then looks
 * up the four children in order. On success, rootView and activityRoot both point to the root; on
 * failure, the exception names the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.navigation.IMNavigationLayout;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMNavigationFragmentLayout;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmImMainScreenBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Not a child lookup: bind fills this field with the root, so it is the same object that
     * getRoot returns.
     */
    public final FrameLayout activityRoot;

    public final IMNavigationLayout imNavigationLayout;

    public final ZMKeyboardDetector keyboardDetector;

    public final ZMTipLayer tipLayer;

    public final ZMNavigationFragmentLayout zmNavigationFragmentLayout;

    public static ZmImMainScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImMainScreenBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false, so the FrameLayout root, not the parent, is returned and passed
        // to bind.
        View view = layoutInflater.inflate(R.layout.zm_im_main_screen, viewGroup, false);
        if (attachToParent) {
            // Attaching is done by hand. A null viewGroup with attachToParent true throws
            // NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmImMainScreenBinding(FrameLayout rootView,
            FrameLayout activityRoot,
            IMNavigationLayout imNavigationLayout,
            ZMKeyboardDetector keyboardDetector,
            ZMTipLayer tipLayer,
            ZMNavigationFragmentLayout zmNavigationFragmentLayout) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.imNavigationLayout = imNavigationLayout;
        this.keyboardDetector = keyboardDetector;
        this.tipLayer = tipLayer;
        this.zmNavigationFragmentLayout = zmNavigationFragmentLayout;
    }

    public static ZmImMainScreenBinding bind(View view) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the missing-child check ever runs.
        FrameLayout rootLayout = (FrameLayout) view;
        // id tracks the lookup in progress. For example, if im_navigation_layout exists but
        // keyboardDetector does not, the throw below reports keyboardDetector.
        int id = R.id.im_navigation_layout;
        IMNavigationLayout imNavigationLayout = (IMNavigationLayout) ViewBindings.findChildViewById(view, id);
        if (imNavigationLayout != null) {
            id = R.id.keyboardDetector;
            ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
            if (keyboardDetector != null) {
                id = R.id.tipLayer;
                ZMTipLayer tipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                if (tipLayer != null) {
                    id = R.id.zm_navigation_fragment_layout;
                    ZMNavigationFragmentLayout zmNavigationFragmentLayout = (ZMNavigationFragmentLayout) ViewBindings.findChildViewById(view, id);
                    if (zmNavigationFragmentLayout != null) {
                        // rootLayout is passed twice, as rootView and as activityRoot.
                        return new ZmImMainScreenBinding(rootLayout, rootLayout, imNavigationLayout, keyboardDetector, tipLayer, zmNavigationFragmentLayout);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
