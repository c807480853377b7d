/*
 * Binds the zm_activity_create_avatar layout: a LinearLayout root with a title bar, cancel and
 * done text buttons, a 3D avatar preview, a TabLayout and a ViewPager2. bind requires seven
 * children and treats one, landscapePreviewVideoViewContainer, as optional, storing null when it
 * is absent. That optional view is looked up without touching id, so the exception message only
 * ever names a required view. The inflate overloads inflate the tree and delegate to bind; a
 * returned binding has every field set except possibly the landscape container.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import us.zoom.feature.videoeffects.ui.avatar.ZmPreview3DAvatarView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmActivityCreateAvatarBinding implements ViewBinding {
    @NonNull
    public final ZMCommonTextView btnCancel;
    @NonNull
    public final ZMCommonTextView btnDone;
    /**
     * Null when the bound layout lacks this view; callers must check before use.
     */
    @Nullable
    public final ConstraintLayout landscapePreviewVideoViewContainer;
    @NonNull
    public final ZmPreview3DAvatarView previewVideoView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;
    @NonNull
    public final ZMCommonTextView txtTitle;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmActivityCreateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView. With attachToParent false,
     * parent only shapes the root's layout parameters.
     */
    @NonNull
    public static ZmActivityCreateAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_activity_create_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The landscape container is the only nullable argument; bind has already checked all the
     * others.
     */
    private ZmActivityCreateAvatarBinding(@NonNull LinearLayout rootView,
            @NonNull ZMCommonTextView btnCancel, @NonNull ZMCommonTextView btnDone,
            @Nullable ConstraintLayout landscapePreviewVideoViewContainer,
            @NonNull ZmPreview3DAvatarView previewVideoView, @NonNull TabLayout tabLayout,
            @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMCommonTextView txtTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.landscapePreviewVideoViewContainer = landscapePreviewVideoViewContainer;
        this.previewVideoView = previewVideoView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    /**
     * Lookup order is btnCancel, btnDone, the optional container, previewVideoView, tabLayout,
     * titleBar, txtTitle, viewPager. id is reassigned before each required lookup.
     */
    @NonNull
    public static ZmActivityCreateAvatarBinding bind(@NonNull View rootView) {
        int id = R.id.btnCancel;
        ZMCommonTextView btnCancel = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnDone;
            ZMCommonTextView btnDone = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDone != null) {
                // Optional view: only present in some layout variants
                ConstraintLayout landscapePreviewVideoViewContainer
                        = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                R.id.landscapePreviewVideoViewContainer);
                // The container's ID was passed inline above rather than through id. So if
                // previewVideoView is missing, the message names previewVideoView and not the
                // container.
                id = R.id.previewVideoView;
                ZmPreview3DAvatarView previewVideoView = (ZmPreview3DAvatarView) ViewBindings.findChildViewById(rootView, id);
                if (previewVideoView != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.titleBar;
                        ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = R.id.txtTitle;
                            ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtTitle != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    // The root is cast to LinearLayout only after every required
                                    // child is found; a different root type throws
                                    // ClassCastException here.
                                    return new ZmActivityCreateAvatarBinding((LinearLayout) rootView,
                                            btnCancel, btnDone, landscapePreviewVideoViewContainer,
                                            previewVideoView, tabLayout, titleBar, txtTitle,
                                            viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btnCancel and btnDone are found but previewVideoView is not, id still
        // holds previewVideoView, because the container lookup never changed it. That name is
        // reported whether or not the container exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
