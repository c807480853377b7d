/*
 * Connects the attachments section layout to typed fields, so callers can reach its arrow, title,
 * group and size views without doing their own lookups. Both inflate overloads lead into bind.
 * bind finds each required child by id in a fixed order and builds the object only when all four
 * exist. The private constructor sets the root and child references once, and they never change.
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

public final class ZmMmMessageTemplateAttachmentsBinding implements ViewBinding {

    /**
     * The inflated top-level view. bind casts whatever root it receives to LinearLayout, so the
     * layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView attachmentArrow;

    @NonNull
    public final LinearLayout attachmentTitle;

    @NonNull
    public final LinearLayout attachmentsGroup;

    @NonNull
    public final TextView attachmentsSize;

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static ZmMmMessageTemplateAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking not to attach lets the inflater build layout params from
        // parent. The view is then attached separately below.
        View root = inflater.inflate(R.layout.zm_mm_message_template_attachments, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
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

    private ZmMmMessageTemplateAttachmentsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView attachmentArrow, @NonNull LinearLayout attachmentTitle,
            @NonNull LinearLayout attachmentsGroup, @NonNull TextView attachmentsSize) {
        this.rootView = rootView;
        this.attachmentArrow = attachmentArrow;
        this.attachmentTitle = attachmentTitle;
        this.attachmentsGroup = attachmentsGroup;
        this.attachmentsSize = attachmentsSize;
    }

    /**
     * Fails with a NullPointerException that names the first absent child. For example, if
     * attachment_arrow exists but attachment_title does not, id still holds R.id.attachment_title
     * when the block is left, so the message ends with that resource name.
     */
    @NonNull
    public static ZmMmMessageTemplateAttachmentsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.attachment_arrow;
            ImageView attachmentArrow = ViewBindings.findChildViewById(rootView, id);
            if (attachmentArrow == null) {
                break missingId;
            }

            id = R.id.attachment_title;
            LinearLayout attachmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (attachmentTitle == null) {
                break missingId;
            }

            id = R.id.attachments_group;
            LinearLayout attachmentsGroup = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsGroup == null) {
                break missingId;
            }

            id = R.id.attachments_size;
            TextView attachmentsSize = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsSize == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast assumes the root view is a
            // LinearLayout.
            return new ZmMmMessageTemplateAttachmentsBinding((LinearLayout) rootView, attachmentArrow,
                    attachmentTitle, attachmentsGroup, attachmentsSize);
        }
        // Turns the numeric id into its readable resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
