/*
 * Binds the layout zm_classification_level under a LinearLayout root. It holds a RecyclerView, a
 * LinearLayout panel, two text views and a top bar of type ZMPrismDefaultTopBar. inflate creates
 * the tree and passes the root to bind. bind finds each child by id in order and builds the
 * binding once all five are present; otherwise it throws naming the first missing id. The binding
 * only holds references and changes no view state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmClassificationLevelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a RecyclerView whose adapter and layout manager are not set by this class; it shows
     * no items until its users supply them.
     */
    @NonNull
    public final RecyclerView listViewClassification;

    @NonNull
    public final LinearLayout panelEmptyView;

    /**
     * The lookup's generic result is assigned to ZMPrismDefaultTopBar, so a view of an unrelated
     * class under R.id.topBar throws ClassCastException in bind rather than producing the
     * missing-view message.
     */
    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final TextView txtEmptyView;

    @NonNull
    public final TextView txtEmptyViewTitle;

    private ZmClassificationLevelBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listViewClassification, @NonNull LinearLayout panelEmptyView,
            @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtEmptyView,
            @NonNull TextView txtEmptyViewTitle) {
        this.rootView = rootView;
        this.listViewClassification = listViewClassification;
        this.panelEmptyView = panelEmptyView;
        this.topBar = topBar;
        this.txtEmptyView = txtEmptyView;
        this.txtEmptyViewTitle = txtEmptyViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmClassificationLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmClassificationLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_classification_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmClassificationLevelBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The order here is list, panel, top bar, then the two text views. This order decides
            // which id is named when more than one is missing.
            id = R.id.list_view_classification;
            RecyclerView listViewClassification = ViewBindings.findChildViewById(rootView, id);
            if (listViewClassification == null) {
                break missingId;
            }

            id = R.id.panelEmptyView;
            LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (panelEmptyView == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txtEmptyView;
            TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            id = R.id.txtEmptyViewTitle;
            TextView txtEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyViewTitle == null) {
                break missingId;
            }

            // Reached only with all five children found; the cast of the root is the last check.
            return new ZmClassificationLevelBinding((LinearLayout) rootView,
                    listViewClassification, panelEmptyView, topBar, txtEmptyView,
                    txtEmptyViewTitle);
        }
        // If the id is unknown to rootView's resources, getResourceName throws
        // Resources.NotFoundException instead of building this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
