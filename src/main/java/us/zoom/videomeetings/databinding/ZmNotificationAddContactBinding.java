/*
 * Binds the zm_notification_add_contact layout, a LinearLayout root with a list, a label, two
 * linear panels and a ZMPrismDefaultTopBar. The inflate overloads create the view and pass it to
 * bind, which can also wrap a view inflated elsewhere. bind looks up the five children once, in
 * order, and keeps them in public final fields. The first missing child ends binding with a
 * NullPointerException that carries its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmNotificationAddContactBinding implements ViewBinding {
    public final ListView listView;
    public final TextView notificationLabel;
    public final LinearLayout panelAddContact;
    public final LinearLayout panelRemoveAll;
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;

    public static ZmNotificationAddContactBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ZmNotificationAddContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching afterwards through addView keeps the returned root as the layout's own view.
        // This step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_notification_add_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNotificationAddContactBinding(LinearLayout rootView, ListView listView, TextView notificationLabel, LinearLayout panelAddContact, LinearLayout panelRemoveAll, ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.listView = listView;
        this.notificationLabel = notificationLabel;
        this.panelAddContact = panelAddContact;
        this.panelRemoveAll = panelRemoveAll;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNotificationAddContactBinding bind(View rootView) {
        // The lookup order is listView, notification_label, panelAddContact, panelRemoveAll,
        // topBar. id is updated before each one, so a null panelRemoveAll, for instance, is
        // reported as panelRemoveAll and topBar is not searched.
        int id = R.id.listView;
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            // The field notificationLabel is bound to the id notification_label. If that id
            // changes in the layout, this lookup returns null and the exception names
            // notification_label.
            id = R.id.notification_label;
            TextView notificationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationLabel != null) {
                id = R.id.panelAddContact;
                LinearLayout panelAddContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelAddContact != null) {
                    id = R.id.panelRemoveAll;
                    LinearLayout panelRemoveAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelRemoveAll != null) {
                        id = R.id.topBar;
                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                        if (topBar != null) {
                            // The root is cast to LinearLayout only once all five children are
                            // found.
                            return new ZmNotificationAddContactBinding((LinearLayout) rootView, listView, notificationLabel, panelAddContact, panelRemoveAll, topBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
