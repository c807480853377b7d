/*
 * Binds the views of the zm_setting_about_v2 layout to typed, final fields, with the same field
 * names as ZmSettingAboutBinding but different view types. Most rows here are ZMPrismLinearLayout,
 * yet btnOpenSource stays a plain LinearLayout, and each cast in bind must match the class the
 * layout declares for that ID. inflate builds the layout and hands its root to bind, which looks
 * up 24 children in a fixed order and returns an instance only when all are present. The binding
 * only holds references; what the views show or do is set by its users. A missing child stops bind
 * with an exception that names the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSettingAboutV2Binding implements ViewBinding {
    /**
     * The root is still a plain LinearLayout, cast in bind and returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Rows are typed ZMPrismLinearLayout, unlike the LinearLayout rows of ZmSettingAboutBinding.
     * The two bindings match field for field by name but not by type, so code written for one
     * cannot take the other.
     */
    public final ZMPrismLinearLayout btnClearLog;
    public final ZMPrismLinearLayout btnCommunityStandards;
    public final ZMPrismLinearLayout btnDebugWebView;
    public final ZMPrismLinearLayout btnFeedback;
    public final ZMPrismLinearLayout btnGrievanceOfficer;
    public final ZMPrismLinearLayout btnItemsOfService;
    public final ZMPrismLinearLayout btnNetworkTest;
    /**
     * btnOpenSource is the one row left as a plain LinearLayout. Its element in the layout must
     * match this type, or the cast in bind throws ClassCastException.
     */
    public final LinearLayout btnOpenSource;
    public final ZMPrismLinearLayout btnPrivacy;
    public final ZMPrismLinearLayout btnRate;
    public final ZMPrismLinearLayout btnRecommend;
    public final ZMPrismLinearLayout btnReportProblem;
    public final ZMPrismLinearLayout btnSendLog;
    public final ZMPrismLinearLayout btnSendMemoryLog;
    public final ImageView imgIndicatorNewVersion;
    /**
     * optionVersion is a ZMPrismLinearLayout here, while it is a plain LinearLayout in
     * ZmSettingAboutBinding.
     */
    public final ZMPrismLinearLayout optionVersion;
    public final ScrollView panelOptions;
    public final ProgressBar progressBarCheckingUpdate;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtNetworkTest;
    public final TextView txtReportProblem;
    public final TextView txtSendFeedBack;
    public final TextView txtVersion;
    public final TextView txtVersionName;

    /**
     * Inflates with a null parent and no attachment. The returned binding's root has no layout
     * params from a container until the caller adds it somewhere.
     */
    public static ZmSettingAboutV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     * When it is false, viewGroup may be null and serves only for the root's layout params.
     */
    public static ZmSettingAboutV2Binding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns this layout's own root. That root is
        // what bind casts to LinearLayout, and returning viewGroup instead would hand bind the
        // parent.
        View root = layoutInflater.inflate(R.layout.zm_setting_about_v2, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws, the root stays added to
            // viewGroup even though no binding is returned.
            viewGroup.addView(root);
        }
        // All child resolution happens in bind, so a binding from inflate and one from bind on an
        // existing view behave the same.
        return bind(root);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout; it is the view bind was given.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind with all 24 children checked non-null. The
     * parameter order matches the field order and the argument order in bind's return statement.
     */
    private ZmSettingAboutV2Binding(LinearLayout rootView,
            ZMPrismLinearLayout btnClearLog,
            ZMPrismLinearLayout btnCommunityStandards,
            ZMPrismLinearLayout btnDebugWebView,
            ZMPrismLinearLayout btnFeedback,
            ZMPrismLinearLayout btnGrievanceOfficer,
            ZMPrismLinearLayout btnItemsOfService,
            ZMPrismLinearLayout btnNetworkTest,
            LinearLayout btnOpenSource,
            ZMPrismLinearLayout btnPrivacy,
            ZMPrismLinearLayout btnRate,
            ZMPrismLinearLayout btnRecommend,
            ZMPrismLinearLayout btnReportProblem,
            ZMPrismLinearLayout btnSendLog,
            ZMPrismLinearLayout btnSendMemoryLog,
            ImageView imgIndicatorNewVersion,
            ZMPrismLinearLayout optionVersion,
            ScrollView panelOptions,
            ProgressBar progressBarCheckingUpdate,
            ZMPrismDefaultTopBar topBar,
            TextView txtNetworkTest,
            TextView txtReportProblem,
            TextView txtSendFeedBack,
            TextView txtVersion,
            TextView txtVersionName) {
        this.rootView = rootView;
        this.btnClearLog = btnClearLog;
        this.btnCommunityStandards = btnCommunityStandards;
        this.btnDebugWebView = btnDebugWebView;
        this.btnFeedback = btnFeedback;
        this.btnGrievanceOfficer = btnGrievanceOfficer;
        this.btnItemsOfService = btnItemsOfService;
        this.btnNetworkTest = btnNetworkTest;
        this.btnOpenSource = btnOpenSource;
        this.btnPrivacy = btnPrivacy;
        this.btnRate = btnRate;
        this.btnRecommend = btnRecommend;
        this.btnReportProblem = btnReportProblem;
        this.btnSendLog = btnSendLog;
        this.btnSendMemoryLog = btnSendMemoryLog;
        this.imgIndicatorNewVersion = imgIndicatorNewVersion;
        this.optionVersion = optionVersion;
        this.panelOptions = panelOptions;
        this.progressBarCheckingUpdate = progressBarCheckingUpdate;
        this.topBar = topBar;
        this.txtNetworkTest = txtNetworkTest;
        this.txtReportProblem = txtReportProblem;
        this.txtSendFeedBack = txtSendFeedBack;
        this.txtVersion = txtVersion;
        this.txtVersionName = txtVersionName;
    }

    /**
     * Resolves the children of an already inflated view with ViewBindings.findChildViewById, which
     * searches below the given view. Each lookup sits inside the previous null check, so the first
     * missing child ends the search.
     */
    public static ZmSettingAboutV2Binding bind(View view) {
        // id always holds the last ID tried, which is the value reported at the throw. For
        // example, if every lookup through btnOpenSource succeeds and btnPrivacy fails, the
        // exception names btnPrivacy.
        int id = R.id.btnClearLog;
        // A view with this ID that is not a ZMPrismLinearLayout throws ClassCastException here,
        // before the null check.
        ZMPrismLinearLayout btnClearLog = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
        if (btnClearLog != null) {
            id = R.id.btnCommunityStandards;
            ZMPrismLinearLayout btnCommunityStandards = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnCommunityStandards != null) {
                id = R.id.btnDebugWebView;
                ZMPrismLinearLayout btnDebugWebView = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                if (btnDebugWebView != null) {
                    id = R.id.btnFeedback;
                    ZMPrismLinearLayout btnFeedback = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                    if (btnFeedback != null) {
                        id = R.id.btnGrievanceOfficer;
                        ZMPrismLinearLayout btnGrievanceOfficer = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (btnGrievanceOfficer != null) {
                            id = R.id.btnItemsOfService;
                            ZMPrismLinearLayout btnItemsOfService = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                            if (btnItemsOfService != null) {
                                // The ID is snake_case, btn_network_test, while the field is
                                // btnNetworkTest. The same pairing holds for txt_network_test and
                                // txtNetworkTest further down.
                                id = R.id.btn_network_test;
                                ZMPrismLinearLayout btnNetworkTest = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                if (btnNetworkTest != null) {
                                    id = R.id.btnOpenSource;
                                    // The cast is to LinearLayout, not ZMPrismLinearLayout,
                                    // matching the btnOpenSource field. Changing the element's
                                    // class in the layout means updating the field, the
                                    // constructor parameter and this cast together.
                                    LinearLayout btnOpenSource = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (btnOpenSource != null) {
                                        id = R.id.btnPrivacy;
                                        ZMPrismLinearLayout btnPrivacy = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (btnPrivacy != null) {
                                            id = R.id.btnRate;
                                            ZMPrismLinearLayout btnRate = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (btnRate != null) {
                                                id = R.id.btnRecommend;
                                                ZMPrismLinearLayout btnRecommend = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (btnRecommend != null) {
                                                    id = R.id.btnReportProblem;
                                                    ZMPrismLinearLayout btnReportProblem = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (btnReportProblem != null) {
                                                        id = R.id.btnSendLog;
                                                        ZMPrismLinearLayout btnSendLog = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (btnSendLog != null) {
                                                            id = R.id.btnSendMemoryLog;
                                                            ZMPrismLinearLayout btnSendMemoryLog = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (btnSendMemoryLog != null) {
                                                                id = R.id.imgIndicatorNewVersion;
                                                                ImageView imgIndicatorNewVersion = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imgIndicatorNewVersion != null) {
                                                                    id = R.id.optionVersion;
                                                                    // Cast to ZMPrismLinearLayout to match the field. A
                                                                    // plain LinearLayout with this ID would fail the
                                                                    // cast here.
                                                                    ZMPrismLinearLayout optionVersion = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (optionVersion != null) {
                                                                        id = R.id.panelOptions;
                                                                        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                        if (panelOptions != null) {
                                                                            id = R.id.progressBarCheckingUpdate;
                                                                            ProgressBar progressBarCheckingUpdate = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                            if (progressBarCheckingUpdate != null) {
                                                                                id = R.id.topBar;
                                                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                if (topBar != null) {
                                                                                    // The snake_case txt_network_test maps to the
                                                                                    // camelCase txtNetworkTest field.
                                                                                    id = R.id.txt_network_test;
                                                                                    TextView txtNetworkTest = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtNetworkTest != null) {
                                                                                        id = R.id.txtReportProblem;
                                                                                        TextView txtReportProblem = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtReportProblem != null) {
                                                                                            id = R.id.txtSendFeedBack;
                                                                                            TextView txtSendFeedBack = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtSendFeedBack != null) {
                                                                                                id = R.id.txtVersion;
                                                                                                TextView txtVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtVersion != null) {
                                                                                                    id = R.id.txtVersionName;
                                                                                                    TextView txtVersionName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtVersionName != null) {
                                                                                                        // Reached only when all 24 lookups succeed. The cast
                                                                                                        // of the root to LinearLayout happens only at this
                                                                                                        // point, so a wrong root type is reported only after
                                                                                                        // every child was found.
                                                                                                        return new ZmSettingAboutV2Binding((LinearLayout) view, btnClearLog, btnCommunityStandards, btnDebugWebView, btnFeedback, btnGrievanceOfficer, btnItemsOfService, btnNetworkTest, btnOpenSource, btnPrivacy, btnRate, btnRecommend, btnReportProblem, btnSendLog, btnSendMemoryLog, imgIndicatorNewVersion, optionVersion, panelOptions, progressBarCheckingUpdate, topBar, txtNetworkTest, txtReportProblem, txtSendFeedBack, txtVersion, txtVersionName);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the full resource name of the first missing ID from the view's
        // resources. No partial binding is returned, so callers get either a complete instance or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
