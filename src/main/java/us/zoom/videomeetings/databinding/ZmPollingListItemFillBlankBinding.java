/*
 * Wraps the fill-in-the-blank polling row layout in typed fields: inflate builds the layout and
 * passes it to bind, which finds the answerId text, blankAnswer field, divider and imgCorrect
 * image in that order and returns a binding only when all four exist. The first missing child
 * stops the search and is named in the thrown NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemFillBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMCommonTextView answerId;

    @NonNull
    public final EditText blankAnswer;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgCorrect;

    @NonNull
    public static ZmPollingListItemFillBlankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemFillBlankBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // The parent, when given, only supplies layout params; attaching is done by the addView
        // below, which throws if attachToRoot is true and root is null.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_fill_blank, root, false);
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

    private ZmPollingListItemFillBlankBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZMCommonTextView textView, @NonNull EditText editText, @NonNull View view, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.answerId = textView;
        this.blankAnswer = editText;
        this.divider = view;
        this.imgCorrect = imageView;
    }

    @NonNull
    public static ZmPollingListItemFillBlankBinding bind(@NonNull View view) {
        int id = R.id.answerId;
        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.blankAnswer;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.divider;
                // Kept as a plain View with no cast, so any view type with this ID is accepted.
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.imgCorrect;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        // The root is cast only after all lookups succeed, so a root that is not a
                        // ConstraintLayout raises ClassCastException instead of the missing-view
                        // error.
                        return new ZmPollingListItemFillBlankBinding((ConstraintLayout) view, textView, editText, divider, imageView);
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, for example R.id.divider when
        // only the divider is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
