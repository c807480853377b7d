/*
 * Wraps the activity_media_player layout: a back button, a top panel and a ViewStub for the player
 * view, all under a FrameLayout root. inflate creates the views and hands the root to bind, which
 * looks up the three children by id and throws if any one is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final RelativeLayout panelTop;
    /**
     * A ViewStub removes itself from the hierarchy once inflated, so this field keeps pointing at
     * the stub rather than at the view that replaces it.
     */
    @NonNull
    public final ViewStub vbPlayerView;

    @NonNull
    public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With false, the inflater returns the layout's own root; addView then attaches it only on
        // request, and that needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_media_player, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityMediaPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack, @NonNull RelativeLayout panelTop, @NonNull ViewStub vbPlayerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTop = panelTop;
        this.vbPlayerView = vbPlayerView;
    }

    @NonNull
    public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
        int id = R.id.btnBack;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.panelTop;
            RelativeLayout panelTop = ViewBindings.findChildViewById(rootView, id);
            if (panelTop != null) {
                id = R.id.vb_playerView;
                ViewStub vbPlayerView = ViewBindings.findChildViewById(rootView, id);
                if (vbPlayerView != null) {
                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new ActivityMediaPlayerBinding((FrameLayout) rootView, btnBack, panelTop, vbPlayerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
