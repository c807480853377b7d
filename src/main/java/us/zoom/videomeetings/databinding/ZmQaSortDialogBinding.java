/*
 * Gives typed access to the views of the zm_qa_sort_dialog layout: a text view, two LinearLayouts
 * and two ImageViews under a LinearLayout root. Both inflate overloads inflate the resource,
 * optionally attach it to a parent and call bind. bind looks the five children up by id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names its id. The
 * snake_case ids map onto camel-case field names.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmQaSortDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView closeDialog;
    @NonNull
    public final LinearLayout zmQaSortByRecent;
    @NonNull
    public final LinearLayout zmQaSortByUpvote;
    @NonNull
    public final ImageView zmQaSortImgRecent;
    @NonNull
    public final ImageView zmQaSortImgUpvote;
    
    /**
     * No parent is given, so the root is neither attached nor given container LayoutParams.
     */
    @NonNull
    public static ZmQaSortDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * With attachToParent true, viewGroup must be non-null, because addView is called on it.
     */
    @NonNull
    public static ZmQaSortDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root that bind expects, not
        // the parent.
        final View inflate = inflater.inflate(R.layout.zm_qa_sort_dialog, viewGroup, false);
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
    
    /**
     * Five nested lookups in fixed order. For example, with closeDialog found and
     * zm_qa_sort_by_recent absent, id ends as R.id.zm_qa_sort_by_recent and the message names that
     * id. A found view of another class throws ClassCastException at its cast.
     */
    @NonNull
    public static ZmQaSortDialogBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.closeDialog;
        final ZMCommonTextView zmCommonTextView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
        if (zmCommonTextView != null) {
            id = R.id.zm_qa_sort_by_recent;
            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.zm_qa_sort_by_upvote;
                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.zm_qa_sort_img_recent;
                    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.zm_qa_sort_img_upvote;
                        final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            // Reached only when all five children were found. The root itself must
                            // be a LinearLayout.
                            return new ZmQaSortDialogBinding((LinearLayout)view, zmCommonTextView, linearLayout, linearLayout2, imageView, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Private, so bind is the only way to build an instance.
     */
    private ZmQaSortDialogBinding(@NonNull final LinearLayout rootView, @NonNull final ZMCommonTextView closeDialog, @NonNull final LinearLayout zmQaSortByRecent, @NonNull final LinearLayout zmQaSortByUpvote, @NonNull final ImageView zmQaSortImgRecent, @NonNull final ImageView zmQaSortImgUpvote) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.zmQaSortByRecent = zmQaSortByRecent;
        this.zmQaSortByUpvote = zmQaSortByUpvote;
        this.zmQaSortImgRecent = zmQaSortImgRecent;
        this.zmQaSortImgUpvote = zmQaSortImgUpvote;
    }
}
