/*
 * Binds the R.layout.zm_bookmark_list_view layout, whose RelativeLayout root holds a
 * BookmarkListView, a title bar, a bottom bar, three buttons and two text views. inflate creates
 * the tree and hands it to bind. bind resolves the eight children in a fixed order and constructs
 * the holder only after every lookup succeeds. Because binding is all or nothing, code that
 * receives this object can use any of its fields without null checks. The same bind path serves
 * both freshly inflated trees and trees that were inflated elsewhere.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.bookmark.BookmarkListView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmBookmarkListViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BookmarkListView bookmarkListView;

    @NonNull
    public final ZMIOSStyleTitlebarLayout bookmarkTitleBar;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final TextView txtNoBookmark;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ZmBookmarkListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is returned detached and its
        // layout params are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmBookmarkListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the new root rather than the
        // parent. That root is what bind needs, and parent only contributes layout params.
        View root = inflater.inflate(R.layout.zm_bookmark_list_view, parent, false);
        // attachToParent set to true with a null parent fails at addView, so a non-null parent is
        // required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZmBookmarkListViewBinding(@NonNull RelativeLayout rootView,
            @NonNull BookmarkListView bookmarkListView,
            @NonNull ZMIOSStyleTitlebarLayout bookmarkTitleBar, @NonNull LinearLayout bottomBar,
            @NonNull Button btnAdd, @NonNull Button btnDone, @NonNull Button btnEdit,
            @NonNull TextView txtNoBookmark, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.bookmarkListView = bookmarkListView;
        this.bookmarkTitleBar = bookmarkTitleBar;
        this.bottomBar = bottomBar;
        this.btnAdd = btnAdd;
        this.btnDone = btnDone;
        this.btnEdit = btnEdit;
        this.txtNoBookmark = txtNoBookmark;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmBookmarkListViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.bookmarkListView;
            // The generic lookup is cast to BookmarkListView on assignment. A plain view or
            // another class under this id throws ClassCastException here rather than the
            // missing-view exception.
            BookmarkListView bookmarkListView = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkListView == null) {
                break missingId;
            }

            id = R.id.bookmarkTitleBar;
            ZMIOSStyleTitlebarLayout bookmarkTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkTitleBar == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.txtNoBookmark;
            // txtNoBookmark is required like every other child; if the layout lacks it, binding
            // fails even though the list and buttons were found.
            TextView txtNoBookmark = ViewBindings.findChildViewById(rootView, id);
            if (txtNoBookmark == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all eight children were found; the root must be a RelativeLayout
            // or this cast throws.
            return new ZmBookmarkListViewBinding((RelativeLayout) rootView, bookmarkListView,
                    bookmarkTitleBar, bottomBar, btnAdd, btnDone, btnEdit, txtNoBookmark, txtTitle);
        }
        // id names the first failed lookup, so with several views missing only the earliest in
        // lookup order is reported. For example, if btnDone and txtTitle are both absent, the
        // message names btnDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
