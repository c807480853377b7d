/*
 * Inflates or binds a layout whose single required child is an EditText exposed as editNumber.
 * Both inflate overloads go through bind, which fails when that field is absent.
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

public final class FragmentCallToCarrierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText editNumber;

    @NonNull
    public static FragmentCallToCarrierBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentCallToCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the LinearLayout root the return value. A true attachToParent
        // adds it afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_call_to_carrier, parent, false);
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

    private FragmentCallToCarrierBinding(@NonNull LinearLayout rootView, @NonNull EditText editNumber) {
        this.rootView = rootView;
        this.editNumber = editNumber;
    }

    @NonNull
    public static FragmentCallToCarrierBinding bind(@NonNull View rootView) {
        // The only lookup, so the binding depends on editNumber alone. The root must also be a
        // LinearLayout for the cast.
        int id = R.id.editNumber;
        EditText editNumber = ViewBindings.findChildViewById(rootView, id);
        if (editNumber != null) {
            return new FragmentCallToCarrierBinding((LinearLayout) rootView, editNumber);
        }
        // Only a missing editNumber reaches here, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
