/*
 * Binds the report-issues screen: a LinearLayout root containing two Buttons, a
 * ZMIOSStyleTitlebarLayout, a NestedScrollView and a ZMDynTextSizeTextView. The inflate overloads
 * produce the root and hand it to bind. bind looks up the five children in a fixed order and stops
 * at the first absent one, throwing with its resource name. The holder is built only when all five
 * exist.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

// ViewBinding for zm_meeting_report_issues.xml layout.
public final class ZmMeetingReportIssuesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private ZmMeetingReportIssuesBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnSend, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull NestedScrollView scrollView, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.panelTitleBar = panelTitleBar;
        this.scrollView = scrollView;
        this.txtTitle = txtTitle;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static ZmMeetingReportIssuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMeetingReportIssuesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root rather than
        // parent. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.zm_meeting_report_issues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMeetingReportIssuesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failures: any failed lookup breaks to the throw
        // below and skips the constructor, so a holder never exists with a null field.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById is generic, so this assignment performs a cast. A view of another
            // class under this ID throws ClassCastException instead of being reported as missing.
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            // Each lookup starts from rootView and covers its whole subtree, so scrollView is
            // found however deeply it is nested.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a missing child is reported
            // before a root that is not a LinearLayout would fail the cast.
            return new ZmMeetingReportIssuesBinding((LinearLayout) rootView, btnClose, btnSend, panelTitleBar,
                    scrollView, txtTitle);
        }
        // For example, if btnSend is absent, btnClose has already been found, id still holds
        // R.id.btnSend, the last three lookups never run, and the message ends with btnSend's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
