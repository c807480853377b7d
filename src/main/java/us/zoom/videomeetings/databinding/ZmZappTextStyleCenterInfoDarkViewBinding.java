/*
 * Inflates a layout directly into a caller's container and exposes the one ZMTextView found there.
 * The container itself becomes the binding root, which is why there is no overload without a
 * parent.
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

public final class ZmZappTextStyleCenterInfoDarkViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ZMTextView zmZappSingleText;

    private ZmZappTextStyleCenterInfoDarkViewBinding(@NonNull View rootView, @NonNull ZMTextView zmZappSingleText) {
        this.rootView = rootView;
        this.zmZappSingleText = zmZappSingleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZappTextStyleCenterInfoDarkViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because the annotation does not stop a null at run time, and without
        // a parent there is nothing to inflate into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so bind receives parent and
        // searches its children.
        inflater.inflate(R.layout.zm_zapp_text_style_center_info_dark_view, parent);
        return ZmZappTextStyleCenterInfoDarkViewBinding.bind(parent);
    }

    @NonNull
    public static ZmZappTextStyleCenterInfoDarkViewBinding bind(@NonNull View rootView) {
        int id = R.id.zm_zapp_single_text;
        ZMTextView zmZappSingleText = ViewBindings.findChildViewById(rootView, id);
        if (zmZappSingleText != null) {
            return new ZmZappTextStyleCenterInfoDarkViewBinding(rootView, zmZappSingleText);
        }
        // Reached only when no zm_zapp_single_text view exists under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
