/*
 * Wraps the message item layout, a LinearLayout root holding an edit ImageView and an
 * ExpandableTextLayout, as a typed binding. The inflate overloads create the view tree and hand it
 * to bind. bind looks up edit and then textLayout by id and builds an instance only when both
 * exist.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ExpandableTextLayout;

public final class ZmMmMessageTemplateMessageItemBinding implements ViewBinding {

    @NonNull
    public final ImageView edit;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableTextLayout textLayout;

    @NonNull
    public static ZmMmMessageTemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag keeps the root detached while still letting parent, when given,
        // supply its layout params; addView below does the attaching.
        View root = inflater.inflate(R.layout.zm_mm_message_template_message_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView edit, @NonNull ExpandableTextLayout textLayout) {
        this.rootView = rootView;
        this.edit = edit;
        this.textLayout = textLayout;
    }

    @NonNull
    public static ZmMmMessageTemplateMessageItemBinding bind(@NonNull View rootView) {
        int id = R.id.edit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // Reusing id means the exception below names textLayout when edit was found but
            // textLayout was not.
            id = R.id.textLayout;
            ExpandableTextLayout expandableTextLayout = (ExpandableTextLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandableTextLayout != null) {
                // The root must be a LinearLayout, or this cast fails with ClassCastException.
                return new ZmMmMessageTemplateMessageItemBinding((LinearLayout) rootView, imageView, expandableTextLayout);
            }
        }
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
