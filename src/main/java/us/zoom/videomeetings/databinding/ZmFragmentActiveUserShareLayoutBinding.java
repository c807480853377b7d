/*
 * Binds the zm_fragment_active_user_share_layout tree, rooted at a FrameLayout, to eight typed
 * fields. These are three AppCompatImageView buttons, a RelativeLayout, a FrameLayout panel, a
 * ZmThumbnailRenderViewPanel, a ZmUserShareView and a ZmActiveUserVideoView. inflate creates the
 * tree and optionally attaches it, then hands it to bind. bind resolves every child by ID and
 * builds the binding only if all are present, otherwise it throws naming the first missing ID. The
 * object keeps no other state, and its fields never change after construction.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import us.zoom.videomeetings.R;

public final class ZmFragmentActiveUserShareLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView btnExitFullScreen;
    @NonNull
    public final AppCompatImageView btnSwitchNextScreen;
    @NonNull
    public final AppCompatImageView btnSwitchPreviousScreen;
    @NonNull
    public final RelativeLayout panelShareControlView;
    @NonNull
    public final FrameLayout panelShareView;
    @NonNull
    public final ZmThumbnailRenderViewPanel panelThumbnail;
    @NonNull
    public final ZmUserShareView shareVideoView;
    @NonNull
    public final ZmActiveUserVideoView videoView;

    @NonNull
    public static ZmFragmentActiveUserShareLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attachment; the caller must add getRoot to a
        // hierarchy itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentActiveUserShareLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so LayoutInflater returns the layout root itself; the
        // parent, if any, only supplies layout params.
        View view = layoutInflater.inflate(R.layout.zm_fragment_active_user_share_layout, viewGroup, false);
        // Attaching requires a non-null viewGroup, because addView on a null parent throws
        // NullPointerException.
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

    /**
     * Private constructor; bind is the only caller, so every argument has already been checked for
     * null.
     */
    private ZmFragmentActiveUserShareLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnExitFullScreen, @NonNull AppCompatImageView btnSwitchNextScreen, @NonNull AppCompatImageView btnSwitchPreviousScreen, @NonNull RelativeLayout panelShareControlView, @NonNull FrameLayout panelShareView, @NonNull ZmThumbnailRenderViewPanel panelThumbnail, @NonNull ZmUserShareView shareVideoView, @NonNull ZmActiveUserVideoView videoView) {
        this.rootView = rootView;
        this.btnExitFullScreen = btnExitFullScreen;
        this.btnSwitchNextScreen = btnSwitchNextScreen;
        this.btnSwitchPreviousScreen = btnSwitchPreviousScreen;
        this.panelShareControlView = panelShareControlView;
        this.panelShareView = panelShareView;
        this.panelThumbnail = panelThumbnail;
        this.shareVideoView = shareVideoView;
        this.videoView = videoView;
    }

    @NonNull
    public static ZmFragmentActiveUserShareLayoutBinding bind(@NonNull View view) {
        // Receives the ID of whichever child was absent first, for the exception message.
        int missingId;
        // Each lookup runs only if the previous one succeeded. For example, if both switch buttons
        // are found but panelShareControlView is missing, the method skips panelShareView and the
        // rest and reports panelShareControlView.
        AppCompatImageView exitFullScreenButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_exit_full_screen);
        if (exitFullScreenButton != null) {
            AppCompatImageView nextScreenButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_switch_next_screen);
            if (nextScreenButton != null) {
                AppCompatImageView previousScreenButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_switch_previous_screen);
                if (previousScreenButton != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.panelShareControlView);
                    if (relativeLayout != null) {
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.panelShareView);
                        if (frameLayout != null) {
                            ZmThumbnailRenderViewPanel zmThumbnailRenderViewPanel = (ZmThumbnailRenderViewPanel) ViewBindings.findChildViewById(view, R.id.panelThumbnail);
                            if (zmThumbnailRenderViewPanel != null) {
                                ZmUserShareView zmUserShareView = (ZmUserShareView) ViewBindings.findChildViewById(view, R.id.shareVideoView);
                                if (zmUserShareView != null) {
                                    ZmActiveUserVideoView zmActiveUserVideoView = (ZmActiveUserVideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                                    if (zmActiveUserVideoView != null) {
                                        // All eight children were found, so the binding can be
                                        // built with every field non-null.
                                        return new ZmFragmentActiveUserShareLayoutBinding((FrameLayout) view, exitFullScreenButton, nextScreenButton, previousScreenButton, relativeLayout, frameLayout, zmThumbnailRenderViewPanel, zmUserShareView, zmActiveUserVideoView);
                                    }
                                    missingId = R.id.videoView;
                                } else {
                                    missingId = R.id.shareVideoView;
                                }
                            } else {
                                missingId = R.id.panelThumbnail;
                            }
                        } else {
                            missingId = R.id.panelShareView;
                        }
                    } else {
                        missingId = R.id.panelShareControlView;
                    }
                } else {
                    missingId = R.id.btn_switch_previous_screen;
                }
            } else {
                missingId = R.id.btn_switch_next_screen;
            }
        } else {
            missingId = R.id.btn_exit_full_screen;
        }
        // The ID is rendered as its full resource name; the thrown NullPointerException propagates
        // out of inflate as well, since inflate returns bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
