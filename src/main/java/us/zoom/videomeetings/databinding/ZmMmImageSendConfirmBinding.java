/*
 * Binds the image send confirmation screen: a FrameLayout root holding back and send buttons, a
 * progress bar, a gif view, a zoomable image view and a placeholder layout. inflate inflates the
 * layout detached, attaches it by hand if asked and passes the layout's top view to bind. bind
 * finds six children in a fixed order and throws a NullPointerException naming the first absent
 * id, so a returned binding always has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ZmMmImageSendConfirmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ZMGifView viewGif;
    @NonNull
    public final TouchImageView viewImage;
    @NonNull
    public final LinearLayout viewPlaceHolder;

    @NonNull
    public static ZmMmImageSendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the root is left unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmImageSendConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout's own top view. The manual addView
        // that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_image_send_confirm, parent, false);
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

    private ZmMmImageSendConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnSend, @NonNull ProgressBar progressBar1, @NonNull ZMGifView viewGif,
            @NonNull TouchImageView viewImage, @NonNull LinearLayout viewPlaceHolder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.progressBar1 = progressBar1;
        this.viewGif = viewGif;
        this.viewImage = viewImage;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @NonNull
    public static ZmMmImageSendConfirmBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so a break leaves it pointing at the missing view.
        // If viewGif is absent, btnBack, btnSend and progressBar1 are found first, the break
        // happens at viewGif, and the message names viewGif.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.viewGif;
            ZMGifView viewGif = ViewBindings.findChildViewById(rootView, id);
            if (viewGif == null) {
                break missingId;
            }

            id = R.id.viewImage;
            TouchImageView viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            LinearLayout viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all six lookups succeed, so a missing child is
            // reported before a root of the wrong type would fail with a ClassCastException.
            return new ZmMmImageSendConfirmBinding((FrameLayout) rootView, btnBack, btnSend,
                    progressBar1, viewGif, viewImage, viewPlaceHolder);
        }
        // Reached only through a break. getResourceName itself throws Resources.NotFoundException
        // if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
