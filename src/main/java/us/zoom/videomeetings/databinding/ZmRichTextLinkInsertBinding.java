/*
 * Binds a layout with a LinearLayout root and two EditText children, areInsertLinkEdit and
 * contextText. Both inflate overloads end in bind, which finds the two children in that order.
 * bind then builds the instance through the private constructor, or throws and names the first
 * child it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRichTextLinkInsertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText areInsertLinkEdit;

    @NonNull
    public final EditText contextText;

    @NonNull
    public static ZmRichTextLinkInsertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to a null parent with attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmRichTextLinkInsertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the returned view the layout root that bind casts. When attachToParent is
        // true, the root is added to viewGroup next, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_rich_text_link_insert, viewGroup, false);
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

    private ZmRichTextLinkInsertBinding(@NonNull LinearLayout rootView, @NonNull EditText areInsertLinkEdit, @NonNull EditText contextText) {
        this.rootView = rootView;
        this.areInsertLinkEdit = areInsertLinkEdit;
        this.contextText = contextText;
    }

    @NonNull
    public static ZmRichTextLinkInsertBinding bind(@NonNull View view) {
        // The first id is R.id.are_insert_link_edit while its field is in camel case. The lookups
        // stop at the first null and leave id pointing at it for the error message.
        int id = R.id.are_insert_link_edit;
        EditText areInsertLinkEdit = (EditText) ViewBindings.findChildViewById(view, id);
        if (areInsertLinkEdit != null) {
            id = R.id.contextText;
            EditText contextText = (EditText) ViewBindings.findChildViewById(view, id);
            if (contextText != null) {
                return new ZmRichTextLinkInsertBinding((LinearLayout) view, areInsertLinkEdit, contextText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
