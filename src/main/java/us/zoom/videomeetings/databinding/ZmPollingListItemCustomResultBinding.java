/*
 * Binds the zm_polling_list_item_custom_result layout, exposing two text views, an image and a
 * ZmMultiColorProgressBar as typed fields, with the ConstraintLayout root returned by getRoot.
 * bind looks up the four children in a fixed order, and at the first one absent it throws with
 * that child's resource name. Otherwise it builds a binding whose fields are all non-null. inflate
 * creates the tree and calls bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.bar.ZmMultiColorProgressBar;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_list_item_custom_result
public final class ZmPollingListItemCustomResultBinding implements ViewBinding {

    @NonNull
    public final ZMCommonTextView answerContent;

    /**
     * This item has its own answerPercent field, typed ZMCommonTextView, separate from the one in
     * the percent-only item binding.
     */
    @NonNull
    public final ZMCommonTextView answerPercent;

    @NonNull
    public final ImageView imgCorrect;

    /**
     * Looked up by ID and cast to ZmMultiColorProgressBar. A view with this ID but of another
     * class throws ClassCastException during bind rather than the missing-view exception.
     */
    @NonNull
    public final ZmMultiColorProgressBar progressBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this. answerContent and answerPercent share a type, so swapping them in the
     * call would compile but put each field on the other view.
     */
    private ZmPollingListItemCustomResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZMCommonTextView answerContent, @NonNull ZMCommonTextView answerPercent,
            @NonNull ImageView imgCorrect, @NonNull ZmMultiColorProgressBar progressBar) {
        this.rootView = rootView;
        this.answerContent = answerContent;
        this.answerPercent = answerPercent;
        this.imgCorrect = imgCorrect;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPollingListItemCustomResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so that the returned View is the item root. attachToParent
     * true requires a non-null parent, and the root is added before bind can throw.
     */
    @NonNull
    public static ZmPollingListItemCustomResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item_custom_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPollingListItemCustomResultBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the failing ID. For example, if
        // imgCorrect is absent, answerContent and answerPercent have been found, progressBar is
        // never looked up, and the message names imgCorrect.
        int id;
        missingId: {
            id = R.id.answerContent;
            ZMCommonTextView answerContent = ViewBindings.findChildViewById(rootView, id);
            if (answerContent == null) {
                break missingId;
            }

            id = R.id.answerPercent;
            ZMCommonTextView answerPercent = ViewBindings.findChildViewById(rootView, id);
            if (answerPercent == null) {
                break missingId;
            }

            id = R.id.imgCorrect;
            ImageView imgCorrect = ViewBindings.findChildViewById(rootView, id);
            if (imgCorrect == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ZmMultiColorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast throws
            // ClassCastException if the top element is not a ConstraintLayout.
            return new ZmPollingListItemCustomResultBinding((ConstraintLayout) rootView, answerContent,
                    answerPercent, imgCorrect, progressBar);
        }
        // Converts the failing numeric ID into its resource name for the message; the exception is
        // unchecked, so it also propagates out of inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
