/*
 * Binds the zm_polling_list_item_correct_answers layout, whose ConstraintLayout root is also
 * exposed as itemCorrectAnswers. It holds typed fields for a text view, an image and a Barrier.
 * bind finds the three children in the order text, image, barrier and throws on the first one
 * absent, with its resource name in the message. The root field is taken by a cast between the
 * second and third lookups. inflate creates the tree and delegates to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_list_item_correct_answers
public final class ZmPollingListItemCorrectAnswersBinding implements ViewBinding {

    @NonNull
    public final ZMCommonTextView correctAnswers;

    @NonNull
    public final ImageView imgCorrect;

    /**
     * The same object as rootView; the root carries this ID, and the child lookup never returns
     * the root, so bind assigns it directly.
     */
    @NonNull
    public final ConstraintLayout itemCorrectAnswers;

    /**
     * A ConstraintLayout Barrier: its position follows the outermost edge of the views it
     * references, so views constrained to it move when those views change size or visibility.
     */
    @NonNull
    public final Barrier leftBarrier;

    @NonNull
    private final ConstraintLayout rootView;

    private ZmPollingListItemCorrectAnswersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZMCommonTextView correctAnswers, @NonNull ImageView imgCorrect,
            @NonNull ConstraintLayout itemCorrectAnswers, @NonNull Barrier leftBarrier) {
        this.rootView = rootView;
        this.correctAnswers = correctAnswers;
        this.imgCorrect = imgCorrect;
        this.itemCorrectAnswers = itemCorrectAnswers;
        this.leftBarrier = leftBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPollingListItemCorrectAnswersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only lends layout parameters during inflation. attachToParent true
     * requires one and adds the root before bind, so a bind failure leaves it attached.
     */
    @NonNull
    public static ZmPollingListItemCorrectAnswersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item_correct_answers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPollingListItemCorrectAnswersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.correctAnswers;
            ZMCommonTextView correctAnswers = ViewBindings.findChildViewById(rootView, id);
            if (correctAnswers == null) {
                break missingId;
            }

            id = R.id.imgCorrect;
            ImageView imgCorrect = ViewBindings.findChildViewById(rootView, id);
            if (imgCorrect == null) {
                break missingId;
            }

            // If the top element is not a ConstraintLayout, this cast throws ClassCastException
            // after the first two lookups succeeded and before leftBarrier is checked.
            ConstraintLayout itemCorrectAnswers = (ConstraintLayout) rootView;

            id = R.id.leftBarrier;
            Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
            if (leftBarrier == null) {
                break missingId;
            }

            // Reached only when all three children were found; itemCorrectAnswers and rootView
            // receive the same object.
            return new ZmPollingListItemCorrectAnswersBinding((ConstraintLayout) rootView,
                    correctAnswers, imgCorrect, itemCorrectAnswers, leftBarrier);
        }
        // id names the first missing child; for example, with the image absent it holds
        // R.id.imgCorrect and the barrier is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
