/*
 * Binds the zm_fragment_active_user_video_layout tree, rooted at a FrameLayout, to five fields:
 * the container, a thumbnail panel, a preview video view, a progress bar and an active-user video
 * view. The container field is not looked up; it is the root itself. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind resolves the four children in order and
 * builds the binding, or throws naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;
import com.belrozo.videobox.video.views.ZmPreviewVideoView;

import us.zoom.videomeetings.R;

public final class ZmFragmentActiveUserVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout activeVideoContainer;
    @NonNull
    public final ZmThumbnailRenderViewPanel panelThumbnail;
    @NonNull
    public final ZmPreviewVideoView previewVideoView;
    @NonNull
    public final ProgressBar videoProgressBar;
    @NonNull
    public final ZmActiveUserVideoView videoView;

    @NonNull
    public static ZmFragmentActiveUserVideoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment; the caller adds getRoot to a hierarchy later.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentActiveUserVideoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the inflated root is returned; the parent only provides
        // layout params.
        View view = layoutInflater.inflate(R.layout.zm_fragment_active_user_video_layout, viewGroup, false);
        // Requires a non-null viewGroup when z is true, since addView on null throws.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentActiveUserVideoLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activeVideoContainer, @NonNull ZmThumbnailRenderViewPanel panelThumbnail, @NonNull ZmPreviewVideoView previewVideoView, @NonNull ProgressBar videoProgressBar, @NonNull ZmActiveUserVideoView videoView) {
        this.rootView = rootView;
        this.activeVideoContainer = activeVideoContainer;
        this.panelThumbnail = panelThumbnail;
        this.previewVideoView = previewVideoView;
        this.videoProgressBar = videoProgressBar;
        this.videoView = videoView;
    }

    @NonNull
    public static ZmFragmentActiveUserVideoLayoutBinding bind(@NonNull View view) {
        // Set to the first child ID not found, then used in the exception message.
        int missingId;
        // the root view doubles as the active video container
        FrameLayout frameLayout = (FrameLayout) view;
        // Children are searched beneath the root in a fixed order. For example, with
        // panelThumbnail and previewVideoView present but videoProgressBar absent, videoView is
        // never looked up and the exception names videoProgressBar.
        ZmThumbnailRenderViewPanel zmThumbnailRenderViewPanel = (ZmThumbnailRenderViewPanel) ViewBindings.findChildViewById(view, R.id.panelThumbnail);
        if (zmThumbnailRenderViewPanel != null) {
            ZmPreviewVideoView zmPreviewVideoView = (ZmPreviewVideoView) ViewBindings.findChildViewById(view, R.id.previewVideoView);
            if (zmPreviewVideoView != null) {
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.videoProgressBar);
                if (progressBar != null) {
                    ZmActiveUserVideoView zmActiveUserVideoView = (ZmActiveUserVideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                    if (zmActiveUserVideoView != null) {
                        // frameLayout is passed twice, once as rootView and once as
                        // activeVideoContainer.
                        return new ZmFragmentActiveUserVideoLayoutBinding(frameLayout, frameLayout, zmThumbnailRenderViewPanel, zmPreviewVideoView, progressBar, zmActiveUserVideoView);
                    }
                    missingId = R.id.videoView;
                } else {
                    missingId = R.id.videoProgressBar;
                }
            } else {
                missingId = R.id.previewVideoView;
            }
        } else {
            missingId = R.id.panelThumbnail;
        }
        // The ID is converted to its full resource name for a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
