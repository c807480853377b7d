/*
 * Binds the zm_zoom_event_entrance_title_layout layout, whose root is a ZMPrismDefaultTopBar
 * holding two ZMPrismButton children. inflate yields the top bar detached, optionally adds it to
 * the parent, and passes it to bind. bind casts the root, then requires the ze_btn_aic_plus button
 * and then the ze_btn_qrcode button. rootView and panelTitleBar end up pointing at the same top
 * bar.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmZoomEventEntranceTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismDefaultTopBar rootView;
    @NonNull
    public final ZMPrismDefaultTopBar panelTitleBar;
    @NonNull
    public final ZMPrismButton zeBtnAicPlus;
    @NonNull
    public final ZMPrismButton zeBtnQrcode;

    private ZmZoomEventEntranceTitleLayoutBinding(@NonNull ZMPrismDefaultTopBar rootView, @NonNull ZMPrismDefaultTopBar panelTitleBar, @NonNull ZMPrismButton zeBtnAicPlus, @NonNull ZMPrismButton zeBtnQrcode) {
        this.rootView = rootView;
        this.panelTitleBar = panelTitleBar;
        this.zeBtnAicPlus = zeBtnAicPlus;
        this.zeBtnQrcode = zeBtnQrcode;
    }

    @NonNull
    @Override
    public ZMPrismDefaultTopBar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZoomEventEntranceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the top bar without a parent.
        return ZmZoomEventEntranceTitleLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ZmZoomEventEntranceTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the top bar itself comes back; any attaching is done by addView
        // below.
        View root = inflater.inflate(R.layout.zm_zoom_event_entrance_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZmZoomEventEntranceTitleLayoutBinding.bind(root);
    }

    @NonNull
    public static ZmZoomEventEntranceTitleLayoutBinding bind(@NonNull View rootView) {
        // The root view itself serves as the panel title bar
        ZMPrismDefaultTopBar panelTitleBar = (ZMPrismDefaultTopBar)rootView;
        // The cast above runs before any lookup, so a root that is not a ZMPrismDefaultTopBar
        // throws ClassCastException even when both buttons exist.
        int id = R.id.ze_btn_aic_plus;
        ZMPrismButton zeBtnAicPlus = ViewBindings.findChildViewById(rootView, id);
        if (zeBtnAicPlus != null) {
            id = R.id.ze_btn_qrcode;
            ZMPrismButton zeBtnQrcode = ViewBindings.findChildViewById(rootView, id);
            if (zeBtnQrcode != null) {
                // panelTitleBar is passed twice, filling both rootView and panelTitleBar with the
                // same view.
                return new ZmZoomEventEntranceTitleLayoutBinding(panelTitleBar, panelTitleBar, zeBtnAicPlus, zeBtnQrcode);
            }
        }
        // Names the first button not found, for example ze_btn_qrcode when only the AIC-plus
        // button is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
