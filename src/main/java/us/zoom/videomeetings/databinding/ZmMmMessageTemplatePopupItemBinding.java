/*
 * Wraps the popup item layout: a LinearLayout root with a single TextView. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind, which needs only the one text view
 * to build the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplatePopupItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView zmTemplatePopupItemText;

    @NonNull
    public static ZmMmMessageTemplatePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplatePopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params here. Attaching waits for the check
        // below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_message_template_popup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplatePopupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView zmTemplatePopupItemText) {
        this.rootView = rootView;
        this.zmTemplatePopupItemText = zmTemplatePopupItemText;
    }

    @NonNull
    public static ZmMmMessageTemplatePopupItemBinding bind(@NonNull View rootView) {
        int id = R.id.zm_template_popup_item_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root is cast to LinearLayout; a layout with another root type throws
            // ClassCastException.
            return new ZmMmMessageTemplatePopupItemBinding((LinearLayout) rootView, textView);
        }
        // Only one lookup exists, so this message always names zm_template_popup_item_text.
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
