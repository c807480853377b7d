/*
 * Binds one page of the image viewer: a FrameLayout root holding a gif view, a zoomable image
 * view, a progress bar, a message text and a placeholder layout. Both inflate methods inflate the
 * layout detached, add it to the parent only when asked, and hand the layout's top view to bind.
 * bind looks up five children in a fixed order and throws a NullPointerException naming the first
 * missing id, so any returned binding has all its fields set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ZmMmImageViewerPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZMGifView gifview;
    @NonNull
    public final TouchImageView imageview;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final LinearLayout viewPlaceHolder;

    @NonNull
    public static ZmMmImageViewerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the page view gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmImageViewerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the page's own top view. addView below needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_image_viewer_page, parent, false);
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

    private ZmMmImageViewerPageBinding(@NonNull FrameLayout rootView, @NonNull ZMGifView gifview,
            @NonNull TouchImageView imageview, @NonNull ProgressBar progressBar1,
            @NonNull TextView txtMessage, @NonNull LinearLayout viewPlaceHolder) {
        this.rootView = rootView;
        this.gifview = gifview;
        this.imageview = imageview;
        this.progressBar1 = progressBar1;
        this.txtMessage = txtMessage;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @NonNull
    public static ZmMmImageViewerPageBinding bind(@NonNull View rootView) {
        int id;
        // Each search first stores its id, so after a break id still names the missing view. With
        // both imageview and txtMessage absent, the break happens at imageview and that id is
        // reported.
        missingId: {
            id = R.id.gifview;
            ZMGifView gifview = ViewBindings.findChildViewById(rootView, id);
            if (gifview == null) {
                break missingId;
            }

            id = R.id.imageview;
            TouchImageView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            // Only the TextView type is needed here, so any TextView subclass under this id
            // satisfies the lookup.
            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            LinearLayout viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a missing child is reported
            // before a non-FrameLayout root would fail.
            return new ZmMmImageViewerPageBinding((FrameLayout) rootView, gifview, imageview,
                    progressBar1, txtMessage, viewPlaceHolder);
        }
        // Reached only through a break. The message holds the full resource name, and
        // getResourceName throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
