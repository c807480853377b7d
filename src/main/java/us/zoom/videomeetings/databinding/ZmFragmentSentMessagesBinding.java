/*
 * Holds typed references to the views of the sent-messages layout: an empty-state panel, a list, a
 * pull-to-refresh container and a top bar. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind. Both routes end in bind, which looks
 * up every required child and builds the holder through the private constructor. A missing view
 * stops binding with an exception, so a holder that exists has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentSentMessagesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyViewLayout;

    @NonNull
    public final RecyclerView sentMessagesRV;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The top bar is held as a nested binding, built from the included view found under top_bar
     * rather than stored as a plain view.
     */
    @NonNull
    public final LayoutZmCommTopbarBinding topBar;

    @NonNull
    public static ZmFragmentSentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentSentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attaching happens in addView below, so attachToParent set to true with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.zm_fragment_sent_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentSentMessagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyViewLayout, @NonNull RecyclerView sentMessagesRV, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LayoutZmCommTopbarBinding topBar) {
        this.rootView = rootView;
        this.emptyViewLayout = emptyViewLayout;
        this.sentMessagesRV = sentMessagesRV;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmFragmentSentMessagesBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null and control falls to
        // the throw, id still holds the missing view's id. For example, a layout without
        // sentMessagesRV gives a message ending in id/sentMessagesRV, and the later lookups are
        // skipped.
        int id = R.id.empty_view_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.sentMessagesRV;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.swipe_refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.top_bar;
                    View topBarView = ViewBindings.findChildViewById(rootView, id);
                    if (topBarView != null) {
                        // The root is cast rather than searched for, because findChildViewById
                        // only looks below it. A root that is not a LinearLayout fails here with a
                        // ClassCastException.
                        return new ZmFragmentSentMessagesBinding((LinearLayout) rootView, linearLayout, recyclerView, swipeRefreshLayout, LayoutZmCommTopbarBinding.bind(topBarView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
