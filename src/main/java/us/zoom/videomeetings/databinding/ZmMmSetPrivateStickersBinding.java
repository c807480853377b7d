/*
 * Provides typed references to the views of the zm_mm_set_private_stickers layout. inflate builds
 * the tree from that resource, optionally adds it to a parent, and returns bind(root). bind
 * resolves five required child views in turn and passes them, with the root, to the private
 * constructor. A missing view makes bind throw a NullPointerException naming its id, so no binding
 * with null fields is produced.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmSetPrivateStickersBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnDelete;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RecyclerView recyclerView;
    /**
     * Private and returned by getRoot; bind fills it by casting the given view to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView txtTitle;

    public static ZmMmSetPrivateStickersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSetPrivateStickersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is only used for layout params. attachToRoot stays false so that inflate
        // returns the layout root rather than viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_mm_set_private_stickers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSetPrivateStickersBinding(LinearLayout rootView, Button btnBack, Button btnDelete,
            ZMIOSStyleTitlebarLayout panelTitleBar, RecyclerView recyclerView,
            TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.panelTitleBar = panelTitleBar;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    public static ZmMmSetPrivateStickersBinding bind(View view) {
        // id tracks the current lookup. The nested checks run btnBack, btnDelete, panelTitleBar,
        // recyclerView, txtTitle in that order and stop at the first null.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnDelete;
            Button btnDelete = (Button) ViewBindings.findChildViewById(view, id);
            if (btnDelete != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                if (panelTitleBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.txtTitle;
                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtTitle != null) {
                            return new ZmMmSetPrivateStickersBinding((LinearLayout) view, btnBack, btnDelete,
                                    panelTitleBar, recyclerView, txtTitle);
                        }
                    }
                }
            }
        }
        // For example, with recyclerView absent, the fourth check fails, id holds
        // R.id.recyclerView, and the message ends with id/recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
