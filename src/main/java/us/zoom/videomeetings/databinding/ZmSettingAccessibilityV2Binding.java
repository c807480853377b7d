/*
 * Ties the root LinearLayout of the zm_setting_accessibility_v2 layout to typed references for its
 * checked text view, option row, scroll panel and top bar. Either inflate overload inflates the
 * layout and hands the result to bind. bind finds each child by id and builds the holder only when
 * all four are present; otherwise it throws, and no holder exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingAccessibilityV2Binding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final ZMCheckedTextView checkDimScreenShareVideo;
    public final ZMPrismLinearLayout optionDimScreenShareVideo;
    public final ScrollView panelOptions;
    public final ZMPrismDefaultTopBar topBar;

    /**
     * Passes a null parent, so the layout root gets no LayoutParams from a container and nothing
     * is attached.
     */
    public static ZmSettingAccessibilityV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSettingAccessibilityV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is always passed here, so the parent only supplies LayoutParams; attaching is done
        // by hand below, and a null viewGroup with attachToParent true fails at addView.
        View view = layoutInflater.inflate(R.layout.zm_setting_accessibility_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSettingAccessibilityV2Binding(LinearLayout rootView, ZMCheckedTextView checkDimScreenShareVideo, ZMPrismLinearLayout optionDimScreenShareVideo, ScrollView panelOptions, ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.checkDimScreenShareVideo = checkDimScreenShareVideo;
        this.optionDimScreenShareVideo = optionDimScreenShareVideo;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
    }

    public static ZmSettingAccessibilityV2Binding bind(View view) {
        // i holds the id being looked up, so the exception below can name the first missing view;
        // for example, a layout without topBar yields a message ending in "id/topBar".
        int i = R.id.checkDimScreenShareVideo;
        ZMCheckedTextView checkDimScreenShareVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
        if (checkDimScreenShareVideo != null) {
            i = R.id.optionDimScreenShareVideo;
            ZMPrismLinearLayout optionDimScreenShareVideo = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, i);
            if (optionDimScreenShareVideo != null) {
                i = R.id.panelOptions;
                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, i);
                if (panelOptions != null) {
                    i = R.id.topBar;
                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, i);
                    if (topBar != null) {
                        return new ZmSettingAccessibilityV2Binding((LinearLayout) view, checkDimScreenShareVideo, optionDimScreenShareVideo, panelOptions, topBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
