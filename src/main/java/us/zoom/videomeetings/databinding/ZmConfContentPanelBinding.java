/*
 * Wraps a ConstraintLayout holding two ImageViews, a RecyclerView and a ZmConfContentViewPager.
 * inflate builds the tree from zm_conf_content_panel and passes its root to bind, which resolves
 * the four children by ID. The root itself is stored twice, as the private rootView and as the
 * public mainContentConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.viewpager.ZmConfContentViewPager;

import us.zoom.videomeetings.R;

public final class ZmConfContentPanelBinding implements ViewBinding {
    public final ConstraintLayout mainContentConstraintLayout;
    public final RecyclerView panelSwitchSceneButtons;
    private final ConstraintLayout rootView;
    public final ImageView fadeview;
    public final ImageView fadeview1;
    public final ZmConfContentViewPager videoView;

    /**
     * Parameter order differs from field declaration order: fadeview and fadeview1 come before
     * mainContentConstraintLayout here, so call sites must follow this order.
     */
    private ZmConfContentPanelBinding(ConstraintLayout rootView, ImageView fadeview, ImageView fadeview1, ConstraintLayout mainContentConstraintLayout, RecyclerView panelSwitchSceneButtons, ZmConfContentViewPager videoView) {
        this.rootView = rootView;
        this.fadeview = fadeview;
        this.fadeview1 = fadeview1;
        this.mainContentConstraintLayout = mainContentConstraintLayout;
        this.panelSwitchSceneButtons = panelSwitchSceneButtons;
        this.videoView = videoView;
    }

    /**
     * Lookups run fadeview, fadeview1, panelSwitchSceneButtons and videoView, each only after the
     * earlier ones succeed, with missingId set first. If fadeview1 is absent, the root cast below
     * is never reached and the error names fadeview1.
     */
    public static ZmConfContentPanelBinding bind(View view) {
        int missingId = R.id.fadeview;
        ImageView fadeview = (ImageView) ViewBindings.findChildViewById(view, R.id.fadeview);
        if (fadeview != null) {
            missingId = R.id.fadeview1;
            ImageView fadeview1 = (ImageView) ViewBindings.findChildViewById(view, R.id.fadeview1);
            if (fadeview1 != null) {
                // The root view doubles as the main content layout.
                ConstraintLayout mainContentConstraintLayout = (ConstraintLayout) view;
                missingId = R.id.panelSwitchSceneButtons;
                RecyclerView panelSwitchSceneButtons = (RecyclerView) ViewBindings.findChildViewById(view, R.id.panelSwitchSceneButtons);
                if (panelSwitchSceneButtons != null) {
                    missingId = R.id.videoView;
                    ZmConfContentViewPager videoView = (ZmConfContentViewPager) ViewBindings.findChildViewById(view, R.id.videoView);
                    if (videoView != null) {
                        // The same ConstraintLayout is passed as both rootView and
                        // mainContentConstraintLayout. getRoot() and that public field are
                        // therefore one object, and changes through either show in both.
                        return new ZmConfContentPanelBinding(mainContentConstraintLayout, fadeview, fadeview1, mainContentConstraintLayout, panelSwitchSceneButtons, videoView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmConfContentPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params but the inflater does not attach the root, so bind receives
     * the ConstraintLayout root. The root is attached by addView only when attachToParent is true,
     * which requires a non-null viewGroup.
     */
    public static ZmConfContentPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_conf_content_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as the public mainContentConstraintLayout field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
