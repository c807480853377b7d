/*
 * Binds the immersive unit label layout, whose LinearLayout root holds a single required text
 * view, nameTextView. The one-argument inflate passes no parent, so the root gets no parent layout
 * parameters. Both inflate paths end in bind, which checks for the child and then stores it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutImmersiveUnitLabelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView nameTextView;

    public static ZmLayoutImmersiveUnitLabelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutImmersiveUnitLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_immersive_unit_label, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutImmersiveUnitLabelBinding(LinearLayout rootView, ZMCommonTextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    public static ZmLayoutImmersiveUnitLabelBinding bind(View view) {
        // With only one child to find, the thrown message can only name nameTextView. A tree whose
        // root is not a LinearLayout gets past the lookup and then fails the cast.
        int id = R.id.nameTextView;
        ZMCommonTextView nameTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (nameTextView != null) {
            return new ZmLayoutImmersiveUnitLabelBinding((LinearLayout) view, nameTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
