/*
 * Binds the R.layout.zm_sip_directory_search tree, whose root must be a LinearLayout, to typed
 * fields. The inflate overloads create the tree and pass its root to bind. bind looks each child
 * up by id in field order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first missing id. After that, the instance only returns the
 * stored references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.searchbar.ZMPrismSearchBar;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.PBXDirectorySearchListView;

public final class ZmSipDirectorySearchBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismSearchBar contactSearchBar;
    /**
     * Declared as PBXDirectorySearchListView, so the view under R.id.directoryListView must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PBXDirectorySearchListView directoryListView;
    /**
     * Typed only as View, as is searchBarDivideLine, so any view class under that id satisfies
     * bind; only its absence fails.
     */
    @NonNull
    public final View listForeground;
    @NonNull
    public final FrameLayout mListContainer;
    @NonNull
    public final View searchBarDivideLine;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtEmptyView;

    private ZmSipDirectorySearchBinding(@NonNull final LinearLayout rootView, @NonNull final ZMPrismSearchBar contactSearchBar, @NonNull final PBXDirectorySearchListView directoryListView, @NonNull final View listForeground, @NonNull final FrameLayout mListContainer, @NonNull final View searchBarDivideLine, @NonNull final ZMPrismDefaultTopBar topBar, @NonNull final TextView txtEmptyView) {
        this.rootView = rootView;
        this.contactSearchBar = contactSearchBar;
        this.directoryListView = directoryListView;
        this.listForeground = listForeground;
        this.mListContainer = mListContainer;
        this.searchBarDivideLine = searchBarDivideLine;
        this.topBar = topBar;
        this.txtEmptyView = txtEmptyView;
    }

    @NonNull
    public static ZmSipDirectorySearchBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSipDirectorySearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's root, which bind
        // needs; viewGroup is passed only so the inflater can build its layout params, and
        // attaching happens through addView, which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.zm_sip_directory_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmSipDirectorySearchBinding bind(@NonNull final View view) {
        // id tracks the last id tried, so when any findChildViewById call returns null the throw
        // below reports that id; later ids are never checked.
        int id = R.id.contactSearchBar;
        final ZMPrismSearchBar zmPrismSearchBar = ViewBindings.findChildViewById(view, id);
        if (zmPrismSearchBar != null) {
            id = R.id.directoryListView;
            final PBXDirectorySearchListView pbxDirectorySearchListView = ViewBindings.findChildViewById(view, id);
            if (pbxDirectorySearchListView != null) {
                id = R.id.listForeground;
                final View viewById = ViewBindings.findChildViewById(view, id);
                if (viewById != null) {
                    id = R.id.mListContainer;
                    final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.searchBarDivideLine;
                        final View viewById2 = ViewBindings.findChildViewById(view, id);
                        if (viewById2 != null) {
                            id = R.id.topBar;
                            final ZMPrismDefaultTopBar zmPrismDefaultTopBar = ViewBindings.findChildViewById(view, id);
                            if (zmPrismDefaultTopBar != null) {
                                id = R.id.txtEmptyView;
                                final TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // Casting the root to LinearLayout throws ClassCastException
                                    // if the layout's root is another class, even though every
                                    // child was found.
                                    return new ZmSipDirectorySearchBinding((LinearLayout)view, zmPrismSearchBar, pbxDirectorySearchListView, viewById, frameLayout, viewById2, zmPrismDefaultTopBar, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If topBar were missing after the five earlier lookups succeeded, id would hold
        // R.id.topBar and the message would end in id/topBar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
