/*
 * Binds a settings layout with back and close buttons, a left-side frame, a title bar panel, a
 * title text, a progress bar and a recording button. inflate builds the tree and delegates to
 * bind. bind searches for all seven children in sequence and creates the holder once each one is
 * present. A missing child, or a root that is not a LinearLayout, stops binding with an exception.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentSettingPaiRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * btnBack and btnClose are typed as the platform ImageButton and Button, unlike btnRecording,
     * so callers use the standard widget APIs on them.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ZMPrismButton btnRecording;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmFragmentSettingPaiRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentSettingPaiRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, with attaching left to addView.
        // That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_fragment_setting_pai_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Assigns the views in argument order. This constructor is reached only from bind, after all
     * seven lookups have returned non-null.
     */
    private ZmFragmentSettingPaiRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ZMPrismButton btnRecording, @NonNull FrameLayout leftButton, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ProgressBar progressBar, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnRecording = btnRecording;
        this.leftButton = leftButton;
        this.panelTitleBar = panelTitleBar;
        this.progressBar = progressBar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmFragmentSettingPaiRecordBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before searching, so a failed check leaves id naming that view.
        // If progressBar is absent, the five earlier lookups succeed, id becomes progressBar's id
        // and txtTitle is never searched. The message then ends in id/progressBar.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.btnRecording;
                ZMPrismButton btnRecording = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
                if (btnRecording != null) {
                    id = R.id.leftButton;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panelTitleBar != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtTitle != null) {
                                    // The root is cast rather than searched, since
                                    // findChildViewById only looks below it. A root of another
                                    // type fails here with a ClassCastException.
                                    return new ZmFragmentSettingPaiRecordBinding((LinearLayout) rootView, imageButton, button, btnRecording, frameLayout, panelTitleBar, progressBar, txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message joins a fixed prefix with the readable
        // resource name of the id last assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
