/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout, including an
 * included subtree that gets its own nested binding. inflate builds the tree and passes it to
 * bind, which looks up children by id in a fixed order, hands the bottom bar's subtree to
 * ZmNewCallinUiBottomBarBinding.bind, and constructs the binding only after every step succeeded.
 * The root is stored twice, as rootView and as newConfStateCallConnecting, so both fields refer to
 * one object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZmCallInPreview;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAutoCallMeBinding implements ViewBinding {

    /**
     * Public fields are final and non-null: bind throws before construction if any of them could
     * not be found.
     */
    @NonNull
    public final LinearLayout inviteInfoPanel;

    /**
     * Never looked up by id; bind fills it with the root itself, so it is the same object getRoot
     * returns and any change made through one field shows through the other.
     */
    @NonNull
    public final ConstraintLayout newConfStateCallConnecting;

    @NonNull
    public final ConstraintLayout normalPanel;

    @NonNull
    public final LinearLayout panelBottom;

    /**
     * A nested binding rather than a View, built from the view found under the panelBottomBar id;
     * its own fields reach into that included subtree.
     */
    @NonNull
    public final ZmNewCallinUiBottomBarBinding panelBottomBar;

    @NonNull
    public final ZmCallInPreview panelSurfaceHolder;

    @NonNull
    public final TextView txRemindLater;

    @NonNull
    public final ZMCommonTextView txtHostInfo;

    @NonNull
    public final ZMCommonTextView txtMeetingName;

    @NonNull
    public final TextView unlockMsg;

    /**
     * The view passed to bind; also stored as newConfStateCallConnecting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static ZmAutoCallMeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches, so bind runs on the new tree either way; attachToParent true needs
     * a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static ZmAutoCallMeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_auto_call_me, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmAutoCallMeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout inviteInfoPanel, @NonNull ConstraintLayout newConfStateCallConnecting, @NonNull ConstraintLayout normalPanel, @NonNull LinearLayout panelBottom, @NonNull ZmNewCallinUiBottomBarBinding panelBottomBar, @NonNull ZmCallInPreview panelSurfaceHolder, @NonNull TextView txRemindLater, @NonNull ZMCommonTextView txtHostInfo, @NonNull ZMCommonTextView txtMeetingName, @NonNull TextView unlockMsg) {
        this.rootView = rootView;
        this.inviteInfoPanel = inviteInfoPanel;
        this.newConfStateCallConnecting = newConfStateCallConnecting;
        this.normalPanel = normalPanel;
        this.panelBottom = panelBottom;
        this.panelBottomBar = panelBottomBar;
        this.panelSurfaceHolder = panelSurfaceHolder;
        this.txRemindLater = txRemindLater;
        this.txtHostInfo = txtHostInfo;
        this.txtMeetingName = txtMeetingName;
        this.unlockMsg = unlockMsg;
    }

    @NonNull
    public static ZmAutoCallMeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when one returns null the throw at the end names
        // that view; lookups stop at the first missing one.
        int id = R.id.inviteInfoPanel;
        LinearLayout inviteInfoPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (inviteInfoPanel != null) {
            // The root layout doubles as newConfStateCallConnecting
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.normalPanel;
            ConstraintLayout normalPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (normalPanel != null) {
                id = R.id.panelBottom;
                LinearLayout panelBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelBottom != null) {
                    id = R.id.panelBottomBar;
                    // Fetched as a plain View because it roots an included layout; the nested bind
                    // then resolves that subtree's children, and any exception it throws passes
                    // straight out of this method since nothing here catches it.
                    View panelBottomBarView = ViewBindings.findChildViewById(rootView, id);
                    if (panelBottomBarView != null) {
                        ZmNewCallinUiBottomBarBinding panelBottomBar = ZmNewCallinUiBottomBarBinding.bind(panelBottomBarView);
                        id = R.id.panelSurfaceHolder;
                        ZmCallInPreview panelSurfaceHolder = (ZmCallInPreview) ViewBindings.findChildViewById(rootView, id);
                        if (panelSurfaceHolder != null) {
                            id = R.id.txRemindLater;
                            TextView txRemindLater = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txRemindLater != null) {
                                id = R.id.txtHostInfo;
                                ZMCommonTextView txtHostInfo = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtHostInfo != null) {
                                    id = R.id.txtMeetingName;
                                    ZMCommonTextView txtMeetingName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtMeetingName != null) {
                                        // The resource id is spelled unlock_msg while the field is
                                        // unlockMsg; a failure message names the resource, not the
                                        // field.
                                        id = R.id.unlock_msg;
                                        TextView unlockMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (unlockMsg != null) {
                                            // rootLayout is passed twice, filling both rootView
                                            // and newConfStateCallConnecting.
                                            return new ZmAutoCallMeBinding(rootLayout, inviteInfoPanel, rootLayout, normalPanel, panelBottom, panelBottomBar, panelSurfaceHolder, txRemindLater, txtHostInfo, txtMeetingName, unlockMsg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id then holds the first missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
