/*
 * Wraps the long-answer polling row: inflate builds the layout and passes it to bind, which looks
 * up the available text, divider and longAnswer field in that order. A binding is returned only
 * when all three exist under a ConstraintLayout root; otherwise the first missing ID is reported
 * in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPollingListItemLongAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView available;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText longAnswer;

    @NonNull
    public static ZmPollingListItemLongAnswerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemLongAnswerBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params here; the addView below does the attaching and
        // needs root non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_long_answer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingListItemLongAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView, @NonNull View view, @NonNull EditText editText) {
        this.rootView = rootView;
        this.available = textView;
        this.divider = view;
        this.longAnswer = editText;
    }

    @NonNull
    public static ZmPollingListItemLongAnswerBinding bind(@NonNull View view) {
        // Each lookup overwrites id first, so after a failed lookup it holds that child's ID; if
        // available and divider exist but longAnswer does not, the message names longAnswer.
        int id = R.id.available;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.divider;
            // Left as a plain View, so the divider may be of any view type.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.longAnswer;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    return new ZmPollingListItemLongAnswerBinding((ConstraintLayout) view, textView, divider, editText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
