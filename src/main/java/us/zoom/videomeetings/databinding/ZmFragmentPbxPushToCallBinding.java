/*
 * Wraps the push-to-call fragment layout so callers get typed references to its LinearLayout root
 * and five child views without looking them up by hand. Both inflate overloads end in bind, which
 * resolves each child by ID and builds the instance only when all five exist, so every public
 * field is non-null once a binding exists. Fields are final and set once, so each binding stays
 * tied to the one view tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentPbxPushToCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final RelativeLayout layoutFilter;

    @NonNull
    public final RecyclerView p2tListView;

    @NonNull
    public final ImageButton pttKeyboard;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Only bind calls this, after every lookup succeeded; arguments are positional and must follow
     * the order bind passes them.
     */
    private ZmFragmentPbxPushToCallBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
                                          @NonNull RelativeLayout relativeLayout,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull ImageButton imageButton,
                                          @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.btnFilter = textView;
        this.layoutFilter = relativeLayout;
        this.p2tListView = recyclerView;
        this.pttKeyboard = imageButton;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxPushToCallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no parent layout params and stays detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentPbxPushToCallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; a given parent only supplies layout params, and attaching
        // happens through the addView below. When z is true the caller must pass a non-null
        // viewGroup, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_pbx_push_to_call, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmFragmentPbxPushToCallBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the throw names the first missing view; e.g.
        // if btnFilter is found but layout_filter is not, i is R.id.layout_filter when the message
        // is built.
        int i = R.id.btnFilter;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.layout_filter;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.p2t_list_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.pttKeyboard;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton != null) {
                        i = R.id.refreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (swipeRefreshLayout != null) {
                            // The top view of the layout must be a LinearLayout, or this cast
                            // fails with ClassCastException even though all five children were
                            // found.
                            return new ZmFragmentPbxPushToCallBinding((LinearLayout) view, textView, relativeLayout,
                                                                       recyclerView, imageButton, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
