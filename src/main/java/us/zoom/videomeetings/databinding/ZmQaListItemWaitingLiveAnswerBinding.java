/*
 * Gives typed access to the views of the zm_qa_list_item_waiting_live_answer layout. Both inflate
 * overloads build the tree and hand it to bind, which looks up two children by id and wraps them
 * together with the root. The root LinearLayout serves both as rootView and as llActionArea. If a
 * child is missing, bind throws a NullPointerException that names that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMMaterialActionButtonLayout;
import us.zoom.videomeetings.R;

public final class ZmQaListItemWaitingLiveAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind passes the root, cast to LinearLayout, for both
     * arguments.
     */
    @NonNull
    public final LinearLayout llActionArea;
    @NonNull
    public final ZMCommonTextView txtWaitingLiveAnswer;
    @NonNull
    public final ZMMaterialActionButtonLayout zmMaterialActionButtonLayout;
    
    @NonNull
    public static ZmQaListItemWaitingLiveAnswerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * attachToRoot stays false so the inflated root is returned. A non-null viewGroup supplies
     * LayoutParams and, when attachToParent is true, receives the view through addView, which
     * needs viewGroup to be non-null.
     */
    @NonNull
    public static ZmQaListItemWaitingLiveAnswerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = inflater.inflate(R.layout.zm_qa_list_item_waiting_live_answer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ZmQaListItemWaitingLiveAnswerBinding bind(@NonNull final View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        final LinearLayout linearLayout = (LinearLayout)view;
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.txtWaitingLiveAnswer;
        final ZMCommonTextView zmCommonTextView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
        if (zmCommonTextView != null) {
            id = R.id.zmMaterialActionButtonLayout;
            final ZMMaterialActionButtonLayout zmMaterialActionButtonLayout = (ZMMaterialActionButtonLayout)ViewBindings.findChildViewById(view, id);
            if (zmMaterialActionButtonLayout != null) {
                // Reached only when both lookups succeed. The first two arguments are the same
                // view.
                return new ZmQaListItemWaitingLiveAnswerBinding((LinearLayout)view, linearLayout, zmCommonTextView, zmMaterialActionButtonLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    private ZmQaListItemWaitingLiveAnswerBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout llActionArea, @NonNull final ZMCommonTextView txtWaitingLiveAnswer, @NonNull final ZMMaterialActionButtonLayout zmMaterialActionButtonLayout) {
        this.rootView = rootView;
        this.llActionArea = llActionArea;
        this.txtWaitingLiveAnswer = txtWaitingLiveAnswer;
        this.zmMaterialActionButtonLayout = zmMaterialActionButtonLayout;
    }
}
