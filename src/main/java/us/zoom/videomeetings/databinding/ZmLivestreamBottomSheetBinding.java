/*
 * Holds typed references into the zm_livestream_bottom_sheet layout, whose root is a
 * NestedScrollView wrapping one ZMRecyclerView. The inflate overloads create the view and pass it
 * to bind. Callers can also call bind on a view that is already inflated. bind looks up
 * content_list and throws a NullPointerException if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmLivestreamBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ZMRecyclerView contentList;
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public static ZmLivestreamBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent to supply layout params, and the view is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLivestreamBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens separately
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_livestream_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private ZmLivestreamBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull ZMRecyclerView contentList) {
        this.rootView = rootView;
        this.contentList = contentList;
    }

    @NonNull
    public static ZmLivestreamBottomSheetBinding bind(@NonNull View rootView) {
        int id = R.id.content_list;
        ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (zMRecyclerView != null) {
            // The cast requires the passed root to be a NestedScrollView; any other view type
            // raises ClassCastException.
            return new ZmLivestreamBottomSheetBinding((NestedScrollView) rootView, zMRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
