/*
 * Binds the zm_sip_contact_pbx_number_item layout, which is a single TextView serving as both root
 * and txtNumber. bind does no child lookup: it casts the view and stores it in both fields, so
 * they always refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSipContactPbxNumberItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView txtNumber;

    private ZmSipContactPbxNumberItemBinding(TextView rootView, TextView txtNumber) {
        this.rootView = rootView;
        this.txtNumber = txtNumber;
    }

    public static ZmSipContactPbxNumberItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipContactPbxNumberItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_contact_pbx_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipContactPbxNumberItemBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // TextView fails at the cast.
        if (view != null) {
            TextView txtNumber = (TextView) view;
            return new ZmSipContactPbxNumberItemBinding(txtNumber, txtNumber);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
