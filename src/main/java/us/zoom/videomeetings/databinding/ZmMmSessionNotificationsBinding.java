/*
 * Turns the notifications screen layout into typed view references, following the same pattern as
 * the more-options binding. inflate builds the tree from R.layout.zm_mm_session_notifications and
 * passes the root to bind. bind checks fifteen required children in order and passes them with the
 * root to the private constructor. The public final fields give access to the three
 * ConstraintLayout message panels with their title, subtitle and image views, the group
 * notification category, the top bar and a description text. A missing child makes bind throw.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * All fields are final and set once by the constructor. A constructed instance never holds a null
 * reference.
 */
public final class ZmMmSessionNotificationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgAllMsg;
    public final ImageView imgNoMsg;
    public final ImageView imgPrivateMsg;
    /**
     * The three message panels are typed as ConstraintLayout, while their titles and subtitles are
     * separate TextView fields. The layout must declare each panel as a ConstraintLayout, or the
     * cast in bind fails.
     */
    public final ConstraintLayout panelAllMsg;
    public final TextView panelAllMsgSubTitle;
    public final TextView panelAllMsgTitle;
    public final ZMSettingsCategory panelGroupNotification;
    public final ConstraintLayout panelNoMsg;
    public final TextView panelNoMsgSubTitle;
    public final TextView panelNoMsgTitle;
    public final ConstraintLayout panelPrivateMsg;
    public final TextView panelPrivateMsgSubTitle;
    public final TextView panelPrivateMsgTitle;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtGroupNotificationDes;

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied, and the caller
     * must attach the root itself.
     */
    public static ZmMmSessionNotificationsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup. Inflating with attachToRoot false and
     * then adding the root explicitly makes bind always receive the inflated root.
     */
    public static ZmMmSessionNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_mm_session_notifications, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. It requires a LinearLayout root holding all
     * fifteen IDs with matching widget types.
     */
    public static ZmMmSessionNotificationsBinding bind(View view) {
        // id is updated before every lookup. When a lookup returns null, the throw reports that
        // ID, and only the first missing ID in this order is reported.
        int id = R.id.imgAllMsg;
        // A view with the right ID but the wrong class raises ClassCastException here, before any
        // null check.
        ImageView imgAllMsg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAllMsg != null) {
            id = R.id.imgNoMsg;
            ImageView imgNoMsg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgNoMsg != null) {
                id = R.id.imgPrivateMsg;
                ImageView imgPrivateMsg = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgPrivateMsg != null) {
                    id = R.id.panelAllMsg;
                    ConstraintLayout panelAllMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (panelAllMsg != null) {
                        id = R.id.panelAllMsgSubTitle;
                        TextView panelAllMsgSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (panelAllMsgSubTitle != null) {
                            id = R.id.panelAllMsgTitle;
                            TextView panelAllMsgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (panelAllMsgTitle != null) {
                                id = R.id.panelGroupNotification;
                                ZMSettingsCategory panelGroupNotification = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                if (panelGroupNotification != null) {
                                    id = R.id.panelNoMsg;
                                    ConstraintLayout panelNoMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelNoMsg != null) {
                                        id = R.id.panelNoMsgSubTitle;
                                        TextView panelNoMsgSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (panelNoMsgSubTitle != null) {
                                            id = R.id.panelNoMsgTitle;
                                            TextView panelNoMsgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (panelNoMsgTitle != null) {
                                                id = R.id.panelPrivateMsg;
                                                ConstraintLayout panelPrivateMsg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelPrivateMsg != null) {
                                                    id = R.id.panelPrivateMsgSubTitle;
                                                    TextView panelPrivateMsgSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (panelPrivateMsgSubTitle != null) {
                                                        id = R.id.panelPrivateMsgTitle;
                                                        TextView panelPrivateMsgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (panelPrivateMsgTitle != null) {
                                                            id = R.id.topBar;
                                                            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                            if (topBar != null) {
                                                                id = R.id.txtGroupNotificationDes;
                                                                TextView txtGroupNotificationDes = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtGroupNotificationDes != null) {
                                                                    // Runs only after all fifteen lookups succeed. The
                                                                    // root cast to LinearLayout is checked only at this
                                                                    // point.
                                                                    return new ZmMmSessionNotificationsBinding((LinearLayout) view, imgAllMsg, imgNoMsg, imgPrivateMsg, panelAllMsg, panelAllMsgSubTitle, panelAllMsgTitle, panelGroupNotification, panelNoMsg, panelNoMsgSubTitle, panelNoMsgTitle, panelPrivateMsg, panelPrivateMsgSubTitle, panelPrivateMsgTitle, topBar, txtGroupNotificationDes);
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
        // getResourceName turns the failing numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so bind is the only source of instances. Arguments follow field declaration order
     * after the root.
     */
    private ZmMmSessionNotificationsBinding(LinearLayout rootView, ImageView imgAllMsg, ImageView imgNoMsg, ImageView imgPrivateMsg, ConstraintLayout panelAllMsg, TextView panelAllMsgSubTitle, TextView panelAllMsgTitle, ZMSettingsCategory panelGroupNotification, ConstraintLayout panelNoMsg, TextView panelNoMsgSubTitle, TextView panelNoMsgTitle, ConstraintLayout panelPrivateMsg, TextView panelPrivateMsgSubTitle, TextView panelPrivateMsgTitle, ZMPrismDefaultTopBar topBar, TextView txtGroupNotificationDes) {
        this.rootView = rootView;
        this.imgAllMsg = imgAllMsg;
        this.imgNoMsg = imgNoMsg;
        this.imgPrivateMsg = imgPrivateMsg;
        this.panelAllMsg = panelAllMsg;
        this.panelAllMsgSubTitle = panelAllMsgSubTitle;
        this.panelAllMsgTitle = panelAllMsgTitle;
        this.panelGroupNotification = panelGroupNotification;
        this.panelNoMsg = panelNoMsg;
        this.panelNoMsgSubTitle = panelNoMsgSubTitle;
        this.panelNoMsgTitle = panelNoMsgTitle;
        this.panelPrivateMsg = panelPrivateMsg;
        this.panelPrivateMsgSubTitle = panelPrivateMsgSubTitle;
        this.panelPrivateMsgTitle = panelPrivateMsgTitle;
        this.topBar = topBar;
        this.txtGroupNotificationDes = txtGroupNotificationDes;
    }

    /**
     * Returns the root that was given to bind, typed as LinearLayout instead of View.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
