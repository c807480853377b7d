/*
 * Binds a contact row layout: a RelativeLayout root with a ZMCheckedTextView and three TextViews
 * for the contact's name, number and an extra status label. Both inflate overloads build the tree
 * and pass its root to bind. bind checks the four children in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException that names the first id
 * not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmPhoneContactItemBinding implements ViewBinding {

    @NonNull
    public final ZMCheckedTextView checked;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtContactName;

    @NonNull
    public final TextView txtContactNumber;

    @NonNull
    public final TextView txtInZoom;

    @NonNull
    public static ZmPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row's own root; addView below attaches
        // it only when asked.
        View root = inflater.inflate(R.layout.zm_phone_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPhoneContactItemBinding(@NonNull RelativeLayout rootView, @NonNull ZMCheckedTextView checked, @NonNull TextView txtContactName, @NonNull TextView txtContactNumber, @NonNull TextView txtInZoom) {
        this.rootView = rootView;
        this.checked = checked;
        this.txtContactName = txtContactName;
        this.txtContactNumber = txtContactNumber;
        this.txtInZoom = txtInZoom;
    }

    @NonNull
    public static ZmPhoneContactItemBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so the error message can name the child that failed;
        // if checked itself is missing, the message names checked and no other child is searched.
        int id = R.id.checked;
        ZMCheckedTextView checked = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
        if (checked != null) {
            id = R.id.txtContactName;
            TextView txtContactName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtContactName != null) {
                id = R.id.txtContactNumber;
                TextView txtContactNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtContactNumber != null) {
                    id = R.id.txtInZoom;
                    TextView txtInZoom = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtInZoom != null) {
                        // The RelativeLayout cast happens only after every child is found, so a
                        // mismatched root shows up as a ClassCastException, not a missing-view
                        // error.
                        return new ZmPhoneContactItemBinding((RelativeLayout) rootView, checked, txtContactName, txtContactNumber, txtInZoom);
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still holding that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
