/*
 * Binds the video effects bottom panel layout, which has a ConstraintLayout root holding a close
 * icon, a TabLayout and a ViewPager2. The two inflate methods inflate the layout and pass the root
 * to bind. bind finds the three children by ID in a fixed order and throws at the first missing
 * one, so a returned binding has all fields non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

public final class ZmImViewVideoEffectsBottomContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeVBPanel;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static ZmImViewVideoEffectsBottomContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent leaves the root detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmImViewVideoEffectsBottomContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the return value is the layout's own root, which
        // bind needs; attaching, if asked, happens through addView.
        View inflate = layoutInflater.inflate(R.layout.zm_im_view_video_effects_bottom_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmImViewVideoEffectsBottomContentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.closeVBPanel = imageView;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static ZmImViewVideoEffectsBottomContentBinding bind(@NonNull View view) {
        // Children are checked in the order closeVBPanel, tabLayout, viewPager, and id always
        // holds the one being checked; if closeVBPanel is found but tabLayout is not, the
        // exception names tabLayout and viewPager is never looked up.
        int id = R.id.closeVBPanel;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout2 != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager2 != null) {
                    // view must be a ConstraintLayout, since it is cast to that type to become the
                    // root.
                    return new ZmImViewVideoEffectsBottomContentBinding((ConstraintLayout) view, imageView, tabLayout2, viewPager2);
                }
            }
        }
        // Built from the id of the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
