/*
 * Gives typed, final references to the views of the contact_request_details layout, so callers
 * need not look each one up by ID. Either inflate overload builds the view tree and hands its root
 * to bind, which finds each of the eighteen required child views in a fixed order and then calls
 * the private constructor. bind can also be called directly on a tree inflated elsewhere. Once
 * built, a binding holds fixed references, and getRoot returns the same LinearLayout that bind
 * received. A missing required view stops construction with an exception naming the absent ID, so
 * no half-filled binding is ever returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ContactRequestDetailsBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final ZMCommonTextView btnAccept;
    public final ZMCommonTextView btnCancel;
    public final ZMCommonTextView btnDecline;
    public final LinearLayout contactInfo;
    public final LinearLayout panelAccept;
    public final LinearLayout panelCancel;
    public final LinearLayout pannelStatus;
    /**
     * Kept private and handed out through getRoot, which the ViewBinding interface requires; it is
     * the same object passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final ZMCommonTextView txtAccepted;
    public final ZMCommonTextView txtChat;
    public final ZMCommonTextView txtDeclined;
    public final ZMCommonTextView txtEmail;
    public final ZMCommonTextView txtExternalUser;
    public final ZMCommonTextView txtPending;
    public final ZMCommonTextView txtRequestMessage;
    public final ZMCommonTextView txtScreenName;
    public final ZMCommonTextView txtSource;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot() to a view tree itself.
     */
    public static ContactRequestDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false so that inflate returns the new root
     * rather than the parent; passing parent still lets the inflater build layout parameters for
     * the root from it.
     */
    public static ContactRequestDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_request_details, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs even when the root was attached, so a layout lacking a required view throws
        // only after the root has already been added to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that only bind can create a binding, and only after every view has been checked
     * to be non-null.
     */
    private ContactRequestDetailsBinding(LinearLayout rootView, AvatarView avatarView, ZMCommonTextView btnAccept, ZMCommonTextView btnCancel, ZMCommonTextView btnDecline, LinearLayout contactInfo, LinearLayout panelAccept, LinearLayout panelCancel, LinearLayout pannelStatus, ZMPrismDefaultTopBar topBar, ZMCommonTextView txtAccepted, ZMCommonTextView txtChat, ZMCommonTextView txtDeclined, ZMCommonTextView txtEmail, ZMCommonTextView txtExternalUser, ZMCommonTextView txtPending, ZMCommonTextView txtRequestMessage, ZMCommonTextView txtScreenName, ZMCommonTextView txtSource) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.btnDecline = btnDecline;
        this.contactInfo = contactInfo;
        this.panelAccept = panelAccept;
        this.panelCancel = panelCancel;
        this.pannelStatus = pannelStatus;
        this.topBar = topBar;
        this.txtAccepted = txtAccepted;
        this.txtChat = txtChat;
        this.txtDeclined = txtDeclined;
        this.txtEmail = txtEmail;
        this.txtExternalUser = txtExternalUser;
        this.txtPending = txtPending;
        this.txtRequestMessage = txtRequestMessage;
        this.txtScreenName = txtScreenName;
        this.txtSource = txtSource;
    }

    /**
     * Each required view is looked up in turn, and the next lookup runs only if the previous one
     * found something. id is reassigned before every lookup, so on failure it still holds the ID
     * of the first view not found. For example, if avatarView and btnAccept are found but
     * btnCancel is not, control falls out of the nested ifs with id equal to R.id.btnCancel, and
     * the exception names that resource. Each cast throws ClassCastException if a view with the
     * right ID has a different type.
     */
    public static ContactRequestDetailsBinding bind(View rootView) {
        int id = R.id.avatarView;
        // findChildViewById searches the views below rootView, so a view carrying this ID on the
        // root itself would not be found.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnAccept;
            ZMCommonTextView btnAccept = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAccept != null) {
                id = R.id.btnCancel;
                ZMCommonTextView btnCancel = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (btnCancel != null) {
                    id = R.id.btnDecline;
                    ZMCommonTextView btnDecline = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnDecline != null) {
                        id = R.id.contactInfo;
                        LinearLayout contactInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contactInfo != null) {
                            id = R.id.panelAccept;
                            LinearLayout panelAccept = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panelAccept != null) {
                                id = R.id.panelCancel;
                                LinearLayout panelCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (panelCancel != null) {
                                    id = R.id.pannelStatus;
                                    LinearLayout pannelStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (pannelStatus != null) {
                                        id = R.id.topBar;
                                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                                        if (topBar != null) {
                                            id = R.id.txtAccepted;
                                            ZMCommonTextView txtAccepted = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtAccepted != null) {
                                                id = R.id.txtChat;
                                                ZMCommonTextView txtChat = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtChat != null) {
                                                    id = R.id.txtDeclined;
                                                    ZMCommonTextView txtDeclined = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtDeclined != null) {
                                                        id = R.id.txtEmail;
                                                        ZMCommonTextView txtEmail = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (txtEmail != null) {
                                                            id = R.id.txtExternalUser;
                                                            ZMCommonTextView txtExternalUser = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (txtExternalUser != null) {
                                                                id = R.id.txtPending;
                                                                ZMCommonTextView txtPending = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (txtPending != null) {
                                                                    id = R.id.txtRequestMessage;
                                                                    ZMCommonTextView txtRequestMessage = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtRequestMessage != null) {
                                                                        id = R.id.txtScreenName;
                                                                        ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtScreenName != null) {
                                                                            id = R.id.txtSource;
                                                                            ZMCommonTextView txtSource = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtSource != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // casting rootView to LinearLayout throws
                                                                                // ClassCastException if bind was given a root of
                                                                                // another type.
                                                                                return new ContactRequestDetailsBinding((LinearLayout) rootView, avatarView, btnAccept, btnCancel, btnDecline, contactInfo, panelAccept, panelCancel, pannelStatus, topBar, txtAccepted, txtChat, txtDeclined, txtEmail, txtExternalUser, txtPending, txtRequestMessage, txtScreenName, txtSource);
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
        // getResourceName turns the numeric ID into its full package:type/entry resource name,
        // which makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind or
        // inflate never receive a binding with missing fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
