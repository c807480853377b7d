/*
 * Binds the zm_section_recycle_view layout by inflating it straight into a caller-supplied parent
 * and then looking up four required children: an empty-state button, text and container, and a
 * ZMRecyclerView. The root here is kept as a plain View rather than a LinearLayout, and when the
 * binding is built through inflate, getRoot returns the ViewGroup the caller passed in.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmSectionRecycleViewBinding implements ViewBinding {
    @NonNull
    public final Button sectEmptyBtn;
    @NonNull
    public final TextView sectEmptyTxt;
    @NonNull
    public final LinearLayout sectEmptyView;
    @NonNull
    public final ZMRecyclerView sectRecyclerView;
    @NonNull
    private final View rootView;

    private ZmSectionRecycleViewBinding(@NonNull View rootView, @NonNull Button sectEmptyBtn, @NonNull TextView sectEmptyTxt, @NonNull LinearLayout sectEmptyView, @NonNull ZMRecyclerView sectRecyclerView) {
        this.rootView = rootView;
        this.sectEmptyBtn = sectEmptyBtn;
        this.sectEmptyTxt = sectEmptyTxt;
        this.sectEmptyView = sectEmptyView;
        this.sectRecyclerView = sectRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSectionRecycleViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a child is missing, the throw below
        // reports the first missing id; for example, if sect_empty_btn and sect_empty_txt are
        // found but sect_empty_view is not, id still holds sect_empty_view and sect_recycler_view
        // is never searched.
        int id = R.id.sect_empty_btn;
        Button sectEmptyBtn = (Button) ViewBindings.findChildViewById(view, id);
        if (sectEmptyBtn != null) {
            id = R.id.sect_empty_txt;
            TextView sectEmptyTxt = (TextView) ViewBindings.findChildViewById(view, id);
            if (sectEmptyTxt != null) {
                id = R.id.sect_empty_view;
                LinearLayout sectEmptyView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (sectEmptyView != null) {
                    id = R.id.sect_recycler_view;
                    ZMRecyclerView sectRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
                    if (sectRecyclerView != null) {
                        return new ZmSectionRecycleViewBinding(view, sectEmptyBtn, sectEmptyTxt, sectEmptyView, sectRecyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmSectionRecycleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the layout's views are inflated into it; a null viewGroup
        // fails here with the message "parent".
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to viewGroup, so bind then
        // searches the parent itself for the four ids.
        layoutInflater.inflate(R.layout.zm_section_recycle_view, viewGroup);
        return bind(viewGroup);
    }
}
