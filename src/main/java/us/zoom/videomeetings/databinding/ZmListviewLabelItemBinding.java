/*
 * Wraps the zm_listview_label_item layout, a LinearLayout root with an image and a header text
 * view, as a typed binding. A binding comes from inflate or bind; bind verifies both children
 * exist before the private constructor runs, so the public fields can be used without null checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmListviewLabelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLabel;

    @NonNull
    public final ZMCommonTextView txtHeaderLabel;

    @NonNull
    public static ZmListviewLabelItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent: the root is created detached and without parent LayoutParams.
        return inflate(layoutInflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ZmListviewLabelItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the layout root itself rather than the parent,
        // which is what the LinearLayout cast in bind relies on.
        View view = layoutInflater.inflate(R.layout.zm_listview_label_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmListviewLabelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLabel, @NonNull ZMCommonTextView txtHeaderLabel) {
        this.rootView = rootView;
        this.imgLabel = imgLabel;
        this.txtHeaderLabel = txtHeaderLabel;
    }

    @NonNull
    public static ZmListviewLabelItemBinding bind(@NonNull View view) {
        String resourceName;
        // imgLabel is resolved first, then txtHeaderLabel; id follows along so the thrown message
        // names whichever lookup returned null.
        int id = R.id.imgLabel;
        ImageView imgLabel = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imgLabel != null) {
            id = R.id.txtHeaderLabel;
            ZMCommonTextView txtHeaderLabel = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
            if (txtHeaderLabel != null) {
                // The caller's view becomes rootView; a root that is not a LinearLayout fails on
                // this cast.
                return new ZmListviewLabelItemBinding((LinearLayout)view, imgLabel, txtHeaderLabel);
            }

        }

        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
