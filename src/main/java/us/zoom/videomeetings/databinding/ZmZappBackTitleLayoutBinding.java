/*
 * Binds a title bar layout whose root is a ZMIOSStyleTitlebarLayout holding a back button and a
 * title text view. inflate inflates without attaching, adds the root to the parent itself only
 * when attachToParent is true, and then calls bind on the inflated root. bind checks btnBack first
 * and txtTitle second, and it stores the same root object both as rootView and as panelTitleBar.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public final class ZmZappBackTitleLayoutBinding implements ViewBinding {

    @NonNull
    private final ZMIOSStyleTitlebarLayout rootView;

    @NonNull
    public final ZMImageButton btnBack;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ZmZappBackTitleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmZappBackTitleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root. A
        // non-null viewGroup still supplies its layout parameters.
        View root = layoutInflater.inflate(R.layout.zm_zapp_back_title_layout, viewGroup, false);
        if (attachToParent) {
            // This runs only when attachToParent is true. The one-argument inflate passes false
            // together with a null viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    private ZmZappBackTitleLayoutBinding(@NonNull ZMIOSStyleTitlebarLayout rootView, @NonNull ZMImageButton btnBack, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmZappBackTitleLayoutBinding bind(@NonNull View view) {
        int id = R.id.btnBack;
        ZMImageButton btnBack = (ZMImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            // The root is cast, not looked up, so any view that is not a ZMIOSStyleTitlebarLayout
            // raises ClassCastException here.
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) view;
            int txtTitleId = R.id.txtTitle;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, txtTitleId);
            if (txtTitle != null) {
                return new ZmZappBackTitleLayoutBinding(panelTitleBar, btnBack, panelTitleBar, txtTitle);
            }
            // id switches to the title id so that the exception below names txtTitle. If btnBack
            // was the missing view, id still holds btnBack's id.
            id = txtTitleId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
