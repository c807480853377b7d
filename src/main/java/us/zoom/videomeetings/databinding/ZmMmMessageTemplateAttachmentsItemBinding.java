/*
 * Binds the plain attachment item layout to typed fields for its description, name and sub text
 * views and its image. inflate creates the tree from zm_mm_message_template_attachments_item and
 * passes it to bind. bind checks each of the four children by id and throws if any is absent.
 * Compared with the image item binding, it lacks the rounded preview and its container, so its
 * constructor takes five arguments instead of seven.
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

public final class ZmMmMessageTemplateAttachmentsItemBinding implements ViewBinding {

    /**
     * Root of the item, cast to LinearLayout inside bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attachmentsFileDescription;

    @NonNull
    public final TextView attachmentsFileName;

    @NonNull
    public final TextView attachmentsFileSub;

    @NonNull
    public final ImageView img;

    /**
     * Convenience form that leaves the new view detached.
     */
    @NonNull
    public static ZmMmMessageTemplateAttachmentsItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateAttachmentsItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the root's width and height attributes
        // in effect. addView below attaches the view when asked.
        View root = inflater.inflate(R.layout.zm_mm_message_template_attachments_item, parent, false);
        // Needs a non-null parent when true.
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

    private ZmMmMessageTemplateAttachmentsItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attachmentsFileDescription, @NonNull TextView attachmentsFileName,
            @NonNull TextView attachmentsFileSub, @NonNull ImageView img) {
        this.rootView = rootView;
        this.attachmentsFileDescription = attachmentsFileDescription;
        this.attachmentsFileName = attachmentsFileName;
        this.attachmentsFileSub = attachmentsFileSub;
        this.img = img;
    }

    /**
     * Stops at the first missing child. With the three text views present but img absent, id holds
     * R.id.img and the message names it.
     */
    @NonNull
    public static ZmMmMessageTemplateAttachmentsItemBinding bind(@NonNull View rootView) {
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

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The root must be a LinearLayout.
            return new ZmMmMessageTemplateAttachmentsItemBinding((LinearLayout) rootView,
                    attachmentsFileDescription, attachmentsFileName, attachmentsFileSub, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
