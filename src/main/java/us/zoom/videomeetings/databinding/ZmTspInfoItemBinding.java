/*
 * Binds a small label-and-value row whose root is a LinearLayout with two TextView children.
 * inflate creates the views from the layout resource, and bind finds both children by ID and
 * stores them next to the root in final fields.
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

public final class ZmTspInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtLabel;
    @NonNull
    public final TextView txtValue;

    @NonNull
    public static ZmTspInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches manually only when attachToParent is true, which requires a
     * non-null viewGroup.
     */
    @NonNull
    public static ZmTspInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_tsp_info_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmTspInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLabel, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.txtLabel = txtLabel;
        this.txtValue = txtValue;
    }

    @NonNull
    public static ZmTspInfoItemBinding bind(@NonNull View view) {
        // txtLabel is looked up first. If it is missing, id still holds its ID, so the exception
        // names txtLabel even though txtValue is never searched.
        int id = R.id.txtLabel;
        TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtLabel != null) {
            id = R.id.txtValue;
            TextView txtValue = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtValue != null) {
                // The root is cast last, so both children are checked before the root type.
                return new ZmTspInfoItemBinding((LinearLayout) view, txtLabel, txtValue);
            }
        }
        // getResourceName gives the full resource name of the ID held in id, which makes the
        // missing view identifiable from the message alone.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
