/*
 * Gives typed access to the views of the fragment_meeting_video_setting_advanced_v2 layout, whose
 * root is a ZMPrismLinearLayout. Both inflate overloads end in bind, which looks up five child
 * views by id and builds an instance only once all five are found, so each public field is
 * non-null for the object's whole life. The first missing child stops binding with a
 * NullPointerException that names its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismScrollView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class FragmentMeetingVideoSettingAdvancedV2Binding implements ViewBinding {
    /**
     * Private and handed out through getRoot, as the ViewBinding interface requires; it is the
     * very view that was passed to bind.
     */
    @androidx.annotation.NonNull
    private final ZMPrismLinearLayout rootView;

    @androidx.annotation.NonNull
    public final ZMCheckedTextView chkUseHardwareAccReceive;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout optionUseHardwareAccReceive;

    @androidx.annotation.NonNull
    public final ZMPrismScrollView panelOptions;

    @androidx.annotation.NonNull
    public final ZMPrismDefaultTopBar panelTitleBar;

    @androidx.annotation.NonNull
    public final ZMPrismLinearLayout settingsLatout;

    @androidx.annotation.NonNull
    public static FragmentMeetingVideoSettingAdvancedV2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMeetingVideoSettingAdvancedV2Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot stays false so the call returns the new root instead of the parent, and
        // attaching is done by addView below. With attachToParent true, viewGroup must be
        // non-null.
        View root = layoutInflater.inflate(R.layout.fragment_meeting_video_setting_advanced_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which calls this after every lookup has
     * succeeded.
     */
    private FragmentMeetingVideoSettingAdvancedV2Binding(@androidx.annotation.NonNull ZMPrismLinearLayout rootView, @androidx.annotation.NonNull ZMCheckedTextView chkUseHardwareAccReceive, @androidx.annotation.NonNull ZMPrismLinearLayout optionUseHardwareAccReceive, @androidx.annotation.NonNull ZMPrismScrollView panelOptions, @androidx.annotation.NonNull ZMPrismDefaultTopBar panelTitleBar, @androidx.annotation.NonNull ZMPrismLinearLayout settingsLatout) {
        this.rootView = rootView;
        this.chkUseHardwareAccReceive = chkUseHardwareAccReceive;
        this.optionUseHardwareAccReceive = optionUseHardwareAccReceive;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.settingsLatout = settingsLatout;
    }

    @androidx.annotation.NonNull
    public static FragmentMeetingVideoSettingAdvancedV2Binding bind(@androidx.annotation.NonNull View view) {
        // id is reassigned before each lookup, so when one returns null and control drops out of
        // the nested ifs, id still holds the missing view's id; a layout without panelOptions, for
        // example, fails with a message ending in id/panelOptions.
        int id = R.id.chkUseHardwareAccReceive;
        ZMCheckedTextView chkUseHardwareAccReceive = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (chkUseHardwareAccReceive != null) {
            id = R.id.optionUseHardwareAccReceive;
            ZMPrismLinearLayout optionUseHardwareAccReceive = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionUseHardwareAccReceive != null) {
                id = R.id.panelOptions;
                ZMPrismScrollView panelOptions = (ZMPrismScrollView) ViewBindings.findChildViewById(view, id);
                if (panelOptions != null) {
                    id = R.id.panelTitleBar;
                    ZMPrismDefaultTopBar panelTitleBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                    if (panelTitleBar != null) {
                        id = R.id.settingsLatout;
                        ZMPrismLinearLayout settingsLatout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (settingsLatout != null) {
                            // The root cast comes after every lookup, so a root of another class
                            // shows up as a ClassCastException rather than the missing-view error.
                            return new FragmentMeetingVideoSettingAdvancedV2Binding((ZMPrismLinearLayout) view, chkUseHardwareAccReceive, optionUseHardwareAccReceive, panelOptions, panelTitleBar, settingsLatout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
