/*
 * Wraps the multiple-choice polling row: inflate builds the layout and passes it to bind, which
 * looks up imgCheck, imgCorrect, leftBarrier, rightBarrier and txtContent in that order and builds
 * a binding only when all five exist. The two images share a type and are told apart only by ID,
 * as are the two barriers, so swapping IDs in the layout would swap the fields without any error.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemMultipleChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgCorrect;

    @NonNull
    public final Barrier leftBarrier;

    @NonNull
    public final Barrier rightBarrier;

    @NonNull
    public final ZMCommonTextView txtContent;

    @NonNull
    public static ZmPollingListItemMultipleChoiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching, so no parent layout params are applied to the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemMultipleChoiceBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params; attaching happens in the addView below, which
        // requires root non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_multiple_choice, root, false);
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

    private ZmPollingListItemMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkImage, @NonNull ImageView correctImage, @NonNull Barrier left,
            @NonNull Barrier right, @NonNull ZMCommonTextView textView) {
        this.rootView = rootView;
        this.imgCheck = checkImage;
        this.imgCorrect = correctImage;
        this.leftBarrier = left;
        this.rightBarrier = right;
        this.txtContent = textView;
    }

    @NonNull
    public static ZmPollingListItemMultipleChoiceBinding bind(@NonNull View view) {
        // id is set before every lookup so the final throw names the child that was missing; with
        // imgCheck and imgCorrect present but leftBarrier absent, the message names leftBarrier.
        int id = R.id.imgCheck;
        ImageView checkImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (checkImage != null) {
            id = R.id.imgCorrect;
            ImageView correctImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (correctImage != null) {
                id = R.id.leftBarrier;
                Barrier left = (Barrier) ViewBindings.findChildViewById(view, id);
                if (left != null) {
                    id = R.id.rightBarrier;
                    Barrier right = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (right != null) {
                        id = R.id.txtContent;
                        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The root cast runs only after all five lookups succeed, so a root
                            // that is not a ConstraintLayout raises ClassCastException, not the
                            // missing-view error.
                            return new ZmPollingListItemMultipleChoiceBinding((ConstraintLayout) view, checkImage, correctImage, left, right, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
