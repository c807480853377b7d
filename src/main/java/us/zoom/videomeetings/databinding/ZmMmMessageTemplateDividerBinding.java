/*
 * Binds the divider layout: a LinearLayout root holding one child View, found under
 * templateDivider and exposed as a public field. Because there is only one child, bind checks it
 * directly instead of using a labeled block that breaks out on the first miss.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateDividerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any widget class under that id is accepted.
     */
    @NonNull
    public final View templateDivider;

    @NonNull
    public static ZmMmMessageTemplateDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given. Attaching happens in the next step.
        View root = inflater.inflate(R.layout.zm_mm_message_template_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateDividerBinding(@NonNull LinearLayout rootView,
            @NonNull View templateDivider) {
        this.rootView = rootView;
        this.templateDivider = templateDivider;
    }

    @NonNull
    public static ZmMmMessageTemplateDividerBinding bind(@NonNull View rootView) {
        // There is only one id to check, so the same id variable feeds the error message.
        int id = R.id.templateDivider;
        View templateDivider = ViewBindings.findChildViewById(rootView, id);
        if (templateDivider == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout for this cast.
        return new ZmMmMessageTemplateDividerBinding((LinearLayout) rootView, templateDivider
        );
    }
}
