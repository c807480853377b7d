/*
 * Wraps the zm_subgroup_invite_view layout so callers get its FrameLayout root and its
 * keyboardDetector child as typed fields instead of looking them up by ID. Either inflate overload
 * builds the view tree and hands it to bind, which resolves the child once; after that the binding
 * only holds references and does no further lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class ZmSubgroupInviteViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZMKeyboardDetector keyboardDetector;

    @NonNull
    public static ZmSubgroupInviteViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSubgroupInviteViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, a given parent still supplies layout params, and the call
        // returns the layout's own root rather than the parent, which is what bind needs.
        // Attaching is done by hand below, so attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_subgroup_invite_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmSubgroupInviteViewBinding(@NonNull FrameLayout rootView, @NonNull ZMKeyboardDetector keyboardDetector) {
        this.rootView = rootView;
        this.keyboardDetector = keyboardDetector;
    }

    @NonNull
    public static ZmSubgroupInviteViewBinding bind(@NonNull View view) {
        int id = R.id.keyboardDetector;
        ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
        if (keyboardDetector != null) {
            return new ZmSubgroupInviteViewBinding((FrameLayout) view, keyboardDetector);
        }
        // Reached only when keyboardDetector is absent; the message carries that ID's full
        // resource name instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
