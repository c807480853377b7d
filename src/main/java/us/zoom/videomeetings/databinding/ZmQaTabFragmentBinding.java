/*
 * Gives typed access to the views of the zm_qa_tab_fragment layout: an alert view, a LinearLayout,
 * a RecyclerView and two text views under a RelativeLayout root. Both inflate overloads inflate
 * the resource, optionally attach it and then call bind. bind finds the five children in a fixed
 * order and throws at the first one that is absent, naming its id. Its fields and lookup order
 * match ZmQaTabQuestionBinding, which reads a different layout resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmQaTabFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ZMAlertView hint;
    @NonNull
    public final LinearLayout panelNoItemMsg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZMCommonTextView txtMsg;
    @NonNull
    public final ZMCommonTextView txtMsg2;
    
    /**
     * No parent is given, so the root is not attached and gets no container LayoutParams.
     */
    @NonNull
    public static ZmQaTabFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ZmQaTabFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so inflate returns the root RelativeLayout, which bind casts,
        // rather than the parent.
        final View inflate = inflater.inflate(R.layout.zm_qa_tab_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Each lookup runs only after the previous one succeeds. For example, with hint and
     * panelNoItemMsg found but recyclerView absent, id ends as R.id.recyclerView and that id is
     * named in the exception. A child of the wrong class throws ClassCastException at its cast.
     */
    @NonNull
    public static ZmQaTabFragmentBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.hint;
        final ZMAlertView zmAlertView = (ZMAlertView)ViewBindings.findChildViewById(view, id);
        if (zmAlertView != null) {
            id = R.id.panelNoItemMsg;
            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.recyclerView;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.txtMsg;
                    final ZMCommonTextView zmCommonTextView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (zmCommonTextView != null) {
                        id = R.id.txtMsg2;
                        final ZMCommonTextView zmCommonTextView2 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                        if (zmCommonTextView2 != null) {
                            // Reached only when all five lookups succeed. The passed view must
                            // itself be a RelativeLayout.
                            return new ZmQaTabFragmentBinding((RelativeLayout)view, zmAlertView, linearLayout, recyclerView, zmCommonTextView, zmCommonTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Private, so every instance holds views that bind found.
     */
    private ZmQaTabFragmentBinding(@NonNull final RelativeLayout rootView, @NonNull final ZMAlertView hint, @NonNull final LinearLayout panelNoItemMsg, @NonNull final RecyclerView recyclerView, @NonNull final ZMCommonTextView txtMsg, @NonNull final ZMCommonTextView txtMsg2) {
        this.rootView = rootView;
        this.hint = hint;
        this.panelNoItemMsg = panelNoItemMsg;
        this.recyclerView = recyclerView;
        this.txtMsg = txtMsg;
        this.txtMsg2 = txtMsg2;
    }
}
