/*
 * Holds typed references to the views of the zm_setting_general_v2 layout, so callers can use them
 * without repeated id lookups. A caller gets an instance in one of two ways: inflate builds that
 * layout and hands its root to bind, or the caller runs bind on a root inflated elsewhere. bind
 * resolves twenty child ids in a fixed order and passes every view to the private constructor,
 * which stores them in public final fields. If any id has no view, binding stops with a
 * NullPointerException naming the first missing id. The root itself must be a LinearLayout.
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

public final class ZmSettingGeneralV2Binding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot to meet the ViewBinding
     * contract.
     */
    private final LinearLayout rootView;
    public final LinearLayout catManageStorage;
    public final ZMCheckedTextView chkBlurSnapshot;
    /**
     * Typed only as View, so any widget class under this id is accepted; every other field needs
     * its declared class, or the assignment in bind fails with a ClassCastException.
     */
    public final View chkBlurSnapshotStatus;
    public final ZMCheckedTextView chkConnService;
    public final ZMCheckedTextView chkDiagnostics;
    public final ZMCheckedTextView chkIntuneSignOut;
    public final LinearLayout connServiceLayout;
    public final LinearLayout diagnosticsPanel;
    public final LinearLayout intuneSignOutLayout;
    public final LinearLayout navigationOrganize;
    /**
     * This row, optionConnService and optionIntuneSignOut are typed as ZMPrismLinearLayout rather
     * than plain LinearLayout, so the layout must declare that class for these three ids.
     */
    public final ZMPrismLinearLayout optionBlurSnapshot;
    public final ZMPrismLinearLayout optionConnService;
    public final LinearLayout optionDiagnostics;
    public final LinearLayout optionDiagnosticsDetails;
    public final ZMPrismLinearLayout optionIntuneSignOut;
    public final LinearLayout optionManageStorage;
    public final LinearLayout optionNavigation;
    public final ScrollView panelOptions;
    public final ZMPrismDefaultTopBar topBar;
    /**
     * Bound from the id view_blurSnapshot; the field name drops the underscore, so search the
     * layout by the id form when tracing this view.
     */
    public final LinearLayout viewBlurSnapshot;

    /**
     * Inflates with no parent, so no container layout params are applied and the root is left
     * detached.
     */
    public static ZmSettingGeneralV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingGeneralV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false, even when attachToParent is true. A non-null parent
        // then only supplies layout params, and the child joins it through the explicit addView
        // below. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.zm_setting_general_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added, so if a required id is missing the exception
        // comes with the view already attached to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private so that instances come only from bind, which passes a non-null view for every
     * argument.
     */
    private ZmSettingGeneralV2Binding(LinearLayout rootView,
            LinearLayout catManageStorage, ZMCheckedTextView chkBlurSnapshot,
            View chkBlurSnapshotStatus, ZMCheckedTextView chkConnService,
            ZMCheckedTextView chkDiagnostics, ZMCheckedTextView chkIntuneSignOut,
            LinearLayout connServiceLayout, LinearLayout diagnosticsPanel,
            LinearLayout intuneSignOutLayout, LinearLayout navigationOrganize,
            ZMPrismLinearLayout optionBlurSnapshot, ZMPrismLinearLayout optionConnService,
            LinearLayout optionDiagnostics, LinearLayout optionDiagnosticsDetails,
            ZMPrismLinearLayout optionIntuneSignOut, LinearLayout optionManageStorage,
            LinearLayout optionNavigation, ScrollView panelOptions,
            ZMPrismDefaultTopBar topBar, LinearLayout viewBlurSnapshot) {
        this.rootView = rootView;
        this.catManageStorage = catManageStorage;
        this.chkBlurSnapshot = chkBlurSnapshot;
        this.chkBlurSnapshotStatus = chkBlurSnapshotStatus;
        this.chkConnService = chkConnService;
        this.chkDiagnostics = chkDiagnostics;
        this.chkIntuneSignOut = chkIntuneSignOut;
        this.connServiceLayout = connServiceLayout;
        this.diagnosticsPanel = diagnosticsPanel;
        this.intuneSignOutLayout = intuneSignOutLayout;
        this.navigationOrganize = navigationOrganize;
        this.optionBlurSnapshot = optionBlurSnapshot;
        this.optionConnService = optionConnService;
        this.optionDiagnostics = optionDiagnostics;
        this.optionDiagnosticsDetails = optionDiagnosticsDetails;
        this.optionIntuneSignOut = optionIntuneSignOut;
        this.optionManageStorage = optionManageStorage;
        this.optionNavigation = optionNavigation;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.viewBlurSnapshot = viewBlurSnapshot;
    }

    /**
     * Accepts a root from inflate or one inflated elsewhere; each required id must resolve to a
     * view below it.
     */
    public static ZmSettingGeneralV2Binding bind(View rootView) {
        // id holds the view currently looked up, so it can be reported if missing
        int id;
        // A null lookup breaks out of this labelled block, which skips the constructor and falls
        // through to the error path. Reaching the return means all twenty views were found.
        missingId: {
            id = R.id.catManageStorage;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, so these ids must sit below the root.
            LinearLayout catManageStorage = ViewBindings.findChildViewById(rootView, id);
            if (catManageStorage == null) {
                break missingId;
            }

            // Lookups run in field order, and that order decides which id is reported. If
            // catManageStorage and topBar were both absent, the message would name
            // catManageStorage, because it is checked first.
            id = R.id.chkBlurSnapshot;
            ZMCheckedTextView chkBlurSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (chkBlurSnapshot == null) {
                break missingId;
            }

            id = R.id.chkBlurSnapshotStatus;
            View chkBlurSnapshotStatus = ViewBindings.findChildViewById(rootView, id);
            if (chkBlurSnapshotStatus == null) {
                break missingId;
            }

            id = R.id.chkConnService;
            ZMCheckedTextView chkConnService = ViewBindings.findChildViewById(rootView, id);
            if (chkConnService == null) {
                break missingId;
            }

            id = R.id.chkDiagnostics;
            ZMCheckedTextView chkDiagnostics = ViewBindings.findChildViewById(rootView, id);
            if (chkDiagnostics == null) {
                break missingId;
            }

            id = R.id.chkIntuneSignOut;
            ZMCheckedTextView chkIntuneSignOut = ViewBindings.findChildViewById(rootView, id);
            if (chkIntuneSignOut == null) {
                break missingId;
            }

            id = R.id.connServiceLayout;
            LinearLayout connServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (connServiceLayout == null) {
                break missingId;
            }

            id = R.id.diagnosticsPanel;
            LinearLayout diagnosticsPanel = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticsPanel == null) {
                break missingId;
            }

            id = R.id.intuneSignOutLayout;
            LinearLayout intuneSignOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (intuneSignOutLayout == null) {
                break missingId;
            }

            id = R.id.navigationOrganize;
            LinearLayout navigationOrganize = ViewBindings.findChildViewById(rootView, id);
            if (navigationOrganize == null) {
                break missingId;
            }

            id = R.id.optionBlurSnapshot;
            ZMPrismLinearLayout optionBlurSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (optionBlurSnapshot == null) {
                break missingId;
            }

            id = R.id.optionConnService;
            ZMPrismLinearLayout optionConnService = ViewBindings.findChildViewById(rootView, id);
            if (optionConnService == null) {
                break missingId;
            }

            id = R.id.optionDiagnostics;
            LinearLayout optionDiagnostics = ViewBindings.findChildViewById(rootView, id);
            if (optionDiagnostics == null) {
                break missingId;
            }

            id = R.id.optionDiagnosticsDetails;
            LinearLayout optionDiagnosticsDetails = ViewBindings.findChildViewById(rootView, id);
            if (optionDiagnosticsDetails == null) {
                break missingId;
            }

            id = R.id.optionIntuneSignOut;
            ZMPrismLinearLayout optionIntuneSignOut = ViewBindings.findChildViewById(rootView, id);
            if (optionIntuneSignOut == null) {
                break missingId;
            }

            id = R.id.optionManageStorage;
            LinearLayout optionManageStorage = ViewBindings.findChildViewById(rootView, id);
            if (optionManageStorage == null) {
                break missingId;
            }

            id = R.id.optionNavigation;
            LinearLayout optionNavigation = ViewBindings.findChildViewById(rootView, id);
            if (optionNavigation == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_blurSnapshot;
            LinearLayout viewBlurSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (viewBlurSnapshot == null) {
                break missingId;
            }

            // The cast throws ClassCastException, rather than the NullPointerException below, if
            // the layout's top element is not a LinearLayout.
            return new ZmSettingGeneralV2Binding((LinearLayout) rootView, catManageStorage,
                    chkBlurSnapshot, chkBlurSnapshotStatus, chkConnService, chkDiagnostics, chkIntuneSignOut,
                    connServiceLayout, diagnosticsPanel, intuneSignOutLayout, navigationOrganize,
                    optionBlurSnapshot, optionConnService, optionDiagnostics, optionDiagnosticsDetails,
                    optionIntuneSignOut, optionManageStorage, optionNavigation, panelOptions, topBar,
                    viewBlurSnapshot);
        }
        // Converts the numeric id of the failed lookup into its full resource name, in the
        // package:type/entry form, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception rather than a partly filled binding, so code using
        // the public fields never needs to test them for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
