/*
 * Gives typed access to a screen layout that has a FrameLayout root and a single required child, a
 * keyboard-detector view. The inflate overloads hand the new view tree to bind. bind finds that
 * child by ID and either wraps it with the root or throws a NullPointerException naming the
 * missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class ZmMmSelectContactsMainScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ZMKeyboardDetector keyboardDetector;

    /**
     * Inflates without a parent, so the root's layout_ attributes are dropped.
     */
    public static ZmMmSelectContactsMainScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSelectContactsMainScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, and attaching happens separately through addView, which needs a
        // non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_mm_select_contacts_main_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSelectContactsMainScreenBinding(FrameLayout rootView, ZMKeyboardDetector keyboardDetector) {
        this.rootView = rootView;
        this.keyboardDetector = keyboardDetector;
    }

    /**
     * There is one lookup, so a failure always reports the keyboardDetector ID. The root is cast
     * only on success, and it must be a FrameLayout or that cast throws.
     */
    public static ZmMmSelectContactsMainScreenBinding bind(View rootView) {
        int id = R.id.keyboardDetector;
        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(rootView, id);
        if (keyboardDetector != null) {
            return new ZmMmSelectContactsMainScreenBinding((FrameLayout) rootView, keyboardDetector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
