/*
 * Binds a small title bar layout whose FrameLayout root is itself the panelTitleBar view and which
 * holds a back button and a title text. bind looks up only the two children by ID and reuses the
 * root for panelTitleBar, so rootView and panelTitleBar always refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmNewSettingTopbarViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FrameLayout panelTitleBar;

    @NonNull
    public final ZMPrismTextView txtTitle;

    @NonNull
    public static ZmNewSettingTopbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it.
     */
    @NonNull
    public static ZmNewSettingTopbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_new_setting_topbar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ZmNewSettingTopbarViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
            @NonNull FrameLayout panelTitleBar, @NonNull ZMPrismTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmNewSettingTopbarViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // panelTitleBar is the root, not a child, so it is cast rather than searched for,
            // since findChildViewById looks only below the root. This step cannot break out, and a
            // root that is not a FrameLayout throws ClassCastException here.
            FrameLayout panelTitleBar = (FrameLayout) rootView;

            id = R.id.txtTitle;
            ZMPrismTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ZmNewSettingTopbarViewBinding((FrameLayout) rootView, btnBack, panelTitleBar, txtTitle);
        }
        // Only btnBack or txtTitle can reach this point, the two IDs actually looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
