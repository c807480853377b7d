/*
 * Exposes the single TextView of the zm_polling_list_item_answer_precent layout through a typed
 * field, with the LinearLayout root available from getRoot. An instance comes from inflate, which
 * builds the tree and calls bind, or from bind on an existing tree; bind throws instead of
 * returning a binding whose field is null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_list_item_answer_precent
public final class ZmPollingListItemAnswerPrecentBinding implements ViewBinding {

    /**
     * Looked up by bind under the root and cast to TextView, so a view with this ID but a
     * non-TextView class throws ClassCastException during bind.
     */
    @NonNull
    public final TextView answerPercent;

    @NonNull
    private final LinearLayout rootView;

    private ZmPollingListItemAnswerPrecentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView answerPercent) {
        this.rootView = rootView;
        this.answerPercent = answerPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent layout parameters until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ZmPollingListItemAnswerPrecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; it is added after inflation and before
     * bind, so it remains attached if bind throws.
     */
    @NonNull
    public static ZmPollingListItemAnswerPrecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item_answer_precent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPollingListItemAnswerPrecentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.answerPercent;
            TextView answerPercent = ViewBindings.findChildViewById(rootView, id);
            if (answerPercent == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; otherwise it
            // throws ClassCastException.
            return new ZmPollingListItemAnswerPrecentBinding((LinearLayout) rootView, answerPercent);
        }
        // id still holds the answerPercent ID here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
