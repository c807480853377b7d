/*
 * Builds typed references for zm_setting_ringtone_config, a LinearLayout root with a required
 * RecyclerView and top bar. The RecyclerView field is typed as plain androidx RecyclerView, unlike
 * the sibling ringtone bindings that use ZMPrismRecyclerView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSettingRingtoneConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmSettingRingtoneConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSettingRingtoneConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params. The conditional addView then decides attachment.
        View root = layoutInflater.inflate(R.layout.zm_setting_ringtone_config, viewGroup, false);
        // viewGroup must be non-null when this is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSettingRingtoneConfigBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmSettingRingtoneConfigBinding bind(@NonNull View view) {
        // A view with this id of a different class would make the cast throw ClassCastException,
        // not the missing-view exception.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
            if (topBar != null) {
                // Reached only when both lookups succeed. The root must be a LinearLayout.
                return new ZmSettingRingtoneConfigBinding((LinearLayout) view, recyclerView, topBar);
            }
        }
        // id still holds the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
