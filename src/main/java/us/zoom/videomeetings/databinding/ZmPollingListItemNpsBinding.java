/*
 * Wraps the Nps polling row: inflate builds the layout and passes it to bind, which requires an
 * answerTxt text under a LinearLayout root. The root is exposed both through getRoot and as
 * itemLayout, so both give the same object.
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

public final class ZmPollingListItemNpsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView answerTxt;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public static ZmPollingListItemNpsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent with no attaching, so the root receives no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemNpsBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // Attaching is done by addView below, which needs root non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_nps, root, false);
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

    private ZmPollingListItemNpsBinding(@NonNull LinearLayout linearLayout,
            @NonNull ZMCommonTextView textView, @NonNull LinearLayout itemLayout) {
        this.rootView = linearLayout;
        this.answerTxt = textView;
        this.itemLayout = itemLayout;
    }

    @NonNull
    public static ZmPollingListItemNpsBinding bind(@NonNull View view) {
        int id = R.id.answerTxt;
        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // itemLayout is the root itself rather than a looked-up child, since findChildViewById
            // searches only beneath view.
            LinearLayout linearLayout = (LinearLayout) view;
            return new ZmPollingListItemNpsBinding(linearLayout, textView, linearLayout);
        }
        // Reached only when answerTxt is missing; the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
