/*
 * Binds the fields item layout to typed fields for an edit icon, an ExpandableTextLayout and a key
 * label. The inflate overloads create the tree from zm_mm_message_template_fields_item and hand it
 * to bind. bind resolves the three children by id in order and throws for the first missing one.
 * The references are fixed at construction.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ExpandableTextLayout;

public final class ZmMmMessageTemplateFieldsItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView edit;

    /**
     * Typed as ExpandableTextLayout. The view under fields_normal_linear must be that class, or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final ExpandableTextLayout fieldsNormalLinear;

    @NonNull
    public final TextView key;

    @NonNull
    public static ZmMmMessageTemplateFieldsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateFieldsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is the next step.
        View root = inflater.inflate(R.layout.zm_mm_message_template_fields_item, parent, false);
        // parent must be non-null when this is true.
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

    private ZmMmMessageTemplateFieldsItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView edit, @NonNull ExpandableTextLayout fieldsNormalLinear,
            @NonNull TextView key) {
        this.rootView = rootView;
        this.edit = edit;
        this.fieldsNormalLinear = fieldsNormalLinear;
        this.key = key;
    }

    /**
     * With edit present and fields_normal_linear absent, id equals R.id.fields_normal_linear at
     * the break, and key is never looked up.
     */
    @NonNull
    public static ZmMmMessageTemplateFieldsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.edit;
            ImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.fields_normal_linear;
            ExpandableTextLayout fieldsNormalLinear = ViewBindings.findChildViewById(rootView, id);
            if (fieldsNormalLinear == null) {
                break missingId;
            }

            id = R.id.key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ZmMmMessageTemplateFieldsItemBinding((LinearLayout) rootView, edit,
                    fieldsNormalLinear, key);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
