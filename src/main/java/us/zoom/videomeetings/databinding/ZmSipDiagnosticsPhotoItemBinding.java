/*
 * Inflates a layout whose top view is a CardView and resolves four views beneath it by id: a
 * RoundedImageView, an ImageView and two TextViews. The flow matches the other bindings: inflate,
 * attach to a parent by hand only when asked, then bind. bind checks avatarView, img_close,
 * tv_file_name and tv_file_size in turn and throws at the first missing id. The fields are set
 * once in the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

/**
 * Binding for the views of zm_sip_diagnostics_photo_item.xml
 */
public final class ZmSipDiagnosticsPhotoItemBinding implements ViewBinding {

    /**
     * Unlike the other bindings here, the root is a CardView. getRoot therefore returns CardView,
     * and bind casts the root to it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RoundedImageView avatarView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public static ZmSipDiagnosticsPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters for the CardView root during inflation. With
     * attachToParent true it must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ZmSipDiagnosticsPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_diagnostics_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    private ZmSipDiagnosticsPhotoItemBinding(@NonNull CardView rootView,
            @NonNull RoundedImageView avatarView, @NonNull ImageView imgClose,
            @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imgClose = imgClose;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    /**
     * Example: if tv_file_size is missing, avatarView, img_close and tv_file_name are found first.
     * id equals R.id.tv_file_size when that check breaks, and the NullPointerException message
     * names it.
     */
    @NonNull
    public static ZmSipDiagnosticsPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatarView;
            RoundedImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            // A root that is not a CardView makes this cast throw ClassCastException after every
            // child view was found.
            return new ZmSipDiagnosticsPhotoItemBinding((CardView) rootView, avatarView, imgClose,
                    tvFileName, tvFileSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
