/*
 * Wraps the zm_subgroup_search_view_more layout, a LinearLayout root containing one TextView,
 * btnSearchMore. inflate produces the tree and bind finds that single child, so the binding holds
 * just the root and that text view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSubgroupSearchViewMoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSearchMore;

    @NonNull
    public static ZmSubgroupSearchViewMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSubgroupSearchViewMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root instead of the parent.
        // attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_subgroup_search_view_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSubgroupSearchViewMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearchMore) {
        this.rootView = rootView;
        this.btnSearchMore = btnSearchMore;
    }

    @NonNull
    public static ZmSubgroupSearchViewMoreBinding bind(@NonNull View view) {
        int id = R.id.btnSearchMore;
        // Declared as TextView, so any TextView subclass carrying this ID passes both the lookup
        // and the cast.
        TextView btnSearchMore = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnSearchMore != null) {
            return new ZmSubgroupSearchViewMoreBinding((LinearLayout) view, btnSearchMore);
        }
        // Without a btnSearchMore child no binding is created; the exception carries that ID's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
