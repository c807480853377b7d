/*
 * Binds a layout whose LinearLayout root holds a ZMCommonTextView and a CheckBox, and exposes both
 * as final public fields. Both inflate methods lead into bind, which resolves the two children in
 * a fixed order and only then calls the private constructor, so a returned instance never has a
 * missing field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRequestCcWithTranslationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtWithTranslation;

    @NonNull
    public final CheckBox withTranslation;

    @NonNull
    public static ZmRequestCcWithTranslationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout parameters derived from a parent
        // and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRequestCcWithTranslationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_request_cc_with_translation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmRequestCcWithTranslationBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtWithTranslation, @NonNull CheckBox withTranslation) {
        this.rootView = rootView;
        this.txtWithTranslation = txtWithTranslation;
        this.withTranslation = withTranslation;
    }

    @NonNull
    public static ZmRequestCcWithTranslationBinding bind(@NonNull View view) {
        // The id variable is reassigned before each lookup so that, on failure, it still holds the
        // id that could not be found. For example, if the text view is found but the check box is
        // not, the message names R.id.withTranslation.
        int id = R.id.txtWithTranslation;
        ZMCommonTextView txtWithTranslation = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (txtWithTranslation != null) {
            id = R.id.withTranslation;
            CheckBox withTranslation = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (withTranslation != null) {
                // The cast assumes the passed view is the LinearLayout root of this layout; a root
                // of another type throws ClassCastException.
                return new ZmRequestCcWithTranslationBinding((LinearLayout) view, txtWithTranslation, withTranslation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
