/*
 * Binds a footer layout for a history list: a LinearLayout root holding a ProgressBar and two
 * ZMCommonTextViews, one for a message and one for a web-visit prompt. Both inflate overloads
 * build the tree and pass its root to bind. bind checks the three children in a fixed order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException that
 * names the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPhonePbxHistoryLoadMoreViewBinding implements ViewBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtMsg;

    @NonNull
    public final ZMCommonTextView txtVisitWeb;

    @NonNull
    public static ZmPhonePbxHistoryLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPhonePbxHistoryLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the footer's own root rather than the parent,
        // which bind then searches and casts.
        View root = inflater.inflate(R.layout.zm_phone_pbx_history_load_more_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPhonePbxHistoryLoadMoreViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull ZMCommonTextView txtMsg, @NonNull ZMCommonTextView txtVisitWeb) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtMsg = txtMsg;
        this.txtVisitWeb = txtVisitWeb;
    }

    @NonNull
    public static ZmPhonePbxHistoryLoadMoreViewBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress; if progressBar and txtMsg are found but txtVisitWeb is
        // not, the exception names txtVisitWeb.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.txtMsg;
            ZMCommonTextView txtMsg = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMsg != null) {
                id = R.id.txtVisitWeb;
                ZMCommonTextView txtVisitWeb = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtVisitWeb != null) {
                    // The LinearLayout cast on the root runs only after all three children are
                    // found.
                    return new ZmPhonePbxHistoryLoadMoreViewBinding((LinearLayout) rootView, progressBar, txtMsg, txtVisitWeb);
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the failing id into the name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
