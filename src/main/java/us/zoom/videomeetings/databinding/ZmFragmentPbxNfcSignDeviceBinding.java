/*
 * Binds the zm_fragment_pbx_nfc_sign_device layout, with a FrameLayout root, a cancel button, a
 * status image and two text views. inflate builds the view tree and hands it to bind. bind looks
 * up the four children by ID and returns a binding only when all are found, otherwise throwing
 * with the missing ID's name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentPbxNfcSignDeviceBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind's cast fails if the layout root is not a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * Its resource ID is iv_nfc_sign_status. The field name is a camelCase form of that ID, so
     * searching the layout for the field name will not find it.
     */
    @NonNull
    public final ImageView ivNfcSignStatus;

    @NonNull
    public final TextView txtNfcSignContent;

    @NonNull
    public final TextView txtNfcSignTitle;

    /**
     * Only bind calls this, after every view has been found.
     */
    private ZmFragmentPbxNfcSignDeviceBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel, @NonNull ImageView ivNfcSignStatus, @NonNull TextView txtNfcSignContent, @NonNull TextView txtNfcSignTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.ivNfcSignStatus = ivNfcSignStatus;
        this.txtNfcSignContent = txtNfcSignContent;
        this.txtNfcSignTitle = txtNfcSignTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxNfcSignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxNfcSignDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root. Attaching is done by hand
        // when requested.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_nfc_sign_device, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxNfcSignDeviceBinding bind(@NonNull View rootView) {
        // id follows each lookup, so after a null result it holds the missing ID. For example, if
        // txt_nfc_sign_content is absent, the message names it.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            // The three IDs from here on are snake_case, while their fields use camelCase.
            id = R.id.iv_nfc_sign_status;
            ImageView ivNfcSignStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNfcSignStatus != null) {
                id = R.id.txt_nfc_sign_content;
                TextView txtNfcSignContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtNfcSignContent != null) {
                    id = R.id.txt_nfc_sign_title;
                    TextView txtNfcSignTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtNfcSignTitle != null) {
                        return new ZmFragmentPbxNfcSignDeviceBinding((FrameLayout) rootView, btnCancel, ivNfcSignStatus, txtNfcSignContent, txtNfcSignTitle);
                    }
                }
            }
        }
        // Reached on any null lookup. getResourceName gives the resource name of the failing ID
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
