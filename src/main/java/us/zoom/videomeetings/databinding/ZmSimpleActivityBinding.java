/*
 * Binds the zm_simple_activity layout, whose FrameLayout root holds a ZMIgnoreKeyboardLayout and a
 * ZMKeyboardDetector, to typed fields. Both inflate overloads end in bind, which looks the two
 * children up by id and throws NullPointerException naming the first one that is absent.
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
import us.zoom.videomeetings.R;

public final class ZmSimpleActivityBinding implements ViewBinding {
    public final ZMIgnoreKeyboardLayout fragmentContent;
    public final ZMKeyboardDetector keyboardDetector;
    private final FrameLayout rootView;

    public static ZmSimpleActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSimpleActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; when
        // attachToParent is true, viewGroup must be non-null for addView below.
        View inflate = layoutInflater.inflate(R.layout.zm_simple_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSimpleActivityBinding bind(View view) {
        // fragmentContent is checked before keyboardDetector, so when both are missing the error
        // names fragmentContent.
        int i = R.id.fragmentContent;
        ZMIgnoreKeyboardLayout zMIgnoreKeyboardLayout = (ZMIgnoreKeyboardLayout) ViewBindings.findChildViewById(view, i);
        if (zMIgnoreKeyboardLayout != null) {
            i = R.id.keyboardDetector;
            ZMKeyboardDetector zMKeyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, i);
            if (zMKeyboardDetector != null) {
                // The root cast throws ClassCastException if the layout root is not a FrameLayout.
                return new ZmSimpleActivityBinding((FrameLayout) view, zMIgnoreKeyboardLayout, zMKeyboardDetector);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmSimpleActivityBinding(FrameLayout frameLayout, ZMIgnoreKeyboardLayout zMIgnoreKeyboardLayout, ZMKeyboardDetector zMKeyboardDetector) {
        this.rootView = frameLayout;
        this.fragmentContent = zMIgnoreKeyboardLayout;
        this.keyboardDetector = zMKeyboardDetector;
    }
}
