/*
 * Binds a name-entry form with a `LinearLayout` root and two `EditText` fields for first and last
 * name. `inflate` builds the form, may add it to a parent, and hands it to `bind`. `bind` finds
 * both fields or throws, naming the one that is missing. Callers then read or set the entered text
 * through the two public fields.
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

public final class ZmSetNameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    private ZmSetNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFirstName, @NonNull EditText edtLastName) {
        this.rootView = rootView;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
    }

    /**
     * If `edtFirstName` is absent, `id` still holds its ID and the second lookup is skipped. If
     * only `edtLastName` is absent, `id` has moved on to `R.id.edtLastName`. Either way the
     * message names the field that failed first.
     */
    @NonNull
    public static ZmSetNameBinding bind(@NonNull View view) {
        int id = R.id.edtFirstName;
        EditText edtFirstName = (EditText) ViewBindings.findChildViewById(view, id);
        if (edtFirstName != null) {
            id = R.id.edtLastName;
            EditText edtLastName = (EditText) ViewBindings.findChildViewById(view, id);
            if (edtLastName != null) {
                return new ZmSetNameBinding((LinearLayout) view, edtFirstName, edtLastName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent means the root's `layout_` attributes are dropped.
     */
    @NonNull
    public static ZmSetNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * `attachToRoot` is always false. With `attachToParent` true, `viewGroup` must be non-null
     * because the form is added to it by hand.
     */
    @NonNull
    public static ZmSetNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_set_name, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
