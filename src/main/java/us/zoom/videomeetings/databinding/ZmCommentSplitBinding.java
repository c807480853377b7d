/*
 * Wraps a LinearLayout layout that has no child views bound by ID, so the binding holds only its
 * root. inflate creates the layout from zm_comment_split, and bind just checks and casts that
 * root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmCommentSplitBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ZmCommentSplitBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * No child lookup can fail here. The only failures are a null view, which throws
     * NullPointerException with the message rootView, and a root that is not a LinearLayout, which
     * fails the cast.
     */
    public static ZmCommentSplitBinding bind(View view) {
        if (view != null) {
            return new ZmCommentSplitBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ZmCommentSplitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params without being attached by the inflater. The root is added
     * by hand only when attachToParent is true, and that case needs a non-null viewGroup.
     */
    public static ZmCommentSplitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_comment_split, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
