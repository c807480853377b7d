/*
 * Binds a layout inflated directly into a caller-given parent, which becomes the binding's root.
 * The layout has a ZMTabLayout and a ViewPager2, both required. inflate adds the content to the
 * parent and then calls bind on it, and bind throws if either child is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrozo.videobox.navigation.ZMTabLayout;

import us.zoom.videomeetings.R;

public final class ZmImviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ZMTabLayout tabs;
    @NonNull
    public final ViewPager2 viewpager;

    private ZmImviewBinding(@NonNull View view, @NonNull ZMTabLayout zMTabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = view;
        this.tabs = zMTabLayout;
        this.viewpager = viewPager2;
    }

    @NonNull
    public static ZmImviewBinding bind(@NonNull View view) {
        // tabs is checked before viewpager; id holds the current ID so the exception names
        // whichever failed first.
        int id = R.id.tabs;
        ZMTabLayout zMTabLayout = (ZMTabLayout) ViewBindings.findChildViewById(view, id);
        if (zMTabLayout != null) {
            id = R.id.viewpager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager2 != null) {
                // view is stored as the root as is, since it is the parent container.
                return new ZmImviewBinding(view, zMTabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmImviewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails with the message "parent" before any inflation.
        if (viewGroup != null) {
            // With a non-null root and no attach flag, the content is attached to viewGroup; bind
            // then searches under it.
            layoutInflater.inflate(R.layout.zm_imview, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
