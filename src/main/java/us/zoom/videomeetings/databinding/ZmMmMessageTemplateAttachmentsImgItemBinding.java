/*
 * Binds the image attachment item layout, holding typed references to its three text views, its
 * rounded image, its content container and a second image view. The inflate overloads create the
 * view tree from zm_mm_message_template_attachments_img_item and hand it to bind. bind resolves
 * all six children by id in declaration order. Construction succeeds only when every child is
 * present, so callers can use each public field without null checks. The references never change
 * after the private constructor sets them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

public final class ZmMmMessageTemplateAttachmentsImgItemBinding implements ViewBinding {

    /**
     * Top-level view of the item. bind casts the given root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attachmentsFileDescription;

    @NonNull
    public final TextView attachmentsFileName;

    @NonNull
    public final TextView attachmentsFileSub;

    /**
     * Declared as RoundedImageView, so the view under attachments_img must be that class or a
     * subclass; otherwise the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RoundedImageView attachmentsImg;

    @NonNull
    public final LinearLayout attachmentsImgContent;

    /**
     * Separate from attachmentsImg; bind finds it under the plain img id.
     */
    @NonNull
    public final ImageView img;

    /**
     * Same as the three-argument form, with no parent and no attaching.
     */
    @NonNull
    public static ZmMmMessageTemplateAttachmentsImgItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateAttachmentsImgItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching
        // happens in the next step if requested.
        View root = inflater.inflate(R.layout.zm_mm_message_template_attachments_img_item, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateAttachmentsImgItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attachmentsFileDescription, @NonNull TextView attachmentsFileName,
            @NonNull TextView attachmentsFileSub, @NonNull RoundedImageView attachmentsImg,
            @NonNull LinearLayout attachmentsImgContent, @NonNull ImageView img) {
        this.rootView = rootView;
        this.attachmentsFileDescription = attachmentsFileDescription;
        this.attachmentsFileName = attachmentsFileName;
        this.attachmentsFileSub = attachmentsFileSub;
        this.attachmentsImg = attachmentsImg;
        this.attachmentsImgContent = attachmentsImgContent;
        this.img = img;
    }

    /**
     * The order of lookups matters only for the error, because the first absent id wins. If
     * description, name and sub all exist but attachments_img is absent, id equals
     * R.id.attachments_img at the break, and the exception names it. attachments_img_content and
     * img are then never looked up.
     */
    @NonNull
    public static ZmMmMessageTemplateAttachmentsImgItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.attachments_file_description;
            TextView attachmentsFileDescription = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsFileDescription == null) {
                break missingId;
            }

            id = R.id.attachments_file_name;
            TextView attachmentsFileName = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsFileName == null) {
                break missingId;
            }

            id = R.id.attachments_file_sub;
            TextView attachmentsFileSub = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsFileSub == null) {
                break missingId;
            }

            id = R.id.attachments_img;
            RoundedImageView attachmentsImg = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsImg == null) {
                break missingId;
            }

            id = R.id.attachments_img_content;
            LinearLayout attachmentsImgContent = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsImgContent == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // All six children were found. The root must be a LinearLayout for this cast.
            return new ZmMmMessageTemplateAttachmentsImgItemBinding((LinearLayout) rootView,
                    attachmentsFileDescription, attachmentsFileName, attachmentsFileSub, attachmentsImg,
                    attachmentsImgContent, img);
        }
        // getResourceName gives the package-qualified name, which is easier to trace than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
