/*
 * Wraps the Giphy preview item layout, a RelativeLayout holding a gif view and a download progress
 * bar, and exposes those views as final fields. Callers use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind finds each required
 * child by id and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ZmMmGiphyPreviewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ZMGifView giphyPreviewItemGifView;
    @NonNull
    public final RelativeLayout giphyPreviewItemLayout;
    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public static ZmMmGiphyPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards null and false, so the new root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmGiphyPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own top view.
        // Attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.zm_mm_giphy_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZmMmGiphyPreviewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ZMGifView giphyPreviewItemGifView, @NonNull RelativeLayout giphyPreviewItemLayout,
            @NonNull ProgressBar progressBarDownload) {
        this.rootView = rootView;
        this.giphyPreviewItemGifView = giphyPreviewItemGifView;
        this.giphyPreviewItemLayout = giphyPreviewItemLayout;
        this.progressBarDownload = progressBarDownload;
    }

    @NonNull
    public static ZmMmGiphyPreviewItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after a break it still holds the id that was not found,
        // and the message below names it.
        missingId: {
            id = R.id.giphy_preview_item_gifView;
            ZMGifView giphyPreviewItemGifView = ViewBindings.findChildViewById(rootView, id);
            if (giphyPreviewItemGifView == null) {
                break missingId;
            }

            // This is not a lookup: the layout field is the root view itself, cast. A root that is
            // not a RelativeLayout fails here with a ClassCastException.
            RelativeLayout giphyPreviewItemLayout = (RelativeLayout) rootView;

            id = R.id.progressBarDownload;
            ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownload == null) {
                break missingId;
            }

            return new ZmMmGiphyPreviewItemBinding((RelativeLayout) rootView, giphyPreviewItemGifView,
                    giphyPreviewItemLayout, progressBarDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
