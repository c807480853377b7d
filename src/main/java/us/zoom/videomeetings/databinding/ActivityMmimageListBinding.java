/*
 * Wraps activity_mmimage_list, whose LinearLayout root holds a single ViewPager. inflate creates
 * the views and passes the root to bind. bind returns the binding when the ViewPager is found and
 * otherwise throws NullPointerException naming its id.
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
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class ActivityMmimageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager mmImageListViewPager;

    @NonNull
    public static ActivityMmimageListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMmimageListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's root; attaching is done
        // below only when asked for, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_mmimage_list, viewGroup, false);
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

    private ActivityMmimageListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mmImageListViewPager) {
        this.rootView = rootView;
        this.mmImageListViewPager = mmImageListViewPager;
    }

    @NonNull
    public static ActivityMmimageListBinding bind(@NonNull View rootView) {
        // There is only one lookup, so id never changes, and a failure always names
        // mm_image_list_viewPager.
        int id = R.id.mm_image_list_viewPager;
        ViewPager mmImageListViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mmImageListViewPager != null) {
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityMmimageListBinding((LinearLayout) rootView, mmImageListViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
