/*
 * Wraps the radio button item layout, whose root is a lone RadioButton with no children to look
 * up. inflate creates it and optionally adds it to a parent, and bind simply casts the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateRadiobuttonItemBinding implements ViewBinding {

    @NonNull
    private final RadioButton rootView;

    @NonNull
    public static ZmMmMessageTemplateRadiobuttonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateRadiobuttonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation with parent gives the button parent's layout params. addView then
        // attaches it only when asked, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.zm_mm_message_template_radiobutton_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RadioButton getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateRadiobuttonItemBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmMmMessageTemplateRadiobuttonItemBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a RadioButton.
        return new ZmMmMessageTemplateRadiobuttonItemBinding((RadioButton) rootView);
    }
}
