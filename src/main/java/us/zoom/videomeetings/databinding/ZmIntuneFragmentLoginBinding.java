/*
 * Binds the login screen layout R.layout.zm_intune_fragment_login to typed fields: a LinearLayout
 * root, a back Button, a ZMIOSStyleTitlebarLayout title bar and a FrameLayout container. inflate
 * hands the new root to bind. bind requires all three children and otherwise throws naming the
 * first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmIntuneFragmentLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnBack;

    /**
     * Only the container itself is bound; views added into it at run time are not tracked by this
     * binding.
     */
    public final FrameLayout intuneLoginContainerWebview;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public static ZmIntuneFragmentLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the new root. When attachToParent is true
     * it is added by hand, which requires a non-null viewGroup.
     */
    public static ZmIntuneFragmentLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_intune_fragment_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmIntuneFragmentLoginBinding(LinearLayout rootView, Button btnBack, FrameLayout intuneLoginContainerWebview, ZMIOSStyleTitlebarLayout panelTitleBar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.intuneLoginContainerWebview = intuneLoginContainerWebview;
        this.panelTitleBar = panelTitleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run in the order btnBack, intune_login_container_webview, panelTitleBar. For example,
     * a layout lacking only the title bar passes the first two lookups and then reports
     * panelTitleBar.
     */
    public static ZmIntuneFragmentLoginBinding bind(View view) {
        int missingId;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            FrameLayout intuneLoginContainerWebview = (FrameLayout) ViewBindings.findChildViewById(view, R.id.intune_login_container_webview);
            if (intuneLoginContainerWebview != null) {
                // A view with this id that is not a ZMIOSStyleTitlebarLayout fails the cast with
                // ClassCastException rather than producing the missing-view message.
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                if (panelTitleBar != null) {
                    return new ZmIntuneFragmentLoginBinding((LinearLayout) view, btnBack, intuneLoginContainerWebview, panelTitleBar);
                }
                missingId = R.id.panelTitleBar;
            } else {
                missingId = R.id.intune_login_container_webview;
            }
        } else {
            missingId = R.id.btnBack;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
