/*
 * Holds typed references to the views of a screen built from zm_sign_up_webpage_fragment: a title
 * bar with a back button, title text and right-hand button, a loading progress bar and a WebView.
 * inflate creates the tree and passes it to bind, and an existing tree can also be given to bind
 * directly. bind checks six child ids in order and fails with a NullPointerException on the first
 * one missing, and the root must be a LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSignUpWebpageFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final Button viewRight;
    @NonNull
    public final ProgressBar webLoadingProgress;
    /**
     * Only the view reference is kept; nothing is loaded into the WebView by this binding.
     */
    @NonNull
    public final WebView webviewPage;

    @NonNull
    public static ZmSignUpWebpageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSignUpWebpageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is never done by the inflater, so the returned view is the layout root, which
        // bind needs. The parent is used only for layout params.
        View view = layoutInflater.inflate(R.layout.zm_sign_up_webpage_fragment, viewGroup, false);
        // A true attachToParent with a null viewGroup throws a NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSignUpWebpageFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtTitle, @NonNull Button viewRight, @NonNull ProgressBar webLoadingProgress, @NonNull WebView webviewPage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.webLoadingProgress = webLoadingProgress;
        this.webviewPage = webviewPage;
    }

    @NonNull
    public static ZmSignUpWebpageFragmentBinding bind(@NonNull View view) {
        // id is updated before each lookup so that a miss reports the right view. For example, if
        // btnBack and panelTitleBar exist but txtTitle does not, the message ends with txtTitle's
        // resource name.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
            if (panelTitleBar != null) {
                id = R.id.txtTitle;
                TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    id = R.id.viewRight;
                    Button viewRight = (Button) ViewBindings.findChildViewById(view, id);
                    if (viewRight != null) {
                        id = R.id.webLoadingProgress;
                        ProgressBar webLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (webLoadingProgress != null) {
                            id = R.id.webviewPage;
                            WebView webviewPage = (WebView) ViewBindings.findChildViewById(view, id);
                            if (webviewPage != null) {
                                // Reached only when all six lookups succeed. The root cast throws
                                // ClassCastException if the layout root is not a LinearLayout.
                                return new ZmSignUpWebpageFragmentBinding((LinearLayout) view, btnBack, panelTitleBar, txtTitle, viewRight, webLoadingProgress, webviewPage);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the int id of the failed lookup into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
