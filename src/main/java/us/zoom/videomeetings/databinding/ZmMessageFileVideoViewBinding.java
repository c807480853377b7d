/*
 * Binds the views of a video file message item (a play button, an upload mask, an upload progress
 * view and a preview image inside a RelativeLayout) to typed fields. Callers either use one of the
 * inflate overloads, which both end in bind, or call bind directly on a view already inflated from
 * the same layout. bind looks each child up by id and throws a NullPointerException naming the
 * first id it cannot find, so every public field is non-null once an instance exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.MessageSimpleCircularProgressView;

public final class ZmMessageFileVideoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final View uploadMask;
    @NonNull
    public final MessageSimpleCircularProgressView uploadProgressBar;
    /**
     * Holds the same object as rootView. bind passes the root RelativeLayout for both, so this
     * item layout is the layout's outer RelativeLayout and has no lookup of its own.
     */
    @NonNull
    public final RelativeLayout videoItemLayout;
    @NonNull
    public final ZMGifView videoPreviewImage;

    @NonNull
    public static ZmMessageFileVideoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMessageFileVideoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the addView below does the attaching. With attachToParent true and a null
        // viewGroup, addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.zm_message_file_video_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmMessageFileVideoViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull MessageSimpleCircularProgressView messageSimpleCircularProgressView, @NonNull RelativeLayout relativeLayout2, @NonNull ZMGifView zMGifView) {
        this.rootView = relativeLayout;
        this.btnPlay = imageView;
        this.uploadMask = view;
        this.uploadProgressBar = messageSimpleCircularProgressView;
        this.videoItemLayout = relativeLayout2;
        this.videoPreviewImage = zMGifView;
    }

    @NonNull
    public static ZmMessageFileVideoViewBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names that id. For example, a layout lacking uploadMask reports uploadMask and
        // never reaches the later ids.
        int id = R.id.btnPlay;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.uploadMask;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.uploadProgressBar;
                MessageSimpleCircularProgressView messageSimpleCircularProgressView = (MessageSimpleCircularProgressView) ViewBindings.findChildViewById(view, id);
                if (messageSimpleCircularProgressView != null) {
                    // The root is cast only after the first three children are found. A root that
                    // is not a RelativeLayout throws ClassCastException here rather than the
                    // missing-view exception.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    id = R.id.videoPreviewImage;
                    ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                    if (zMGifView != null) {
                        return new ZmMessageFileVideoViewBinding(relativeLayout, imageView, findChildViewById, messageSimpleCircularProgressView, relativeLayout, zMGifView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
