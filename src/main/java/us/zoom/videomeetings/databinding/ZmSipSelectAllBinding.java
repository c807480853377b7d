/*
 * Binds a RelativeLayout-rooted layout holding four TextViews, which bind looks up by id after
 * inflate creates the tree. One field, panelDeleteAll, is the root itself rather than a looked-up
 * child. bind therefore checks four ids and throws a NullPointerException naming the first one
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipSelectAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView clearAll;
    @NonNull
    public final TextView delete;
    /**
     * Refers to the same object as rootView and getRoot, so changes made through either reference
     * affect the same view.
     */
    @NonNull
    public final RelativeLayout panelDeleteAll;
    @NonNull
    public final TextView recover;
    @NonNull
    public final TextView selectAll;

    @NonNull
    public static ZmSipSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmSipSelectAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_select_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmSipSelectAllBinding(@NonNull RelativeLayout rootView, @NonNull TextView clearAll, @NonNull TextView delete, @NonNull RelativeLayout panelDeleteAll, @NonNull TextView recover, @NonNull TextView selectAll) {
        this.rootView = rootView;
        this.clearAll = clearAll;
        this.delete = delete;
        this.panelDeleteAll = panelDeleteAll;
        this.recover = recover;
        this.selectAll = selectAll;
    }

    @NonNull
    public static ZmSipSelectAllBinding bind(@NonNull View rootView) {
        String missingId;

        // Resource ids here are snake_case (clear_all, select_all) while the fields are camelCase,
        // so the error message reports clear_all, not clearAll.
        int id = R.id.clear_all;
        TextView clearAll = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (clearAll != null) {
            id = R.id.delete;
            TextView delete = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (delete != null) {
                // No lookup and no null check: the root is simply cast. id keeps R.id.delete at
                // this point, and a root that is not a RelativeLayout throws ClassCastException
                // here.
                RelativeLayout panelDeleteAll = (RelativeLayout)rootView;
                id = R.id.recover;
                TextView recover = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (recover != null) {
                    id = R.id.select_all;
                    TextView selectAll = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (selectAll != null) {
                        // The four TextView arguments share a type, so their order must match the
                        // constructor's or the views land in the wrong fields.
                        return new ZmSipSelectAllBinding((RelativeLayout)rootView, clearAll, delete, panelDeleteAll, recover, selectAll);
                    }
                }
            }
        }

        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
