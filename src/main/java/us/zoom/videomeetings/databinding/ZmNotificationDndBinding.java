/*
 * Holds typed references to the fifteen required child views of the zm_notification_dnd layout,
 * plus its LinearLayout root, so screen code can use them without its own lookups. Control runs
 * from either inflate overload through bind to the private constructor. bind checks each id in a
 * fixed order and builds the object only when every lookup is non-null, so a binding never has a
 * null field. The first id it fails to find ends the search and is reported in the thrown
 * exception. No state is shared between instances; each one wraps exactly one inflated tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmNotificationDndBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final ZMCheckedTextView chkDndScheduled;
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final LinearLayout optionDndScheduled;
    @NonNull
    public final LinearLayout panelDndFrom;
    @NonNull
    public final LinearLayout panelDndTo;
    @NonNull
    public final LinearLayout panelSnoozed;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMSettingsLayout panelTurnOnNotification;
    /**
     * Private and reached only through getRoot, which narrows the interface's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtSnoozed;
    @NonNull
    public final TextView txtTimeFrom;
    @NonNull
    public final TextView txtTimeTo;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Typed as a plain View, so bind applies no cast to it and any view class declared under this
     * id is accepted.
     */
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmNotificationDndBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attachment, so the parent precondition of the three-argument
        // overload never applies here.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmNotificationDndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params suited to it.
        // Attachment stays false so the result is the layout's own root, which bind must search,
        // not the parent.
        View root = layoutInflater.inflate(R.layout.zm_notification_dnd, viewGroup, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, which requires a non-null parent.
            viewGroup.addView(root);
        }
        // bind searches only the freshly inflated root, so ids elsewhere in the parent are never
        // matched.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, and every argument has already been
     * checked non-null before it gets here.
     */
    private ZmNotificationDndBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ZMCheckedTextView chkDndScheduled, @NonNull FrameLayout leftButton, @NonNull LinearLayout optionDndScheduled, @NonNull LinearLayout panelDndFrom, @NonNull LinearLayout panelDndTo, @NonNull LinearLayout panelSnoozed, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMSettingsLayout panelTurnOnNotification, @NonNull TextView txtSnoozed, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.chkDndScheduled = chkDndScheduled;
        this.leftButton = leftButton;
        this.optionDndScheduled = optionDndScheduled;
        this.panelDndFrom = panelDndFrom;
        this.panelDndTo = panelDndTo;
        this.panelSnoozed = panelSnoozed;
        this.panelTitleBar = panelTitleBar;
        this.panelTurnOnNotification = panelTurnOnNotification;
        this.txtSnoozed = txtSnoozed;
        this.txtTimeFrom = txtTimeFrom;
        this.txtTimeTo = txtTimeTo;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmNotificationDndBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed, and the exception below uses it.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.chkDndScheduled;
                // The result is cast to ZMCheckedTextView, so the layout must declare that class
                // or a subclass under this id, or a ClassCastException is thrown instead of the
                // missing-view error.
                ZMCheckedTextView chkDndScheduled = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (chkDndScheduled != null) {
                    id = R.id.leftButton;
                    FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (leftButton != null) {
                        id = R.id.optionDndScheduled;
                        LinearLayout optionDndScheduled = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (optionDndScheduled != null) {
                            id = R.id.panelDndFrom;
                            LinearLayout panelDndFrom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelDndFrom != null) {
                                id = R.id.panelDndTo;
                                LinearLayout panelDndTo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelDndTo != null) {
                                    id = R.id.panelSnoozed;
                                    LinearLayout panelSnoozed = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelSnoozed != null) {
                                        id = R.id.panelTitleBar;
                                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                        if (panelTitleBar != null) {
                                            id = R.id.panelTurnOnNotification;
                                            ZMSettingsLayout panelTurnOnNotification = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelTurnOnNotification != null) {
                                                id = R.id.txtSnoozed;
                                                TextView txtSnoozed = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtSnoozed != null) {
                                                    id = R.id.txtTimeFrom;
                                                    TextView txtTimeFrom = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtTimeFrom != null) {
                                                        // Example: if txtTimeTo is absent, the twelve views
                                                        // already found are dropped. id still holds
                                                        // txtTimeTo's id, and the message ends with that
                                                        // resource's full name. txtTitle and viewRight are
                                                        // never looked up.
                                                        id = R.id.txtTimeTo;
                                                        TextView txtTimeTo = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (txtTimeTo != null) {
                                                            id = R.id.txtTitle;
                                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtTitle != null) {
                                                                id = R.id.viewRight;
                                                                View viewRight = ViewBindings.findChildViewById(view, id);
                                                                if (viewRight != null) {
                                                                    // This is reached only after all fifteen lookups
                                                                    // succeed. The root is cast to LinearLayout, so a
                                                                    // layout with another root type fails here.
                                                                    return new ZmNotificationDndBinding((LinearLayout) view, btnBack, btnClose, chkDndScheduled, leftButton, optionDndScheduled, panelDndFrom, panelDndTo, panelSnoozed, panelTitleBar, panelTurnOnNotification, txtSnoozed, txtTimeFrom, txtTimeTo, txtTitle, viewRight);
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
        // id is the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
