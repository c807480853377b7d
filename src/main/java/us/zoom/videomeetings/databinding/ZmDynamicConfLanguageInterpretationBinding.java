/*
 * Binds a language interpretation panel: a ConstraintLayout root with a listening-in selector and
 * three text views. bind casts the root first, then resolves the four children by id in order and
 * throws with the name of the first missing one. The root also fills dynamiclanguageInterpretatio.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDynamicConfLanguageInterpretationBinding implements ViewBinding {
    /**
     * Same object as rootView. No id lookup is made for it.
     */
    public final ConstraintLayout dynamiclanguageInterpretatio;
    private final ConstraintLayout rootView;
    public final LinearLayout selectListeningIn;
    public final ZMCommonTextView showLan1;
    public final ZMCommonTextView showLan2;
    public final ZMCommonTextView txtListeningIn;

    public static ZmDynamicConfLanguageInterpretationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false the returned view is the panel root. Attaching happens only when
     * attachToParent is true, and then viewGroup must be non-null.
     */
    public static ZmDynamicConfLanguageInterpretationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_dynamic_conf_language_interpretation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmDynamicConfLanguageInterpretationBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = constraintLayout;
        this.dynamiclanguageInterpretatio = constraintLayout2;
        this.selectListeningIn = linearLayout;
        this.showLan1 = zMCommonTextView;
        this.showLan2 = zMCommonTextView2;
        this.txtListeningIn = zMCommonTextView3;
    }

    public static ZmDynamicConfLanguageInterpretationBinding bind(View view) {
        // Unlike the other bindings, this cast comes before any child is searched. A root of
        // another type therefore fails at once with ClassCastException and never reaches the
        // missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.selectListeningIn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.showLan1;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                id = R.id.showLan2;
                ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (zMCommonTextView2 != null) {
                    id = R.id.txtListeningIn;
                    ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (zMCommonTextView3 != null) {
                        // Reached only when all four children were non-null. constraintLayout is
                        // passed for both the root and the panel field.
                        return new ZmDynamicConfLanguageInterpretationBinding(constraintLayout, constraintLayout, linearLayout, zMCommonTextView, zMCommonTextView2, zMCommonTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
