/*
 * Builds typed references for zm_setting_ringtone: a LinearLayout root with a required
 * ZMPrismRecyclerView and top bar. inflate creates the tree, and bind verifies both children
 * before constructing the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSettingRingtoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMPrismRecyclerView recyclerView;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmSettingRingtoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSettingRingtoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot is fixed at false, and adding the
        // root happens below when asked.
        View root = layoutInflater.inflate(R.layout.zm_setting_ringtone, viewGroup, false);
        // A true attachToParent with a null viewGroup fails at addView.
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

    private ZmSettingRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ZMPrismRecyclerView recyclerView, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmSettingRingtoneBinding bind(@NonNull View view) {
        // recyclerView is checked before topBar. If recyclerView is missing, the message names it
        // even if topBar is also absent.
        int id = R.id.recyclerView;
        ZMPrismRecyclerView recyclerView = (ZMPrismRecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
            if (topBar != null) {
                // The cast requires the inflated root to be a LinearLayout.
                return new ZmSettingRingtoneBinding((LinearLayout) view, recyclerView, topBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
