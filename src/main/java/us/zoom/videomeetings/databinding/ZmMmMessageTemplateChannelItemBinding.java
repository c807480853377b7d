/*
 * Binds the channel item layout, whose root is a ConstraintLayout, to typed fields for an error
 * icon, a styled message view, a chat icon and three text labels. The inflate overloads inflate
 * zm_mm_message_template_channel_item and delegate to bind. bind looks up the six children in a
 * fixed order and throws for the first one it cannot find. Once built, the object only hands out
 * the references it was given, and getRoot returns the ConstraintLayout directly.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;

public final class ZmMmMessageTemplateChannelItemBinding implements ViewBinding {

    /**
     * Held as a ConstraintLayout, so bind requires the root view to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgErrorMessage;

    /**
     * Typed as RoundedSpanBgTextView. A view of another class under the message id causes a
     * ClassCastException during bind.
     */
    @NonNull
    public final RoundedSpanBgTextView message;

    @NonNull
    public final ImageView templateChat;

    @NonNull
    public final TextView txtAt;

    @NonNull
    public final TextView txtDraft;

    @NonNull
    public final TextView txtNoteBubble;

    @NonNull
    public static ZmMmMessageTemplateChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, while attaching is left to the
        // explicit addView step.
        View root = inflater.inflate(R.layout.zm_mm_message_template_channel_item, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateChannelItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgErrorMessage, @NonNull RoundedSpanBgTextView message,
            @NonNull ImageView templateChat, @NonNull TextView txtAt, @NonNull TextView txtDraft,
            @NonNull TextView txtNoteBubble) {
        this.rootView = rootView;
        this.imgErrorMessage = imgErrorMessage;
        this.message = message;
        this.templateChat = templateChat;
        this.txtAt = txtAt;
        this.txtDraft = txtDraft;
        this.txtNoteBubble = txtNoteBubble;
    }

    /**
     * Throws a NullPointerException naming the first absent id. For example, if imgErrorMessage,
     * message and templateChat are found but txtAt is absent, id is R.id.txtAt when the block
     * exits. txtDraft and txtNoteBubble are then not checked.
     */
    @NonNull
    public static ZmMmMessageTemplateChannelItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgErrorMessage;
            ImageView imgErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgErrorMessage == null) {
                break missingId;
            }

            id = R.id.message;
            RoundedSpanBgTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.templateChat;
            ImageView templateChat = ViewBindings.findChildViewById(rootView, id);
            if (templateChat == null) {
                break missingId;
            }

            id = R.id.txtAt;
            TextView txtAt = ViewBindings.findChildViewById(rootView, id);
            if (txtAt == null) {
                break missingId;
            }

            id = R.id.txtDraft;
            TextView txtDraft = ViewBindings.findChildViewById(rootView, id);
            if (txtDraft == null) {
                break missingId;
            }

            id = R.id.txtNoteBubble;
            TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
            if (txtNoteBubble == null) {
                break missingId;
            }

            // The cast succeeds only when the root is a ConstraintLayout.
            return new ZmMmMessageTemplateChannelItemBinding((ConstraintLayout) rootView,
                    imgErrorMessage, message, templateChat, txtAt, txtDraft, txtNoteBubble);
        }
        // Readable name of the absent id, used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
