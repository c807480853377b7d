/*
 * Gives typed access to the one child view of the zm_polling_list_item_answer_divider layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind, which finds the
 * child by ID and either returns a binding or throws when the child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_list_item_answer_divider
public final class ZmPollingListItemAnswerDividerBinding implements ViewBinding {

    /**
     * Found by bind among the root's descendants; the root itself is not searched, so this view
     * cannot be the root.
     */
    @NonNull
    public final View divider;

    @NonNull
    private final LinearLayout rootView;

    private ZmPollingListItemAnswerDividerBinding(@NonNull LinearLayout rootView,
            @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPollingListItemAnswerDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only supplies layout parameters during inflation. attachToParent true
     * requires a non-null parent, and the root stays attached even if bind then throws.
     */
    @NonNull
    public static ZmPollingListItemAnswerDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item_answer_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPollingListItemAnswerDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ZmPollingListItemAnswerDividerBinding((LinearLayout) rootView, divider);
        }
        // Reached only through the break, with id still holding the divider ID, whose resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
