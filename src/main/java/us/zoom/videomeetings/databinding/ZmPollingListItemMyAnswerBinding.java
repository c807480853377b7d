/*
 * Wraps the my-answer polling row: inflate builds the layout and passes it to bind, which requires
 * one ZMCommonTextView with ID myAnswer under a LinearLayout root and throws naming that ID if it
 * is absent.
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

public final class ZmPollingListItemMyAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView myAnswer;

    @NonNull
    public static ZmPollingListItemMyAnswerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching, so the root receives no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemMyAnswerBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // Attaching is done by addView below, so root must be non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_my_answer, root, false);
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

    private ZmPollingListItemMyAnswerBinding(@NonNull LinearLayout linearLayout,
            @NonNull ZMCommonTextView textView) {
        this.rootView = linearLayout;
        this.myAnswer = textView;
    }

    @NonNull
    public static ZmPollingListItemMyAnswerBinding bind(@NonNull View view) {
        int id = R.id.myAnswer;
        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is cast only after the lookup succeeds, so a non-LinearLayout root gives
            // ClassCastException.
            return new ZmPollingListItemMyAnswerBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
