/*
 * Gives typed access to the views of the host-controls settings layout. The inflate methods
 * inflate it and pass the root to bind. Bind finds ten children by id in a fixed order and throws
 * on the first one that returns null, so a returned binding has every field set. The root
 * LinearLayout is exposed through getRoot and also stored as hostHostControlPanel.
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

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmInMeetingSettingsHostControlsBinding implements ViewBinding {
    @NonNull
    public final ZMCheckedTextView chkEnableWebinarReactions;
    @NonNull
    public final ZMCheckedTextView chkMuteOnEntry;
    @NonNull
    public final ZMCheckedTextView chkPlayEnterExitChime;
    /**
     * Not looked up by id: bind stores the root here, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout hostHostControlPanel;
    @NonNull
    public final ZMSettingsCategory optionEnableWebinarReactions;
    @NonNull
    public final ZMSettingsCategory optionMuteOnEntry;
    /**
     * Despite sharing the option prefix with two ZMSettingsCategory fields, this one is a
     * LinearLayout, and bind casts it that way.
     */
    @NonNull
    public final LinearLayout optionPlayEnterExitChime;
    /**
     * This field is a ZMSettingsCategory, even though its name starts with panel.
     */
    @NonNull
    public final ZMSettingsCategory panelMeetingTopic;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtHostControls;
    @NonNull
    public final ZMCommonTextView txtMeetingTopic;
    @NonNull
    public final ZMCommonTextView txtMeetingTopicTitle;

    @NonNull
    public static ZmInMeetingSettingsHostControlsBinding bind(@NonNull View view) {
        // The id is updated before every lookup, so a failed check leaves the absent view's id
        // here for the throw. For example, if the three chk views and optionEnableWebinarReactions
        // are found but optionMuteOnEntry is not, the message names optionMuteOnEntry, and later
        // ids are never searched.
        int id = R.id.chkEnableWebinarReactions;
        ZMCheckedTextView chkEnableWebinarReactions = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkEnableWebinarReactions);
        if (chkEnableWebinarReactions != null) {
            id = R.id.chkMuteOnEntry;
            ZMCheckedTextView chkMuteOnEntry = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkMuteOnEntry);
            if (chkMuteOnEntry != null) {
                id = R.id.chkPlayEnterExitChime;
                ZMCheckedTextView chkPlayEnterExitChime = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkPlayEnterExitChime);
                if (chkPlayEnterExitChime != null) {
                    // The root is cast only after the three checked views are found, so view must
                    // be a LinearLayout. The same object later fills both rootView and
                    // hostHostControlPanel.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.optionEnableWebinarReactions;
                    ZMSettingsCategory optionEnableWebinarReactions = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionEnableWebinarReactions);
                    if (optionEnableWebinarReactions != null) {
                        id = R.id.optionMuteOnEntry;
                        ZMSettingsCategory optionMuteOnEntry = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionMuteOnEntry);
                        if (optionMuteOnEntry != null) {
                            id = R.id.optionPlayEnterExitChime;
                            // The cast must match the layout's real class for this id. A
                            // ZMSettingsCategory here would throw ClassCastException unless that
                            // class extends LinearLayout.
                            LinearLayout optionPlayEnterExitChime = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionPlayEnterExitChime);
                            if (optionPlayEnterExitChime != null) {
                                id = R.id.panelMeetingTopic;
                                ZMSettingsCategory panelMeetingTopic = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.panelMeetingTopic);
                                if (panelMeetingTopic != null) {
                                    id = R.id.txtHostControls;
                                    ZMCommonTextView txtHostControls = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtHostControls);
                                    if (txtHostControls != null) {
                                        id = R.id.txtMeetingTopic;
                                        ZMCommonTextView txtMeetingTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMeetingTopic);
                                        if (txtMeetingTopic != null) {
                                            id = R.id.txtMeetingTopicTitle;
                                            ZMCommonTextView txtMeetingTopicTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMeetingTopicTitle);
                                            if (txtMeetingTopicTitle != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // positional order, with linearLayout in both first
                                                // and fifth place, must match the constructor's
                                                // parameters.
                                                return new ZmInMeetingSettingsHostControlsBinding(linearLayout, chkEnableWebinarReactions, chkMuteOnEntry, chkPlayEnterExitChime, linearLayout, optionEnableWebinarReactions, optionMuteOnEntry, optionPlayEnterExitChime, panelMeetingTopic, txtHostControls, txtMeetingTopic, txtMeetingTopicTitle);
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
        // Reports the first id in lookup order that could not be found, by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmInMeetingSettingsHostControlsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmInMeetingSettingsHostControlsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so that bind always gets the inflated root itself.
        // viewGroup still supplies layout params when it is non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_in_meeting_settings_host_controls, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance. It assigns each argument to the field
     * of the same name.
     */
    private ZmInMeetingSettingsHostControlsBinding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView chkEnableWebinarReactions, @NonNull ZMCheckedTextView chkMuteOnEntry, @NonNull ZMCheckedTextView chkPlayEnterExitChime, @NonNull LinearLayout hostHostControlPanel, @NonNull ZMSettingsCategory optionEnableWebinarReactions, @NonNull ZMSettingsCategory optionMuteOnEntry, @NonNull LinearLayout optionPlayEnterExitChime, @NonNull ZMSettingsCategory panelMeetingTopic, @NonNull ZMCommonTextView txtHostControls, @NonNull ZMCommonTextView txtMeetingTopic, @NonNull ZMCommonTextView txtMeetingTopicTitle) {
        this.rootView = rootView;
        this.chkEnableWebinarReactions = chkEnableWebinarReactions;
        this.chkMuteOnEntry = chkMuteOnEntry;
        this.chkPlayEnterExitChime = chkPlayEnterExitChime;
        this.hostHostControlPanel = hostHostControlPanel;
        this.optionEnableWebinarReactions = optionEnableWebinarReactions;
        this.optionMuteOnEntry = optionMuteOnEntry;
        this.optionPlayEnterExitChime = optionPlayEnterExitChime;
        this.panelMeetingTopic = panelMeetingTopic;
        this.txtHostControls = txtHostControls;
        this.txtMeetingTopic = txtMeetingTopic;
        this.txtMeetingTopicTitle = txtMeetingTopicTitle;
    }
}
