/*
 * Wraps the share-code layout in an object that exposes its LinearLayout root and its one EditText
 * as fields. Both inflate overloads end in bind, which finds the EditText and either builds the
 * wrapper or throws an exception naming the missing id.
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

public final class ZmPbxSetSharingCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edtShareCode;

    @NonNull
    public static ZmPbxSetSharingCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPbxSetSharingCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the view is added by hand below.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_set_sharing_code, viewGroup, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxSetSharingCodeBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText) {
        this.rootView = linearLayout;
        this.edtShareCode = editText;
    }

    @NonNull
    public static ZmPbxSetSharingCodeBinding bind(@NonNull View view) {
        int id = R.id.edtShareCode;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            // Throws ClassCastException if the given root is not a LinearLayout.
            return new ZmPbxSetSharingCodeBinding((LinearLayout) view, editText);
        }
        // The failing id is turned into its resource name so the message says which view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
