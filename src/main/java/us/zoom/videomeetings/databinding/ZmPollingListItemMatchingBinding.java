/*
 * Wraps the matching polling row: inflate builds the layout and passes it to bind, which requires
 * a divider, a popupList sub-layout and a questionContent text. The popupList child is itself
 * wrapped in a ZmPollingDropdownBinding, so callers reach its views through that nested binding
 * rather than a plain View.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemMatchingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ZmPollingDropdownBinding popupList;

    @NonNull
    public final ZMCommonTextView questionContent;

    @NonNull
    public static ZmPollingListItemMatchingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemMatchingBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // Attaching is left to the addView below, so root must be non-null when attachToRoot is
        // true; otherwise the parent only supplies layout params.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_matching, root, false);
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

    private ZmPollingListItemMatchingBinding(@NonNull ConstraintLayout rootView,
            @NonNull View view, @NonNull ZmPollingDropdownBinding zmPollingDropdownBinding,
            @NonNull ZMCommonTextView textView) {
        this.rootView = rootView;
        this.divider = view;
        this.popupList = zmPollingDropdownBinding;
        this.questionContent = textView;
    }

    @NonNull
    public static ZmPollingListItemMatchingBinding bind(@NonNull View view) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.popupList;
            // Found as a plain View and checked only for presence here; its own children are left
            // to ZmPollingDropdownBinding.bind.
            View popupList = ViewBindings.findChildViewById(view, id);
            if (popupList != null) {
                ZmPollingDropdownBinding bind = ZmPollingDropdownBinding.bind(popupList);
                // id moves on only after the nested bind returns, so a missing questionContent is
                // reported by its own ID.
                id = R.id.questionContent;
                ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new ZmPollingListItemMatchingBinding((ConstraintLayout) view, divider, bind, textView);
                }
            }
        }
        // Names the ID whose lookup returned null, checked in the order divider, popupList,
        // questionContent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
