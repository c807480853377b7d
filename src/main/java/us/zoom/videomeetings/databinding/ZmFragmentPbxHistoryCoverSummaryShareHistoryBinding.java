/*
 * Holds the four required child views of the zm_fragment_pbx_history_cover_summary_share_history
 * layout, whose root is a LinearLayout. inflate builds the view tree and passes it to bind. bind
 * looks up btnDone, listHistory, panelTitleBar and txtTitle in that order and builds the object
 * only if all four are found; otherwise it throws, naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. The cast in bind fails if the layout's root is not a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final RecyclerView listHistory;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Called only from bind, after every view has been checked non-null.
     */
    private ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView listHistory, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.listHistory = listHistory;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false whatever attachToParent is. Attaching is done by hand below, so
        // inflate returns the layout root, not parent.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history_cover_summary_share_history, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so after a null result it names the missing view. If
        // listHistory is absent, the exception reports R.id.listHistory.
        int id = R.id.btnDone;
        Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = R.id.listHistory;
            RecyclerView listHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listHistory != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelTitleBar != null) {
                    id = R.id.txtTitle;
                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtTitle != null) {
                        return new ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding((LinearLayout) rootView, btnDone, listHistory, panelTitleBar, txtTitle);
                    }
                }
            }
        }
        // getResourceName converts the failing int ID into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
