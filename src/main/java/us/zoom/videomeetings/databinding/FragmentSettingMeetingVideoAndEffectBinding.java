/*
 * Builds typed references to the views of the video and effects settings layout. inflate creates
 * the view tree from R.layout.fragment_setting_meeting_video_and_effect and passes its root to
 * bind. bind looks up each required child by id in a fixed order and stops with an exception at
 * the first one it cannot find. The constructor is private, so inflate or bind is the only way to
 * get an instance, and getRoot hands back the same view that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Holds typed references to the eleven views of the video and effects settings layout, with the
 * root exposed as a ZMPrismLinearLayout. Every field is non-null once bind returns.
 */
public final class FragmentSettingMeetingVideoAndEffectBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ZMPrismLinearLayout; if the layout's root is another
     * class, bind fails with ClassCastException at that cast.
     */
    @androidx.annotation.NonNull
    private final ZMPrismLinearLayout rootView;

    @androidx.annotation.NonNull
    public final ZMCheckedTextView chkHDVideo;

    @androidx.annotation.NonNull
    public final ZMCheckedTextView chkMirrorEffect;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionAdvance;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionAppearanceGroup;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionHDVideo;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionMirrorEffect;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionVideoAspectRatio;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionVirtualBackgroundLifecycle;

    @androidx.annotation.NonNull
    public final ZMPrismDefaultTopBar panelTitleBar;

    @androidx.annotation.NonNull
    public final ZMCommonTextView txtVideoAspectRatioSelection;

    @androidx.annotation.NonNull
    public final ZMCommonTextView txtVirtualBackgroundLifecycleSelection;

    /**
     * Passes a null parent and false, so the root is inflated without a parent's layout params and
     * is not attached; the caller must add it to a hierarchy.
     */
    @androidx.annotation.NonNull
    public static FragmentSettingMeetingVideoAndEffectBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must be non-null, since addView is called on it
     * directly and a null parent throws NullPointerException.
     */
    @androidx.annotation.NonNull
    public static FragmentSettingMeetingVideoAndEffectBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, and bind always receives the layout's own root. viewGroup still supplies the
        // layout params the root is measured with.
        View root = layoutInflater.inflate(R.layout.fragment_setting_meeting_video_and_effect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Runs only after any attaching, so a missing view is reported even though the root may
        // already sit in viewGroup.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, which is
     * what keeps the NonNull fields true.
     */
    private FragmentSettingMeetingVideoAndEffectBinding(@androidx.annotation.NonNull ZMPrismLinearLayout rootView, @androidx.annotation.NonNull ZMCheckedTextView chkHDVideo, @androidx.annotation.NonNull ZMCheckedTextView chkMirrorEffect, @androidx.annotation.NonNull ZMPrismLinearLayout optionAdvance, @androidx.annotation.NonNull ZMPrismLinearLayout optionAppearanceGroup, @androidx.annotation.NonNull ZMPrismLinearLayout optionHDVideo, @androidx.annotation.NonNull ZMPrismLinearLayout optionMirrorEffect, @androidx.annotation.NonNull ZMPrismLinearLayout optionVideoAspectRatio, @androidx.annotation.NonNull ZMPrismLinearLayout optionVirtualBackgroundLifecycle, @androidx.annotation.NonNull ZMPrismDefaultTopBar panelTitleBar, @androidx.annotation.NonNull ZMCommonTextView txtVideoAspectRatioSelection, @androidx.annotation.NonNull ZMCommonTextView txtVirtualBackgroundLifecycleSelection) {
        this.rootView = rootView;
        this.chkHDVideo = chkHDVideo;
        this.chkMirrorEffect = chkMirrorEffect;
        this.optionAdvance = optionAdvance;
        this.optionAppearanceGroup = optionAppearanceGroup;
        this.optionHDVideo = optionHDVideo;
        this.optionMirrorEffect = optionMirrorEffect;
        this.optionVideoAspectRatio = optionVideoAspectRatio;
        this.optionVirtualBackgroundLifecycle = optionVirtualBackgroundLifecycle;
        this.panelTitleBar = panelTitleBar;
        this.txtVideoAspectRatioSelection = txtVideoAspectRatioSelection;
        this.txtVirtualBackgroundLifecycleSelection = txtVirtualBackgroundLifecycleSelection;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the search stops at the first
     * missing view. ViewBindings.findChildViewById searches the descendants of view, not view
     * itself.
     */
    @androidx.annotation.NonNull
    public static FragmentSettingMeetingVideoAndEffectBinding bind(@androidx.annotation.NonNull View view) {
        // id is declared outside the nested blocks and reassigned just before each lookup, so when
        // a lookup fails it still holds that view's id. For example, if chkHDVideo and
        // chkMirrorEffect are found but optionAdvance is not, control falls through with id equal
        // to R.id.optionAdvance.
        int id = R.id.chkHDVideo;
        ZMCheckedTextView chkHDVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (chkHDVideo != null) {
            id = R.id.chkMirrorEffect;
            ZMCheckedTextView chkMirrorEffect = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkMirrorEffect != null) {
                id = R.id.optionAdvance;
                ZMPrismLinearLayout optionAdvance = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                if (optionAdvance != null) {
                    id = R.id.optionAppearanceGroup;
                    ZMPrismLinearLayout optionAppearanceGroup = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                    if (optionAppearanceGroup != null) {
                        id = R.id.optionHDVideo;
                        ZMPrismLinearLayout optionHDVideo = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (optionHDVideo != null) {
                            id = R.id.optionMirrorEffect;
                            ZMPrismLinearLayout optionMirrorEffect = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (optionMirrorEffect != null) {
                                id = R.id.optionVideoAspectRatio;
                                ZMPrismLinearLayout optionVideoAspectRatio = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                if (optionVideoAspectRatio != null) {
                                    id = R.id.optionVirtualBackgroundLifecycle;
                                    ZMPrismLinearLayout optionVirtualBackgroundLifecycle = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (optionVirtualBackgroundLifecycle != null) {
                                        id = R.id.panelTitleBar;
                                        ZMPrismDefaultTopBar panelTitleBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                        if (panelTitleBar != null) {
                                            id = R.id.txtVideoAspectRatioSelection;
                                            ZMCommonTextView txtVideoAspectRatioSelection = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (txtVideoAspectRatioSelection != null) {
                                                id = R.id.txtVirtualBackgroundLifecycleSelection;
                                                ZMCommonTextView txtVirtualBackgroundLifecycleSelection = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtVirtualBackgroundLifecycleSelection != null) {
                                                    // The root is cast only here, after all eleven
                                                    // children have been found.
                                                    return new FragmentSettingMeetingVideoAndEffectBinding((ZMPrismLinearLayout) view, chkHDVideo, chkMirrorEffect, optionAdvance, optionAppearanceGroup, optionHDVideo, optionMirrorEffect, optionVideoAspectRatio, optionVirtualBackgroundLifecycle, panelTitleBar, txtVideoAspectRatioSelection, txtVirtualBackgroundLifecycleSelection);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // package:type/name form, so the message names the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
