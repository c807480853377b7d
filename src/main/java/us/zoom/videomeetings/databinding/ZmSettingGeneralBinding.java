/*
 * Binds the zm_setting_general layout, a LinearLayout root whose named children include a top bar,
 * a scroll panel, settings categories, option rows and checked text views. inflate produces the
 * root, and bind resolves seventeen child ids into public final fields, one nested check per id,
 * building the holder only when all are found. The first missing id, in the order bind checks
 * them, is reported through a NullPointerException carrying its resource name, so a built instance
 * has no null fields. The fields are set once in the private constructor and cannot change
 * afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmSettingGeneralBinding implements ViewBinding {
    /**
     * Like every public field here, set once from bind and non-null in any built instance.
     */
    public final ZMSettingsCategory catManageStorage;
    /**
     * bind casts the found view to ZMCheckedTextView, so a different widget class under any chk id
     * throws ClassCastException rather than the missing-view exception.
     */
    public final ZMCheckedTextView chkBlurSnapshot;
    public final ZMCheckedTextView chkConnService;
    public final ZMCheckedTextView chkDiagnostics;
    public final ZMCheckedTextView chkIntuneSignOut;
    public final ZMSettingsCategory connServiceLayout;
    public final ZMSettingsCategory diagnosticsPanel;
    public final ZMSettingsCategory intuneSignOutLayout;
    public final LinearLayout optionBlurSnapshot;
    public final LinearLayout optionConnService;
    public final LinearLayout optionDiagnostics;
    public final LinearLayout optionDiagnosticsDetails;
    public final LinearLayout optionIntuneSignOut;
    public final LinearLayout optionManageStorage;
    public final ScrollView panelOptions;
    public final ZMPrismDefaultTopBar topBar;
    /**
     * Filled from the id view_blurSnapshot, whose spelling differs from this field's name.
     */
    public final ZMSettingsCategory viewBlurSnapshot;
    /**
     * Declared last but assigned first in the constructor; getRoot returns it.
     */
    private final LinearLayout rootView;

    /**
     * Shortcut for inflate(layoutInflater, null, false): no parent LayoutParams, and nothing is
     * attached.
     */
    public static ZmSettingGeneralBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSettingGeneralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is fixed, so inflate returns the layout root rather than the parent; attaching,
        // when asked, is done by addView below, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_setting_general, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any addView, so the view is already inside viewGroup by the time bind
        // checks its children.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root captured in the constructor, the same view bind was called with.
        return this.rootView;
    }
    /**
     * Parameter order matches the argument list built in bind; the constructor is private, so bind
     * is the only way to get an instance.
     */
    private ZmSettingGeneralBinding(LinearLayout rootView, ZMSettingsCategory catManageStorage, ZMCheckedTextView chkBlurSnapshot, ZMCheckedTextView chkConnService, ZMCheckedTextView chkDiagnostics, ZMCheckedTextView chkIntuneSignOut, ZMSettingsCategory connServiceLayout, ZMSettingsCategory diagnosticsPanel, ZMSettingsCategory intuneSignOutLayout, LinearLayout optionBlurSnapshot, LinearLayout optionConnService, LinearLayout optionDiagnostics, LinearLayout optionDiagnosticsDetails, LinearLayout optionIntuneSignOut, LinearLayout optionManageStorage, ScrollView panelOptions, ZMPrismDefaultTopBar topBar, ZMSettingsCategory viewBlurSnapshot) {
        this.rootView = rootView;
        this.catManageStorage = catManageStorage;
        this.chkBlurSnapshot = chkBlurSnapshot;
        this.chkConnService = chkConnService;
        this.chkDiagnostics = chkDiagnostics;
        this.chkIntuneSignOut = chkIntuneSignOut;
        this.connServiceLayout = connServiceLayout;
        this.diagnosticsPanel = diagnosticsPanel;
        this.intuneSignOutLayout = intuneSignOutLayout;
        this.optionBlurSnapshot = optionBlurSnapshot;
        this.optionConnService = optionConnService;
        this.optionDiagnostics = optionDiagnostics;
        this.optionDiagnosticsDetails = optionDiagnosticsDetails;
        this.optionIntuneSignOut = optionIntuneSignOut;
        this.optionManageStorage = optionManageStorage;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.viewBlurSnapshot = viewBlurSnapshot;
    }

    /**
     * Checks run in the order catManageStorage, the chk fields, the categories, the option rows,
     * panelOptions, topBar and view_blurSnapshot, each inside the previous check's success branch.
     */
    public static ZmSettingGeneralBinding bind(View view) {
        // i is reassigned before each lookup so that, on failure, it still names the id that was
        // not found.
        int i = R.id.catManageStorage;
        ZMSettingsCategory catManageStorage = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
        if (catManageStorage != null) {
            i = R.id.chkBlurSnapshot;
            ZMCheckedTextView chkBlurSnapshot = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
            if (chkBlurSnapshot != null) {
                i = R.id.chkConnService;
                ZMCheckedTextView chkConnService = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                if (chkConnService != null) {
                    i = R.id.chkDiagnostics;
                    ZMCheckedTextView chkDiagnostics = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                    if (chkDiagnostics != null) {
                        i = R.id.chkIntuneSignOut;
                        ZMCheckedTextView chkIntuneSignOut = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                        if (chkIntuneSignOut != null) {
                            i = R.id.connServiceLayout;
                            ZMSettingsCategory connServiceLayout = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                            if (connServiceLayout != null) {
                                i = R.id.diagnosticsPanel;
                                ZMSettingsCategory diagnosticsPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                if (diagnosticsPanel != null) {
                                    i = R.id.intuneSignOutLayout;
                                    ZMSettingsCategory intuneSignOutLayout = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                    if (intuneSignOutLayout != null) {
                                        i = R.id.optionBlurSnapshot;
                                        LinearLayout optionBlurSnapshot = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (optionBlurSnapshot != null) {
                                            i = R.id.optionConnService;
                                            LinearLayout optionConnService = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (optionConnService != null) {
                                                i = R.id.optionDiagnostics;
                                                LinearLayout optionDiagnostics = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (optionDiagnostics != null) {
                                                    // optionDiagnosticsDetails and optionDiagnostics are
                                                    // separate ids and both are required, so removing
                                                    // either row from the layout makes bind throw.
                                                    i = R.id.optionDiagnosticsDetails;
                                                    LinearLayout optionDiagnosticsDetails = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (optionDiagnosticsDetails != null) {
                                                        i = R.id.optionIntuneSignOut;
                                                        LinearLayout optionIntuneSignOut = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (optionIntuneSignOut != null) {
                                                            i = R.id.optionManageStorage;
                                                            LinearLayout optionManageStorage = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (optionManageStorage != null) {
                                                                i = R.id.panelOptions;
                                                                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                                if (panelOptions != null) {
                                                                    i = R.id.topBar;
                                                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, i);
                                                                    if (topBar != null) {
                                                                        // Because the id is spelled with an underscore, a
                                                                        // missing view here is reported with a name ending
                                                                        // in ":id/view_blurSnapshot", not with the field
                                                                        // name.
                                                                        i = R.id.view_blurSnapshot;
                                                                        ZMSettingsCategory viewBlurSnapshot = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                        if (viewBlurSnapshot != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the root is cast to LinearLayout, so a different
                                                                            // root class throws ClassCastException here.
                                                                            return new ZmSettingGeneralBinding((LinearLayout) view, catManageStorage, chkBlurSnapshot, chkConnService, chkDiagnostics, chkIntuneSignOut, connServiceLayout, diagnosticsPanel, intuneSignOutLayout, optionBlurSnapshot, optionConnService, optionDiagnostics, optionDiagnosticsDetails, optionIntuneSignOut, optionManageStorage, panelOptions, topBar, viewBlurSnapshot);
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if chkDiagnostics and topBar are both absent, the chain stops at
        // chkDiagnostics and the message ends with "id/chkDiagnostics"; topBar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
