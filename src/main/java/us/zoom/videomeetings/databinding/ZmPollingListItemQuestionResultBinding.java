/*
 * Wraps the question-result polling row: inflate builds the layout and passes it to bind, which
 * requires a questionText view under a LinearLayout root and throws naming that ID when it is
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemQuestionResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView questionText;

    @NonNull
    public static ZmPollingListItemQuestionResultBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching, so no parent layout params reach the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemQuestionResultBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params; addView below does the attaching and requires
        // root non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_question_result, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingListItemQuestionResultBinding(@NonNull LinearLayout linearLayout,
            @NonNull ZMCommonTextView textView) {
        this.rootView = linearLayout;
        this.questionText = textView;
    }

    @NonNull
    public static ZmPollingListItemQuestionResultBinding bind(@NonNull View view) {
        int id = R.id.questionText;
        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root cast follows the lookup, so a non-LinearLayout root fails with
            // ClassCastException rather than the missing-view error.
            return new ZmPollingListItemQuestionResultBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
