/*
 * Binds the waiting-for-host layout and exposes its root plus twenty child views as typed final
 * fields: buttons, a table with three rows, a scheduler panel, progress views, a tip layer, a top
 * bar and several text views. Both inflate overloads finish by calling bind, which checks all
 * twenty children one after another. Only when all are found does bind construct the binding, so
 * none of the public fields can be null. A missing child aborts with an exception that names the
 * first id whose lookup failed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmConfStateWaitingHostJoinBinding implements ViewBinding {
    public final Button btnCancelLeaveMeeting;
    public final Button btnLeave;
    public final Button btnLogin;
    public final TextView center;
    public final ConstraintLayout confStateWaitJoin;
    public final TableLayout content;
    public final Group leaveCancelGroup;
    public final LinearLayout panelForScheduler;
    /**
     * Typed as plain View, so its lookup performs no cast and any view class with this id
     * satisfies it; progressView below works the same way.
     */
    public final View placehoder;
    public final ProgressBar progressBar1;
    public final View progressView;
    /**
     * Each table row is a separate required field. A row absent from the layout makes bind throw,
     * even though the enclosing content table was found.
     */
    public final TableRow tableRowDate;
    public final TableRow tableRowMeetingId;
    public final TableRow tableRowTime;
    public final ZMTipLayer tipLayerForWaitingHost;
    public final ConstraintLayout topbar;
    public final TextView txtDate;
    public final TextView txtForScheduler;
    public final TextView txtMeetingId;
    public final TextView txtTime;
    public final TextView txtWaiting;
    private final ConstraintLayout rootView;

    /**
     * Inflates with no parent, leaving the root detached and without layout params from a
     * container.
     */
    public static ZmConfStateWaitingHostJoinBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmConfStateWaitingHostJoinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root, not viewGroup.
        // When attachToParent is true, the root is added to viewGroup afterwards, and bind still
        // gets the layout root.
        View root = layoutInflater.inflate(R.layout.zm_conf_state_waiting_host_join, viewGroup, false);
        if (attachToParent) {
            // viewGroup's layout params were already applied by inflate because viewGroup was
            // passed as the root argument. addView only places the view in the hierarchy.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same object as the public confStateWaitJoin field.
        return this.rootView;
    }

    /**
     * Private, with parameters in field declaration order after rootView. bind is the only caller
     * and supplies the root view both as rootView and as confStateWaitJoin.
     */
    private ZmConfStateWaitingHostJoinBinding(ConstraintLayout rootView, Button btnCancelLeaveMeeting, Button btnLeave, Button btnLogin, TextView center, ConstraintLayout confStateWaitJoin, TableLayout content, Group leaveCancelGroup, LinearLayout panelForScheduler, View placehoder, ProgressBar progressBar1, View progressView, TableRow tableRowDate, TableRow tableRowMeetingId, TableRow tableRowTime, ZMTipLayer tipLayerForWaitingHost, ConstraintLayout topbar, TextView txtDate, TextView txtForScheduler, TextView txtMeetingId, TextView txtTime, TextView txtWaiting) {
        this.rootView = rootView;
        this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
        this.btnLeave = btnLeave;
        this.btnLogin = btnLogin;
        this.center = center;
        this.confStateWaitJoin = confStateWaitJoin;
        this.content = content;
        this.leaveCancelGroup = leaveCancelGroup;
        this.panelForScheduler = panelForScheduler;
        this.placehoder = placehoder;
        this.progressBar1 = progressBar1;
        this.progressView = progressView;
        this.tableRowDate = tableRowDate;
        this.tableRowMeetingId = tableRowMeetingId;
        this.tableRowTime = tableRowTime;
        this.tipLayerForWaitingHost = tipLayerForWaitingHost;
        this.topbar = topbar;
        this.txtDate = txtDate;
        this.txtForScheduler = txtForScheduler;
        this.txtMeetingId = txtMeetingId;
        this.txtTime = txtTime;
        this.txtWaiting = txtWaiting;
    }

    /**
     * Performs twenty lookups in a fixed order: the three buttons, center, then the rest
     * alphabetically. Each step assigns id before searching, so a failure always reports the
     * lookup that produced null. No later lookup runs after the first miss, so at most one missing
     * view is reported per call.
     */
    public static ZmConfStateWaitingHostJoinBinding bind(View view) {
        int id = R.id.btnCancelLeaveMeeting;
        Button btnCancelLeaveMeeting = (Button) ViewBindings.findChildViewById(view, id);
        if (btnCancelLeaveMeeting != null) {
            id = R.id.btnLeave;
            Button btnLeave = (Button) ViewBindings.findChildViewById(view, id);
            if (btnLeave != null) {
                id = R.id.btnLogin;
                Button btnLogin = (Button) ViewBindings.findChildViewById(view, id);
                if (btnLogin != null) {
                    id = R.id.center;
                    TextView center = (TextView) ViewBindings.findChildViewById(view, id);
                    if (center != null) {
                        // The root is this layout's confStateWaitJoin view, so it is cast instead
                        // of looked up. The cast runs only after the three buttons and center are
                        // found, so those missing views are reported ahead of a wrong root type,
                        // which raises ClassCastException.
                        ConstraintLayout confStateWaitJoin = (ConstraintLayout) view;
                        id = R.id.content;
                        // If the view with this id is not a TableLayout, the cast throws
                        // ClassCastException rather than the NullPointerException used for missing
                        // views. The same holds for every typed lookup here.
                        TableLayout content = (TableLayout) ViewBindings.findChildViewById(view, id);
                        if (content != null) {
                            id = R.id.leaveCancelGroup;
                            Group leaveCancelGroup = (Group) ViewBindings.findChildViewById(view, id);
                            if (leaveCancelGroup != null) {
                                id = R.id.panelForScheduler;
                                LinearLayout panelForScheduler = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelForScheduler != null) {
                                    id = R.id.placehoder;
                                    View placehoder = ViewBindings.findChildViewById(view, id);
                                    if (placehoder != null) {
                                        id = R.id.progressBar1;
                                        ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar1 != null) {
                                            id = R.id.progressView;
                                            View progressView = ViewBindings.findChildViewById(view, id);
                                            if (progressView != null) {
                                                id = R.id.tableRowDate;
                                                // The three table rows are each checked here in the
                                                // order date, meeting id, time.
                                                TableRow tableRowDate = (TableRow) ViewBindings.findChildViewById(view, id);
                                                if (tableRowDate != null) {
                                                    id = R.id.tableRowMeetingId;
                                                    TableRow tableRowMeetingId = (TableRow) ViewBindings.findChildViewById(view, id);
                                                    if (tableRowMeetingId != null) {
                                                        id = R.id.tableRowTime;
                                                        TableRow tableRowTime = (TableRow) ViewBindings.findChildViewById(view, id);
                                                        if (tableRowTime != null) {
                                                            id = R.id.tipLayerForWaitingHost;
                                                            // The tip layer is the library ZMTipLayer type, so
                                                            // the view with this id must be that class or a
                                                            // subclass for the cast to succeed.
                                                            ZMTipLayer tipLayerForWaitingHost = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                                                            if (tipLayerForWaitingHost != null) {
                                                                id = R.id.topbar;
                                                                ConstraintLayout topbar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (topbar != null) {
                                                                    id = R.id.txtDate;
                                                                    TextView txtDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtDate != null) {
                                                                        id = R.id.txtForScheduler;
                                                                        TextView txtForScheduler = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (txtForScheduler != null) {
                                                                            id = R.id.txtMeetingId;
                                                                            TextView txtMeetingId = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtMeetingId != null) {
                                                                                id = R.id.txtTime;
                                                                                TextView txtTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtTime != null) {
                                                                                    id = R.id.txtWaiting;
                                                                                    TextView txtWaiting = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtWaiting != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null views. The root is passed twice, first as
                                                                                        // rootView and again in the confStateWaitJoin
                                                                                        // position.
                                                                                        return new ZmConfStateWaitingHostJoinBinding(confStateWaitJoin, btnCancelLeaveMeeting, btnLeave, btnLogin, center, confStateWaitJoin, content, leaveCancelGroup, panelForScheduler, placehoder, progressBar1, progressView, tableRowDate, tableRowMeetingId, tableRowTime, tipLayerForWaitingHost, topbar, txtDate, txtForScheduler, txtMeetingId, txtTime, txtWaiting);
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
        // Reached when any lookup yields null; id holds that lookup's id. For example, if
        // txtMeetingId is absent, every lookup before it succeeded, txtTime and txtWaiting were
        // never searched, and the message ends with the resource name of R.id.txtMeetingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
