/*
 * Binds the views of the zm_zapp_panel_sheet layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload builds a root that is not yet attached, adds
 * it to a parent only when asked, and passes it to bind. bind looks up the six required children
 * in a fixed order and builds the instance only after all of them are found. The first missing
 * child stops the search and causes a NullPointerException naming that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;

import us.zoom.videomeetings.R;

public final class ZmZappPanelSheetBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with its concrete RelativeLayout type, so callers need
     * no cast.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout appBottomControlPanelContent;
    @NonNull
    public final ZmThumbnailRenderView appThumbnailRenderView;
    @NonNull
    public final FrameLayout appThumbnailRenderViewParent;
    @NonNull
    public final ImageView topbarCloseBtn;
    @NonNull
    public final FrameLayout topbarContainer;
    @NonNull
    public final TextView topbarRightButton;

    /**
     * Private, so every instance comes from bind after all six children have been found.
     */
    private ZmZappPanelSheetBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout appBottomControlPanelContent, @NonNull ZmThumbnailRenderView appThumbnailRenderView, @NonNull FrameLayout appThumbnailRenderViewParent, @NonNull ImageView topbarCloseBtn, @NonNull FrameLayout topbarContainer, @NonNull TextView topbarRightButton) {
        this.rootView = rootView;
        this.appBottomControlPanelContent = appBottomControlPanelContent;
        this.appThumbnailRenderView = appThumbnailRenderView;
        this.appThumbnailRenderViewParent = appThumbnailRenderViewParent;
        this.topbarCloseBtn = topbarCloseBtn;
        this.topbarContainer = topbarContainer;
        this.topbarRightButton = topbarRightButton;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZappPanelSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and the caller must add
        // it to a container.
        return ZmZappPanelSheetBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ZmZappPanelSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so inflate returns the
        // layout's own root rather than the parent. parent only supplies layout params here, and
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.zm_zapp_panel_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZmZappPanelSheetBinding.bind(root);
    }

    @NonNull
    public static ZmZappPanelSheetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // child that was not found.
        int id = R.id.appBottomControlPanelContent;
        FrameLayout appBottomControlPanelContent = ViewBindings.findChildViewById(rootView, id);
        if (appBottomControlPanelContent != null) {
            id = R.id.appThumbnailRenderView;
            ZmThumbnailRenderView appThumbnailRenderView = ViewBindings.findChildViewById(rootView, id);
            if (appThumbnailRenderView != null) {
                id = R.id.appThumbnailRenderViewParent;
                FrameLayout appThumbnailRenderViewParent = ViewBindings.findChildViewById(rootView, id);
                if (appThumbnailRenderViewParent != null) {
                    id = R.id.topbarCloseBtn;
                    ImageView topbarCloseBtn = ViewBindings.findChildViewById(rootView, id);
                    if (topbarCloseBtn != null) {
                        id = R.id.topbarContainer;
                        FrameLayout topbarContainer = ViewBindings.findChildViewById(rootView, id);
                        if (topbarContainer != null) {
                            id = R.id.topbarRightButton;
                            TextView topbarRightButton = ViewBindings.findChildViewById(rootView, id);
                            if (topbarRightButton != null) {
                                // The cast runs only after all six lookups succeed; a root that is
                                // not a RelativeLayout throws ClassCastException here.
                                return new ZmZappPanelSheetBinding((RelativeLayout)rootView, appBottomControlPanelContent, appThumbnailRenderView, appThumbnailRenderViewParent, topbarCloseBtn, topbarContainer, topbarRightButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if appThumbnailRenderView is absent, id equals R.id.appThumbnailRenderView
        // and the message carries its full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
