/*
 * Wraps a layout whose root is itself a CheckBox, so there are no child lookups and the binding
 * only exposes that root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateCheckboxItemBinding implements ViewBinding {

    /**
     * The whole inflated view. getRoot returns it typed as a CheckBox.
     */
    @NonNull
    private final CheckBox rootView;

    @NonNull
    public static ZmMmMessageTemplateCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.zm_mm_message_template_checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CheckBox getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateCheckboxItemBinding(@NonNull CheckBox rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmMmMessageTemplateCheckboxItemBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a CheckBox, or this cast throws a ClassCastException.
        return new ZmMmMessageTemplateCheckboxItemBinding((CheckBox) rootView);
    }
}
