/*
 * Binds the views of the zm_setting_about layout to typed, final fields, so a caller can reach its
 * rows, labels, image, progress bar, scroll panel and top bar without doing its own lookups. Both
 * inflate overloads end in bind. bind looks up the 24 children one ID at a time in a fixed order
 * and builds the object only when every one is present. The binding holds references only: it sets
 * no text, listeners or visibility, so all behavior on these views belongs to the code that holds
 * the binding. A missing child makes bind throw, and the message names the first ID that was not
 * found.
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

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmSettingAboutBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. bind casts the view it is given to LinearLayout, so the
     * layout's root must be one, and getRoot hands back this same object.
     */
    private final LinearLayout rootView;
    /**
     * Each public child field is assigned once in the constructor. bind rejects any null lookup,
     * so none of these fields is ever null in a built instance, and callers can use them without
     * null checks.
     */
    public final LinearLayout btnClearLog;
    public final LinearLayout btnCommunityStandards;
    public final LinearLayout btnDebugWebView;
    public final LinearLayout btnFeedback;
    public final LinearLayout btnGrievanceOfficer;
    public final LinearLayout btnItemsOfService;
    public final LinearLayout btnNetworkTest;
    public final LinearLayout btnOpenSource;
    public final LinearLayout btnPrivacy;
    public final LinearLayout btnRate;
    public final LinearLayout btnRecommend;
    public final LinearLayout btnReportProblem;
    public final LinearLayout btnSendLog;
    public final LinearLayout btnSendMemoryLog;
    /**
     * Not every field is a LinearLayout row: this image, the progress bar, top bar, scroll panel
     * and text fields have their own types. The cast for each of them in bind must match the class
     * the layout declares for that ID.
     */
    public final ImageView imgIndicatorNewVersion;
    public final LinearLayout optionVersion;
    public final ScrollView panelOptions;
    public final ProgressBar progressBarCheckingUpdate;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtNetworkTest;
    public final TextView txtReportProblem;
    public final TextView txtSendFeedBack;
    public final TextView txtVersion;
    public final TextView txtVersionName;

    /**
     * Inflates with no parent, so the layout_* attributes on the root get no container to apply to
     * and the root is left unattached. The caller must add getRoot() to a view tree itself.
     */
    public static ZmSettingAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates zm_setting_about and binds the result. When attachToParent is true, viewGroup must
     * be non-null, because it is used both to build the root's layout params and as the container
     * the root is added to.
     */
    public static ZmSettingAboutBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so inflate returns the layout's
        // own root rather than viewGroup. With true, bind would receive the parent instead of this
        // layout's root and would cast the wrong view.
        View root = layoutInflater.inflate(R.layout.zm_setting_about, viewGroup, false);
        if (attachToParent) {
            // The root is added after inflation and before binding. bind works the same whether or
            // not the root is attached, because it only searches below the view it is given.
            viewGroup.addView(root);
        }
        // A missing child surfaces here as the NullPointerException from bind, and by then the
        // root may already have been added to viewGroup.
        return bind(root);
    }

    /**
     * Returns the root as a LinearLayout, which narrows ViewBinding's View return type so callers
     * need no cast. It is the same object that was passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind can build an instance; that keeps the rule that every field has passed
     * its null check. The arguments are the root followed by the 24 children in field order.
     */
    private ZmSettingAboutBinding(LinearLayout rootView,
            LinearLayout btnClearLog, LinearLayout btnCommunityStandards,
            LinearLayout btnDebugWebView, LinearLayout btnFeedback,
            LinearLayout btnGrievanceOfficer, LinearLayout btnItemsOfService,
            LinearLayout btnNetworkTest, LinearLayout btnOpenSource,
            LinearLayout btnPrivacy, LinearLayout btnRate,
            LinearLayout btnRecommend, LinearLayout btnReportProblem,
            LinearLayout btnSendLog, LinearLayout btnSendMemoryLog,
            ImageView imgIndicatorNewVersion, LinearLayout optionVersion,
            ScrollView panelOptions, ProgressBar progressBarCheckingUpdate,
            ZMPrismDefaultTopBar topBar, TextView txtNetworkTest,
            TextView txtReportProblem, TextView txtSendFeedBack,
            TextView txtVersion, TextView txtVersionName) {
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
     * Takes an already inflated view, such as one from inflate, and resolves each child with
     * ViewBindings.findChildViewById, which searches below the given view. The checks are nested
     * so that the first null skips all later lookups and falls through to the throw at the end.
     */
    public static ZmSettingAboutBinding bind(View view) {
        // id is reassigned before every lookup and left as it is on failure, so at the throw it
        // holds the ID that was missing. For example, if btnClearLog and btnCommunityStandards are
        // found but btnDebugWebView is not, id is R.id.btnDebugWebView and the message names that
        // resource.
        int id = R.id.btnClearLog;
        // The cast runs before the null check, so a view that has this ID but an unrelated type
        // fails with ClassCastException, not with the missing-view message.
        LinearLayout btnClearLog = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (btnClearLog != null) {
            id = R.id.btnCommunityStandards;
            LinearLayout btnCommunityStandards = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnCommunityStandards != null) {
                id = R.id.btnDebugWebView;
                LinearLayout btnDebugWebView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (btnDebugWebView != null) {
                    id = R.id.btnFeedback;
                    LinearLayout btnFeedback = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (btnFeedback != null) {
                        id = R.id.btnGrievanceOfficer;
                        LinearLayout btnGrievanceOfficer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (btnGrievanceOfficer != null) {
                            id = R.id.btnItemsOfService;
                            LinearLayout btnItemsOfService = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (btnItemsOfService != null) {
                                // The resource ID is snake_case, btn_network_test, while the field
                                // is btnNetworkTest. Renaming the ID in the layout means changing
                                // this line, not the field.
                                id = R.id.btn_network_test;
                                LinearLayout btnNetworkTest = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (btnNetworkTest != null) {
                                    id = R.id.btnOpenSource;
                                    LinearLayout btnOpenSource = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (btnOpenSource != null) {
                                        id = R.id.btnPrivacy;
                                        LinearLayout btnPrivacy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (btnPrivacy != null) {
                                            id = R.id.btnRate;
                                            LinearLayout btnRate = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (btnRate != null) {
                                                id = R.id.btnRecommend;
                                                LinearLayout btnRecommend = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (btnRecommend != null) {
                                                    id = R.id.btnReportProblem;
                                                    LinearLayout btnReportProblem = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (btnReportProblem != null) {
                                                        id = R.id.btnSendLog;
                                                        LinearLayout btnSendLog = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (btnSendLog != null) {
                                                            id = R.id.btnSendMemoryLog;
                                                            LinearLayout btnSendMemoryLog = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (btnSendMemoryLog != null) {
                                                                // The first lookup that is not a LinearLayout row.
                                                                // Changing this element's class in the layout
                                                                // requires changing the cast, the field and the
                                                                // constructor parameter together.
                                                                id = R.id.imgIndicatorNewVersion;
                                                                ImageView imgIndicatorNewVersion = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imgIndicatorNewVersion != null) {
                                                                    id = R.id.optionVersion;
                                                                    LinearLayout optionVersion = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (optionVersion != null) {
                                                                        id = R.id.panelOptions;
                                                                        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                        if (panelOptions != null) {
                                                                            id = R.id.progressBarCheckingUpdate;
                                                                            ProgressBar progressBarCheckingUpdate = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                            if (progressBarCheckingUpdate != null) {
                                                                                id = R.id.topBar;
                                                                                // topBar is cast to ZMPrismDefaultTopBar, so the
                                                                                // element with this ID must be that class or a
                                                                                // subclass of it.
                                                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                if (topBar != null) {
                                                                                    // The same snake_case mapping as the network test
                                                                                    // button: txt_network_test fills txtNetworkTest.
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
                                                                                                        // Reached only when all 24 lookups returned
                                                                                                        // non-null. The root is cast to LinearLayout only
                                                                                                        // here, so calling bind on a view whose root has
                                                                                                        // another type fails with ClassCastException even
                                                                                                        // when every child was found.
                                                                                                        return new ZmSettingAboutBinding((LinearLayout) view, btnClearLog, btnCommunityStandards, btnDebugWebView, btnFeedback, btnGrievanceOfficer, btnItemsOfService, btnNetworkTest, btnOpenSource, btnPrivacy, btnRate, btnRecommend, btnReportProblem, btnSendLog, btnSendMemoryLog, imgIndicatorNewVersion, optionVersion, panelOptions, progressBarCheckingUpdate, topBar, txtNetworkTest, txtReportProblem, txtSendFeedBack, txtVersion, txtVersionName);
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
        // The message carries the full resource name of the missing ID, read from the view's
        // resources, so it points at the exact entry missing from the layout. No partial binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
