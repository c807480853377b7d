/*
 * Binds the zm_live_transcript screen layout: a LinearLayout root with seven required children,
 * namely a back button, a title bar layout, an empty-tip text, a recycler view, a swipe-refresh
 * layout, a title text and a right-side view. inflate creates the tree and calls bind, which looks
 * up all seven in a fixed order before constructing the binding. Because the private constructor
 * is reached only from bind after every check passes, code using the public fields can treat them
 * as present. getRoot hands back the LinearLayout that bind was given.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmLiveTranscriptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView showEmptyTipView;

    @NonNull
    public final ZMRecyclerView showTranscript;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmLiveTranscriptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached; the caller must attach getRoot itself if it is needed in a parent.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmLiveTranscriptBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies LayoutParams here; with z true and a null viewGroup, the
        // addView call below throws.
        View view = layoutInflater.inflate(R.layout.zm_live_transcript, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        // bind runs after any attaching, so a missing child throws after the root has already been
        // added to viewGroup.
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLiveTranscriptBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView showEmptyTipView, @NonNull ZMRecyclerView showTranscript, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZMCommonTextView txtTitle, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.showEmptyTipView = showEmptyTipView;
        this.showTranscript = showTranscript;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmLiveTranscriptBinding bind(@NonNull View view) {
        String resourceName;
        // Seven lookups run in declaration order, and id is reassigned before each, so the first
        // null stops the chain and the error names that ID; for example, if swipeRefreshLayout is
        // absent, txtTitle and viewRight are never searched.
        int id = R.id.btnBack;
        Button btnBack = (Button)ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(view, id);
            if (panelTitleBar != null) {
                id = R.id.showEmptyTipView;
                ZMCommonTextView showEmptyTipView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (showEmptyTipView != null) {
                    // The ID in the layout is show_transcript, while the field takes the
                    // camel-case form showTranscript; renaming one does not rename the other.
                    id = R.id.show_transcript;
                    ZMRecyclerView showTranscript = (ZMRecyclerView)ViewBindings.findChildViewById(view, id);
                    if (showTranscript != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.txtTitle;
                            ZMCommonTextView txtTitle = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                            if (txtTitle != null) {
                                id = R.id.viewRight;
                                // viewRight is untyped, so any View with this ID is accepted
                                // without a cast.
                                View viewRight = ViewBindings.findChildViewById(view, id);
                                if (viewRight != null) {
                                    // Casts the root to LinearLayout; a root of another type
                                    // throws ClassCastException.
                                    return new ZmLiveTranscriptBinding((LinearLayout)view, btnBack, panelTitleBar, showEmptyTipView, showTranscript, swipeRefreshLayout, txtTitle, viewRight);
                                }

                            }

                        }

                    }

                }

            }

        }

        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
