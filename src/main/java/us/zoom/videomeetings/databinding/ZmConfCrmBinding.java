/*
 * Binds the zm_conf_crm layout to typed final fields: a LinearLayout root with a back button,
 * title bar, title text, right-side view, progress bar and WebView. Both inflate methods end in
 * bind, which looks up all six child views in a fixed order. The private constructor is called
 * only after every lookup succeeds, so a returned binding never holds a null view field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmConfCrmBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnBack;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final ZMDynTextSizeTextView txtTitle;

    public final View viewRight;

    public final ProgressBar webLoadingProgress;

    public final WebView webviewPage;

    public static ZmConfCrmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmConfCrmBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, because attaching would make inflate return the parent
        // instead of the layout root that bind expects. A non-null parent only supplies layout
        // params. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.zm_conf_crm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmConfCrmBinding(LinearLayout rootView, Button btnBack,
            ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle,
            View viewRight, ProgressBar webLoadingProgress, WebView webviewPage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.webLoadingProgress = webLoadingProgress;
        this.webviewPage = webviewPage;
    }

    public static ZmConfCrmBinding bind(View rootView) {
        // id always holds the most recent id looked up, so a failed lookup falls through to the
        // throw with that id. For example, if btnBack is found but panelTitleBar is not, the
        // message names panelTitleBar.
        int id = R.id.btnBack;
        // findChildViewById searches the descendants of rootView but not rootView itself. It
        // returns null when nothing matches or when rootView is not a ViewGroup.
        Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar != null) {
                id = R.id.txtTitle;
                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtTitle != null) {
                    id = R.id.viewRight;
                    View viewRight = ViewBindings.findChildViewById(rootView, id);
                    if (viewRight != null) {
                        id = R.id.webLoadingProgress;
                        ProgressBar webLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (webLoadingProgress != null) {
                            id = R.id.webviewPage;
                            WebView webviewPage = (WebView) ViewBindings.findChildViewById(rootView, id);
                            if (webviewPage != null) {
                                // The root is cast to LinearLayout, so a root of another type
                                // throws ClassCastException even when every child was found.
                                return new ZmConfCrmBinding((LinearLayout) rootView, btnBack, panelTitleBar, txtTitle,
                                        viewRight, webLoadingProgress, webviewPage);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
