/*
 * Binds the incoming-call message layout to typed final fields: a LinearLayout root whose
 * descendants include a title, a message text, a bottom panel, a ZMRecyclerView menu list, a
 * scroll view and a send-message text. inflate builds the tree from
 * R.layout.zm_incoming_call_msg_view and delegates to bind. bind resolves all six children by id
 * before the private constructor runs and throws on the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmIncomingCallMsgViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView alertTitle;

    public final TextView alertdialogmsg;

    public final LinearLayout bottomPanel;

    public final ZMRecyclerView menuList;

    public final ScrollView scrollView;

    public final TextView txSendMessage;

    public static ZmIncomingCallMsgViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view; when attachToParent is true the root is added with
     * addView, so viewGroup must be non-null then.
     */
    public static ZmIncomingCallMsgViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_incoming_call_msg_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmIncomingCallMsgViewBinding(LinearLayout rootView, TextView alertTitle, TextView alertdialogmsg, LinearLayout bottomPanel, ZMRecyclerView menuList, ScrollView scrollView, TextView txSendMessage) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.alertdialogmsg = alertdialogmsg;
        this.bottomPanel = bottomPanel;
        this.menuList = menuList;
        this.scrollView = scrollView;
        this.txSendMessage = txSendMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in the order alertTitle, alertdialogmsg, bottomPanel, menu_list, scrollView,
     * txSendMessage, and the first null decides missingId. For example, a layout lacking both
     * scrollView and txSendMessage reports only scrollView.
     */
    public static ZmIncomingCallMsgViewBinding bind(View view) {
        int missingId;
        TextView alertTitle = (TextView) ViewBindings.findChildViewById(view, R.id.alertTitle);
        if (alertTitle != null) {
            TextView alertdialogmsg = (TextView) ViewBindings.findChildViewById(view, R.id.alertdialogmsg);
            if (alertdialogmsg != null) {
                LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomPanel);
                if (bottomPanel != null) {
                    // The field menuList is looked up with the id R.id.menu_list, so any change to
                    // that id must be made both here and in its failure branch.
                    ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(view, R.id.menu_list);
                    if (menuList != null) {
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                        if (scrollView != null) {
                            TextView txSendMessage = (TextView) ViewBindings.findChildViewById(view, R.id.txSendMessage);
                            if (txSendMessage != null) {
                                // The root is cast to LinearLayout only after every child has been
                                // found, so a root of another type gives a ClassCastException
                                // rather than the missing-view message.
                                return new ZmIncomingCallMsgViewBinding((LinearLayout) view, alertTitle, alertdialogmsg, bottomPanel, menuList, scrollView, txSendMessage);
                            }
                            missingId = R.id.txSendMessage;
                        } else {
                            missingId = R.id.scrollView;
                        }
                    } else {
                        missingId = R.id.menu_list;
                    }
                } else {
                    missingId = R.id.bottomPanel;
                }
            } else {
                missingId = R.id.alertdialogmsg;
            }
        } else {
            missingId = R.id.alertTitle;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
