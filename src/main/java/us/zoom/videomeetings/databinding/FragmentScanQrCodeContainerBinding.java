/*
 * Gives typed access to the fragment_scan_qr_code_container layout, rooted at a LinearLayout: a
 * ZMPrismDefaultTopBar, a FrameLayout, two ImageButtons, two LinearLayouts, an ImageView and two
 * TextViews. Both inflate overloads end in bind, which finds all nine children by id in a fixed
 * order and builds an instance only when none is missing, so every public field is non-null.
 * Unlike the other scan layouts here, the root is a LinearLayout, so getRoot returns that type.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class FragmentScanQrCodeContainerBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a LinearLayout, the class bind casts the given view to.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Its lookup casts to LinearLayout, not a button class, so the layout must declare a
     * LinearLayout or subclass at btn_my_qr_code.
     */
    @androidx.annotation.NonNull
    public final LinearLayout btnMyQrCode;

    @androidx.annotation.NonNull
    public final ImageButton btnOpenGallery;

    @androidx.annotation.NonNull
    public final ImageButton btnToggleFlashlight;

    @androidx.annotation.NonNull
    public final LinearLayout errorDialog;

    @androidx.annotation.NonNull
    public final ImageView imgErrorIcon;

    @androidx.annotation.NonNull
    public final FrameLayout layoutScanQrCodeContainer;

    @androidx.annotation.NonNull
    public final TextView myQrCodeButtonTextView;

    @androidx.annotation.NonNull
    public final ZMPrismDefaultTopBar topBar;

    @androidx.annotation.NonNull
    public final TextView txtErrorMsg;

    @androidx.annotation.NonNull
    public static FragmentScanQrCodeContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentScanQrCodeContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params for the root; since attachToRoot is false the
        // call returns the root, and addView attaches it when asked, which needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_scan_qr_code_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, called only by bind. Two ImageButton, two TextView and two LinearLayout parameters
     * share types, so argument order in bind must follow this list; a swap compiles but wires the
     * wrong view to a field.
     */
    private FragmentScanQrCodeContainerBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout btnMyQrCode, @androidx.annotation.NonNull ImageButton btnOpenGallery, @androidx.annotation.NonNull ImageButton btnToggleFlashlight, @androidx.annotation.NonNull LinearLayout errorDialog, @androidx.annotation.NonNull ImageView imgErrorIcon, @androidx.annotation.NonNull FrameLayout layoutScanQrCodeContainer, @androidx.annotation.NonNull TextView myQrCodeButtonTextView, @androidx.annotation.NonNull ZMPrismDefaultTopBar topBar, @androidx.annotation.NonNull TextView txtErrorMsg) {
        this.rootView = rootView;
        this.btnMyQrCode = btnMyQrCode;
        this.btnOpenGallery = btnOpenGallery;
        this.btnToggleFlashlight = btnToggleFlashlight;
        this.errorDialog = errorDialog;
        this.imgErrorIcon = imgErrorIcon;
        this.layoutScanQrCodeContainer = layoutScanQrCodeContainer;
        this.myQrCodeButtonTextView = myQrCodeButtonTextView;
        this.topBar = topBar;
        this.txtErrorMsg = txtErrorMsg;
    }

    @androidx.annotation.NonNull
    public static FragmentScanQrCodeContainerBinding bind(@androidx.annotation.NonNull View view) {
        // id is set before each lookup, so after the first null it still names that view; if
        // btn_toggle_flashlight and topBar are both absent, the message names
        // btn_toggle_flashlight, since it comes first in this order.
        int id = R.id.btn_my_qr_code;
        LinearLayout btnMyQrCode = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (btnMyQrCode != null) {
            id = R.id.btn_open_gallery;
            ImageButton btnOpenGallery = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btnOpenGallery != null) {
                id = R.id.btn_toggle_flashlight;
                ImageButton btnToggleFlashlight = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (btnToggleFlashlight != null) {
                    id = R.id.error_dialog;
                    LinearLayout errorDialog = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (errorDialog != null) {
                        id = R.id.imgErrorIcon;
                        ImageView imgErrorIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imgErrorIcon != null) {
                            id = R.id.layout_scan_qr_code_container;
                            FrameLayout layoutScanQrCodeContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutScanQrCodeContainer != null) {
                                id = R.id.my_qr_code_button_text_view;
                                TextView myQrCodeButtonTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (myQrCodeButtonTextView != null) {
                                    id = R.id.topBar;
                                    // Cast to ZMPrismDefaultTopBar, so a view of an unrelated
                                    // class at this id raises ClassCastException rather than the
                                    // missing-view error.
                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                    if (topBar != null) {
                                        id = R.id.txtErrorMsg;
                                        TextView txtErrorMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txtErrorMsg != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root cast to LinearLayout comes last.
                                            return new FragmentScanQrCodeContainerBinding((LinearLayout) view, btnMyQrCode, btnOpenGallery, btnToggleFlashlight, errorDialog, imgErrorIcon, layoutScanQrCodeContainer, myQrCodeButtonTextView, topBar, txtErrorMsg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name, so the message reads as an entry
        // such as id/txtErrorMsg instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
