/*
 * Binds the smaller zm_fragment_active_user_share_layout_for_pip tree, rooted at a FrameLayout, to
 * three typed fields: a thumbnail panel, a share view and an active-user video view. inflate
 * builds the tree and optionally attaches it, then passes it to bind. bind checks the three
 * children in order and constructs the binding or throws, naming the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import us.zoom.videomeetings.R;

public final class ZmFragmentActiveUserShareLayoutForPipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZmThumbnailRenderViewPanel panelThumbnail;
    @NonNull
    public final ZmUserShareView shareVideoView;
    @NonNull
    public final ZmActiveUserVideoView videoView;

    @NonNull
    public static ZmFragmentActiveUserShareLayoutForPipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the returned root carries no parent layout params and is not
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentActiveUserShareLayoutForPipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attach false so the layout root, not the parent, is what bind receives.
        View view = layoutInflater.inflate(R.layout.zm_fragment_active_user_share_layout_for_pip, viewGroup, false);
        // z true requires a non-null viewGroup; otherwise addView runs on null and throws.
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

    private ZmFragmentActiveUserShareLayoutForPipBinding(@NonNull FrameLayout rootView, @NonNull ZmThumbnailRenderViewPanel panelThumbnail, @NonNull ZmUserShareView shareVideoView, @NonNull ZmActiveUserVideoView videoView) {
        this.rootView = rootView;
        this.panelThumbnail = panelThumbnail;
        this.shareVideoView = shareVideoView;
        this.videoView = videoView;
    }

    @NonNull
    public static ZmFragmentActiveUserShareLayoutForPipBinding bind(@NonNull View view) {
        int missingId;
        // Lookup order is panelThumbnail, then shareVideoView, then videoView. If, say, only
        // videoView is absent, the first two are found and the message names videoView.
        ZmThumbnailRenderViewPanel zmThumbnailRenderViewPanel = (ZmThumbnailRenderViewPanel) ViewBindings.findChildViewById(view, R.id.panelThumbnail);
        if (zmThumbnailRenderViewPanel != null) {
            ZmUserShareView zmUserShareView = (ZmUserShareView) ViewBindings.findChildViewById(view, R.id.shareVideoView);
            if (zmUserShareView != null) {
                ZmActiveUserVideoView zmActiveUserVideoView = (ZmActiveUserVideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                if (zmActiveUserVideoView != null) {
                    // The root view is cast to FrameLayout only here, after all three children
                    // were found.
                    return new ZmFragmentActiveUserShareLayoutForPipBinding((FrameLayout) view, zmThumbnailRenderViewPanel, zmUserShareView, zmActiveUserVideoView);
                }
                missingId = R.id.videoView;
            } else {
                missingId = R.id.shareVideoView;
            }
        } else {
            missingId = R.id.panelThumbnail;
        }
        // The message carries the resource name of the missing ID rather than its raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
