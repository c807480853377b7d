/*
 * Holds typed references to a button and three text views inside a LinearLayout root. Creation
 * runs inflate, then bind, then the private constructor. bind resolves each child by resource ID
 * and stops at the first one it cannot find, throwing a NullPointerException whose message carries
 * that ID's resource name. The class stores references only and changes no view state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemContactsInZoomBinding implements ViewBinding {

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ZMCommonTextView txtAdded;

    @NonNull
    public final ZMCommonTextView txtContactName;

    @NonNull
    public final ZMCommonTextView txtContactNumber;

    /**
     * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmItemContactsInZoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemContactsInZoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; whether to attach is decided by
        // attachToParent below.
        View root = layoutInflater.inflate(R.layout.zm_item_contacts_in_zoom, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmItemContactsInZoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull ZMCommonTextView txtAdded, @NonNull ZMCommonTextView txtContactName, @NonNull ZMCommonTextView txtContactNumber) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.txtAdded = txtAdded;
        this.txtContactName = txtContactName;
        this.txtContactNumber = txtContactNumber;
    }

    @NonNull
    public static ZmItemContactsInZoomBinding bind(@NonNull View view) {
        // Lookups run in the order btnAdd, txtAdded, txtContactName, txtContactNumber, and id
        // tracks the current one so the exception reports it. For example, if only
        // txtContactNumber is absent, the first three succeed and the message names
        // txtContactNumber.
        int id = R.id.btnAdd;
        Button btnAdd = (Button) ViewBindings.findChildViewById(view, id);
        if (btnAdd != null) {
            id = R.id.txtAdded;
            ZMCommonTextView txtAdded = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (txtAdded != null) {
                id = R.id.txtContactName;
                ZMCommonTextView txtContactName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtContactName != null) {
                    id = R.id.txtContactNumber;
                    ZMCommonTextView txtContactNumber = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (txtContactNumber != null) {
                        // Casting the root to LinearLayout means bind accepts only views of that
                        // type.
                        return new ZmItemContactsInZoomBinding((LinearLayout) view, btnAdd, txtAdded, txtContactName, txtContactNumber);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
