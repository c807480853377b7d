/*
 * Wraps the popup-item polling row: inflate builds the layout and passes it to bind, which
 * requires one answerContent text under a LinearLayout root and throws naming that ID when it is
 * absent.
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

public final class ZmPollingListItemPopupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView answerContent;

    @NonNull
    public static ZmPollingListItemPopupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching, so the root gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemPopupItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // The view is attached by addView below, not by inflate; root must be non-null when
        // attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_popup_item, root, false);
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

    private ZmPollingListItemPopupItemBinding(@NonNull LinearLayout linearLayout,
            @NonNull ZMCommonTextView textView) {
        this.rootView = linearLayout;
        this.answerContent = textView;
    }

    @NonNull
    public static ZmPollingListItemPopupItemBinding bind(@NonNull View view) {
        int id = R.id.answerContent;
        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is cast only after the lookup succeeds, so a non-LinearLayout root fails
            // with ClassCastException instead.
            return new ZmPollingListItemPopupItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
