/*
 * Binds the participant-list screen layout zm_new_plist_screen, with a FrameLayout root that holds
 * a keyboard-ignoring content layout, a keyboard detector, a tip layer and an included co-host
 * tip. bind checks each child in turn. For the included tip, it wraps the found view in a
 * NewCohostTipBinding, so callers reach that tip's inner views through newCohostTip.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIgnoreKeyboardLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmNewPlistScreenBinding implements ViewBinding {
    public final ZMIgnoreKeyboardLayout fragmentContent;
    public final ZMKeyboardDetector keyboardDetector;
    /**
     * A nested binding rather than a View; it is built by NewCohostTipBinding.bind from the view
     * found under new_cohost_tip.
     */
    public final NewCohostTipBinding newCohostTip;
    private final FrameLayout rootView;
    public final ZMTipLayer tipLayer;

    public static ZmNewPlistScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches only through the explicit addView when attachToParent is true, which requires a
     * non-null viewGroup.
     */
    public static ZmNewPlistScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_new_plist_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmNewPlistScreenBinding(FrameLayout frameLayout, ZMIgnoreKeyboardLayout zMIgnoreKeyboardLayout, ZMKeyboardDetector zMKeyboardDetector, NewCohostTipBinding newCohostTipBinding, ZMTipLayer zMTipLayer) {
        this.rootView = frameLayout;
        this.fragmentContent = zMIgnoreKeyboardLayout;
        this.keyboardDetector = zMKeyboardDetector;
        this.newCohostTip = newCohostTipBinding;
        this.tipLayer = zMTipLayer;
    }

    public static ZmNewPlistScreenBinding bind(View view) {
        int id = R.id.fragmentContent;
        ZMIgnoreKeyboardLayout zMIgnoreKeyboardLayout = (ZMIgnoreKeyboardLayout) ViewBindings.findChildViewById(view, id);
        if (zMIgnoreKeyboardLayout != null) {
            id = R.id.keyboardDetector;
            ZMKeyboardDetector zMKeyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
            if (zMKeyboardDetector != null) {
                id = R.id.new_cohost_tip;
                // Fetched as an untyped View because only its presence is checked here; the typed
                // lookups for its contents are left to NewCohostTipBinding.bind.
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    NewCohostTipBinding bind = NewCohostTipBinding.bind(findChildViewById);
                    // id moves on only after the nested bind returns, so a missing tipLayer is
                    // reported under its own ID.
                    id = R.id.tipLayer;
                    ZMTipLayer zMTipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                    if (zMTipLayer != null) {
                        return new ZmNewPlistScreenBinding((FrameLayout) view, zMIgnoreKeyboardLayout, zMKeyboardDetector, bind, zMTipLayer);
                    }
                }
            }
        }
        // At this point id is fragmentContent, keyboardDetector, new_cohost_tip or tipLayer,
        // whichever lookup first returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
