/*
 * Binds the zm_list_load_more_footer layout, whose LinearLayout root holds a margin view, a
 * load-more panel, a progress bar and a message text. inflate creates the view tree and passes it
 * to bind, and bind resolves the four children in a fixed order before it calls the private
 * constructor. Every public field is therefore non-null once a binding exists, and getRoot returns
 * the same LinearLayout that bind received.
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

public final class ZmListLoadMoreFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View marginView;

    @NonNull
    public final LinearLayout panelLoadMoreView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZMCommonTextView txtMsg;

    @NonNull
    public static ZmListLoadMoreFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmListLoadMoreFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When a parent is given it only lends its LayoutParams, because attachToRoot is false;
        // attaching is left to the z branch, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_list_load_more_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmListLoadMoreFooterBinding(@NonNull LinearLayout rootView, @NonNull View marginView, @NonNull LinearLayout panelLoadMoreView, @NonNull ProgressBar progressBar, @NonNull ZMCommonTextView txtMsg) {
        this.rootView = rootView;
        this.marginView = marginView;
        this.panelLoadMoreView = panelLoadMoreView;
        this.progressBar = progressBar;
        this.txtMsg = txtMsg;
    }

    @NonNull
    public static ZmListLoadMoreFooterBinding bind(@NonNull View view) {
        String resourceName;
        // Lookups run marginView, panelLoadMoreView, progressBar, txtMsg, and id is reassigned
        // before each so a failure reports the first child not found; for example, a missing
        // progressBar yields a message ending in its resource name.
        int id = R.id.marginView;
        // marginView is kept as a plain View, so no cast is needed and a view of any type with
        // this ID is accepted.
        View marginView = ViewBindings.findChildViewById(view, id);
        if (marginView != null) {
            id = R.id.panelLoadMoreView;
            LinearLayout panelLoadMoreView = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (panelLoadMoreView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.txtMsg;
                    ZMCommonTextView txtMsg = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (txtMsg != null) {
                        return new ZmListLoadMoreFooterBinding((LinearLayout)view, marginView, panelLoadMoreView, progressBar, txtMsg);
                    }

                }

            }

        }

        resourceName = view.getResources().getResourceName(id);
        // A null lookup ends here as a NullPointerException naming the ID, instead of a binding
        // with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
