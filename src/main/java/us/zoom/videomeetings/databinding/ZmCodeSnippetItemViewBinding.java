/*
 * Holds typed references to a LinearLayout row and its two TextViews, content and txtLineNo.
 * Either inflate overload builds the view tree from zm_code_snippet_item_view and passes its root
 * to bind. bind resolves both children by ID, and callers then read the public fields or getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCodeSnippetItemViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView content;
    public final TextView txtLineNo;

    private ZmCodeSnippetItemViewBinding(LinearLayout rootView, TextView content, TextView txtLineNo) {
        this.rootView = rootView;
        this.content = content;
        this.txtLineNo = txtLineNo;
    }

    /**
     * missingId is updated just before each lookup, so the throw below names exactly the lookup
     * that returned null. content is checked first, so if both views are absent the message names
     * content. A root that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static ZmCodeSnippetItemViewBinding bind(View view) {
        int missingId = R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.content);
        if (content != null) {
            missingId = R.id.txtLineNo;
            TextView txtLineNo = (TextView) ViewBindings.findChildViewById(view, R.id.txtLineNo);
            if (txtLineNo != null) {
                return new ZmCodeSnippetItemViewBinding((LinearLayout) view, content, txtLineNo);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmCodeSnippetItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so viewGroup only supplies layout params.
     * The root is then added by hand when requested, which needs a non-null viewGroup.
     */
    public static ZmCodeSnippetItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_code_snippet_item_view, viewGroup, false);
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
