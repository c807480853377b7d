/*
 * Binds the zm_abitem_details_list_item layout, a LinearLayout root holding one required TextView,
 * txtLabel. The inflate overloads create the tree and pass it to bind, which looks up txtLabel and
 * builds the binding only if it is found.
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

public final class ZmAbitemDetailsListItemBinding implements ViewBinding {
    @NonNull
    public final TextView txtLabel;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmAbitemDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, because the root is added with
     * parent.addView after inflation.
     */
    @NonNull
    public static ZmAbitemDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_abitem_details_list_item, parent, false);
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

    private ZmAbitemDetailsListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.txtLabel = txtLabel;
    }

    /**
     * A missing txtLabel ends in a NullPointerException naming that resource. A root that is not a
     * LinearLayout throws ClassCastException at the cast in the constructor call.
     */
    @NonNull
    public static ZmAbitemDetailsListItemBinding bind(@NonNull View rootView) {
        int id = R.id.txtLabel;
        TextView txtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtLabel != null) {
            return new ZmAbitemDetailsListItemBinding((LinearLayout) rootView, txtLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
