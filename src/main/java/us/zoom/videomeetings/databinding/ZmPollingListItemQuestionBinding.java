/*
 * Wraps the question polling row: inflate builds the layout and passes it to bind, which looks up
 * the answerRv list, correctAnswersResult text, imgCorrectResult image and questionText in that
 * order. A binding is returned only when all four exist under a LinearLayout root; the first
 * missing child is named in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView answerRv;

    @NonNull
    public final ZMCommonTextView correctAnswersResult;

    @NonNull
    public final ImageView imgCorrectResult;

    @NonNull
    public final ZMCommonTextView questionText;

    @NonNull
    public static ZmPollingListItemQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching, so the root receives no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemQuestionBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params; attaching happens in addView below, which needs
        // root non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_question, root, false);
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

    private ZmPollingListItemQuestionBinding(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull ZMCommonTextView resultText,
            @NonNull ImageView imageView, @NonNull ZMCommonTextView questionTextView) {
        this.rootView = linearLayout;
        this.answerRv = recyclerView;
        this.correctAnswersResult = resultText;
        this.imgCorrectResult = imageView;
        this.questionText = questionTextView;
    }

    @NonNull
    public static ZmPollingListItemQuestionBinding bind(@NonNull View view) {
        // id is reassigned before each lookup; if answerRv and correctAnswersResult are found but
        // imgCorrectResult is not, id holds R.id.imgCorrectResult at the throw.
        int id = R.id.answerRv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.correctAnswersResult;
            ZMCommonTextView resultText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (resultText != null) {
                id = R.id.imgCorrectResult;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.questionText;
                    ZMCommonTextView questionTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (questionTextView != null) {
                        // The root is cast last, so a root that is not a LinearLayout raises
                        // ClassCastException only after every child was found.
                        return new ZmPollingListItemQuestionBinding((LinearLayout) view, recyclerView, resultText, imageView, questionTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
