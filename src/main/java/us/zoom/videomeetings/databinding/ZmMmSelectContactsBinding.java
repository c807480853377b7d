/*
 * Gives typed access to the views of a contact-selection screen: twenty-two required child views
 * under a LinearLayout root. The screen includes buttons, two recycler views, edit fields, an
 * alert view and a title bar. The view tree comes from one of the inflate overloads, or from the
 * caller for bind. bind then finds each child by ID, one after another, and builds the binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID it
 * could not find. The layout must keep every one of these IDs, or binding fails at runtime.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.select.MMSelectContactsRecyclerView;

public final class ZmMmSelectContactsBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it is given, so binding a root that is not a
     * LinearLayout fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final Button btnBack;

    /**
     * This is a RelativeLayout rather than a Button. The TextView tvDeselectAll is looked up under
     * its own separate ID.
     */
    public final RelativeLayout btnDeselectAll;

    public final Button btnOK;

    /**
     * Typed as the project's own RecyclerView subclass. The cast in bind only succeeds if the
     * layout declares that class or a subclass of it under this ID.
     */
    public final MMSelectContactsRecyclerView buddyListView;

    public final EditText chatTopicEditText;

    /**
     * Held as a plain View, so bind does no cast for it and any view class under this ID is
     * accepted.
     */
    public final View divider;

    public final ZMEditText edtSelected;

    public final TextView existingMUCHeader;

    /**
     * Only the plain RecyclerView type is required here, unlike buddyListView.
     */
    public final RecyclerView existingMUCRecyclerView;

    public final LinearLayout inviteByLinkLayout;

    public final LinearLayout inviteNewContactByEmailHintLayout;

    public final ImageView inviteNewContactImageView;

    public final ConstraintLayout inviteNewContactLayout;

    public final ZMAlertView panelInviteMaxAlert;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final LinearLayout processLinear;

    public final LinearLayout resetLinkLayout;

    public final TextView resetLinkTextView;

    public final TextView selectContactHintTv;

    public final TextView tvDeselectAll;

    public final TextView tvInviteNewContact;

    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Inflates without a parent, so the root's layout_ attributes are dropped for lack of a
     * container to build LayoutParams from.
     */
    public static ZmMmSelectContactsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSelectContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. The parent only supplies LayoutParams, and attaching
        // happens on the next line, so bind always receives the inflated root. viewGroup must be
        // non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_mm_select_contacts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance. bind passes a non-null view for
     * every argument.
     */
    private ZmMmSelectContactsBinding(LinearLayout rootView, Button btnBack, RelativeLayout btnDeselectAll, Button btnOK, MMSelectContactsRecyclerView buddyListView, EditText chatTopicEditText, View divider, ZMEditText edtSelected, TextView existingMUCHeader, RecyclerView existingMUCRecyclerView, LinearLayout inviteByLinkLayout, LinearLayout inviteNewContactByEmailHintLayout, ImageView inviteNewContactImageView, ConstraintLayout inviteNewContactLayout, ZMAlertView panelInviteMaxAlert, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout processLinear, LinearLayout resetLinkLayout, TextView resetLinkTextView, TextView selectContactHintTv, TextView tvDeselectAll, TextView tvInviteNewContact, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDeselectAll = btnDeselectAll;
        this.btnOK = btnOK;
        this.buddyListView = buddyListView;
        this.chatTopicEditText = chatTopicEditText;
        this.divider = divider;
        this.edtSelected = edtSelected;
        this.existingMUCHeader = existingMUCHeader;
        this.existingMUCRecyclerView = existingMUCRecyclerView;
        this.inviteByLinkLayout = inviteByLinkLayout;
        this.inviteNewContactByEmailHintLayout = inviteNewContactByEmailHintLayout;
        this.inviteNewContactImageView = inviteNewContactImageView;
        this.inviteNewContactLayout = inviteNewContactLayout;
        this.panelInviteMaxAlert = panelInviteMaxAlert;
        this.panelTitleBar = panelTitleBar;
        this.processLinear = processLinear;
        this.resetLinkLayout = resetLinkLayout;
        this.resetLinkTextView = resetLinkTextView;
        this.selectContactHintTv = selectContactHintTv;
        this.tvDeselectAll = tvDeselectAll;
        this.tvInviteNewContact = tvInviteNewContact;
        this.txtTitle = txtTitle;
    }

    /**
     * Lookups run in the order the fields are declared, and each one sets id first. If, say,
     * edtSelected is missing, every view before it has been found, id names edtSelected, and
     * control falls through all the closing braces to the throw.
     */
    public static ZmMmSelectContactsBinding bind(View rootView) {
        View divider;
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnDeselectAll;
            RelativeLayout btnDeselectAll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnDeselectAll != null) {
                id = R.id.btnOK;
                Button btnOK = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnOK != null) {
                    id = R.id.buddyListView;
                    MMSelectContactsRecyclerView buddyListView = (MMSelectContactsRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (buddyListView != null) {
                        id = R.id.chatTopicEditText;
                        EditText chatTopicEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        // The divider lookup is placed inside the condition with no cast, and id
                        // is set inside the call. If the divider is missing, the message names it.
                        // If chatTopicEditText is already null, short-circuiting skips the divider
                        // lookup, so id still names chatTopicEditText.
                        if (chatTopicEditText != null && (divider = ViewBindings.findChildViewById(rootView, id = R.id.divider)) != null) {
                            id = R.id.edtSelected;
                            ZMEditText edtSelected = (ZMEditText) ViewBindings.findChildViewById(rootView, id);
                            if (edtSelected != null) {
                                id = R.id.existingMUCHeader;
                                TextView existingMUCHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (existingMUCHeader != null) {
                                    id = R.id.existingMUCRecyclerView;
                                    RecyclerView existingMUCRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (existingMUCRecyclerView != null) {
                                        id = R.id.invite_by_link_layout;
                                        LinearLayout inviteByLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (inviteByLinkLayout != null) {
                                            id = R.id.invite_new_contact_by_email_hint_layout;
                                            LinearLayout inviteNewContactByEmailHintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (inviteNewContactByEmailHintLayout != null) {
                                                id = R.id.invite_new_contact_image_view;
                                                ImageView inviteNewContactImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (inviteNewContactImageView != null) {
                                                    id = R.id.invite_new_contact_layout;
                                                    ConstraintLayout inviteNewContactLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (inviteNewContactLayout != null) {
                                                        id = R.id.panelInviteMaxAlert;
                                                        ZMAlertView panelInviteMaxAlert = (ZMAlertView) ViewBindings.findChildViewById(rootView, id);
                                                        if (panelInviteMaxAlert != null) {
                                                            id = R.id.panelTitleBar;
                                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (panelTitleBar != null) {
                                                                id = R.id.processLinear;
                                                                LinearLayout processLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (processLinear != null) {
                                                                    id = R.id.reset_link_layout;
                                                                    LinearLayout resetLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (resetLinkLayout != null) {
                                                                        id = R.id.reset_link_text_view;
                                                                        TextView resetLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (resetLinkTextView != null) {
                                                                            id = R.id.select_contact_hint_tv;
                                                                            TextView selectContactHintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (selectContactHintTv != null) {
                                                                                id = R.id.tvDeselectAll;
                                                                                TextView tvDeselectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDeselectAll != null) {
                                                                                    id = R.id.tvInviteNewContact;
                                                                                    TextView tvInviteNewContact = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvInviteNewContact != null) {
                                                                                        id = R.id.txtTitle;
                                                                                        ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtTitle != null) {
                                                                                            // Reached only when all twenty-two lookups return
                                                                                            // non-null. Only here is the root cast to
                                                                                            // LinearLayout.
                                                                                            return new ZmMmSelectContactsBinding((LinearLayout) rootView, btnBack, btnDeselectAll, btnOK, buddyListView, chatTopicEditText, divider, edtSelected, existingMUCHeader, existingMUCRecyclerView, inviteByLinkLayout, inviteNewContactByEmailHintLayout, inviteNewContactImageView, inviteNewContactLayout, panelInviteMaxAlert, panelTitleBar, processLinear, resetLinkLayout, resetLinkTextView, selectContactHintTv, tvDeselectAll, tvInviteNewContact, txtTitle);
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
        // Converts the last ID that was tried into its full resource name for the exception text.
        // An unknown ID makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
