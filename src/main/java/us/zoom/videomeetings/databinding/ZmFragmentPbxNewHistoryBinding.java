/*
 * Binds the zm_fragment_pbx_new_history layout, whose root is a ZMPrismLinearLayout. inflate
 * builds the tree and calls bind, which looks up the filter ViewStub, the list and the refresh
 * layout in that order. If all three are found, it returns a binding holding them; otherwise it
 * throws with the name of the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxNewHistoryBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. The cast in bind fails if the layout root is another
     * type.
     */
    @NonNull
    private final ZMPrismLinearLayout rootView;

    /**
     * A ViewStub placeholder. After ViewStub.inflate the stub removes itself from its parent, so
     * this field then refers to a view outside the hierarchy.
     */
    @NonNull
    public final ViewStub historyFilterViewStub;

    @NonNull
    public final ZMPrismRecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Called only from bind, after all three lookups succeed.
     */
    private ZmFragmentPbxNewHistoryBinding(@NonNull ZMPrismLinearLayout rootView, @NonNull ViewStub historyFilterViewStub, @NonNull ZMPrismRecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.historyFilterViewStub = historyFilterViewStub;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxNewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxNewHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root. Attaching is handled below.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_new_history, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxNewHistoryBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the view that was not found. For
        // example, a missing refreshLayout reports R.id.refreshLayout.
        int id = R.id.historyFilterViewStub;
        ViewStub historyFilterViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (historyFilterViewStub != null) {
            id = R.id.listView;
            ZMPrismRecyclerView listView = (ZMPrismRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                id = R.id.refreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    return new ZmFragmentPbxNewHistoryBinding((ZMPrismLinearLayout) rootView, historyFilterViewStub, listView, refreshLayout);
                }
            }
        }
        // getResourceName turns the failing int ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
