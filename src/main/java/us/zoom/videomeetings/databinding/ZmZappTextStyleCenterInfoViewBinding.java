/*
 * Inflates a layout straight into a given container and binds the single ZMTextView with id
 * zm_zapp_single_text, keeping the container as root. ZmZappTextStyleCenterInfoDarkViewBinding
 * looks up the same child id, so both bindings resolve their text view the same way.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmZappTextStyleCenterInfoViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ZMTextView zmZappSingleText;

    private ZmZappTextStyleCenterInfoViewBinding(@NonNull View rootView, @NonNull ZMTextView zmZappSingleText) {
        this.rootView = rootView;
        this.zmZappSingleText = zmZappSingleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZappTextStyleCenterInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Without a parent the views would have nowhere to attach, so a null fails at once.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views become children of parent, so the returned binding's root is parent
        // itself.
        inflater.inflate(R.layout.zm_zapp_text_style_center_info_view, parent);
        return ZmZappTextStyleCenterInfoViewBinding.bind(parent);
    }

    @NonNull
    public static ZmZappTextStyleCenterInfoViewBinding bind(@NonNull View rootView) {
        int id = R.id.zm_zapp_single_text;
        ZMTextView zmZappSingleText = ViewBindings.findChildViewById(rootView, id);
        // rootView is kept as a plain View, so any container is accepted and no cast can fail
        // here.
        if (zmZappSingleText != null) {
            return new ZmZappTextStyleCenterInfoViewBinding(rootView, zmZappSingleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
