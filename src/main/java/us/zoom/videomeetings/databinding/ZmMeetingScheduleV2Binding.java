/*
 * Binds the views of one layout resource to typed references: twenty-five child views are looked
 * up by resource id and kept in public final fields next to a root view. Instances come only from
 * bind, which either finds every id or throws, so a built object never has a null field. inflate
 * first inflates the layout into a required parent and then runs bind on that parent, so the
 * parent becomes the root. Callers read and change the views through the fields, and the class
 * keeps no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.DateTimeTextView;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; everything else is
 * reached through the public fields.
 */
public final class ZmMeetingScheduleV2Binding implements ViewBinding {
    /**
     * Holds whatever view bind received; when the binding is built through inflate, this is the
     * caller's parent ViewGroup, not a view created from the layout.
     */
    private final View rootView;
    /**
     * Each public field below is assigned once in the constructor and is non-null, because bind
     * returns only after every lookup succeeded; plain View fields such as this one are never
     * cast, so any view type with the matching id is accepted.
     */
    public final View actionDivider;
    public final LinearLayout actionLayout;
    public final ZMPrismButton aiImage;
    public final LinearLayout attachmentGroupView;
    public final ZMPrismImageView attachmentImage;
    public final ZMPrismTextView attachmentsText;
    public final ZMPrismButton btnAction;
    public final ZMPrismButton btnChat;
    public final View hostDivider;
    public final LinearLayout panelAvatars;
    public final LinearLayout panelMembers;
    public final ZMPrismImageView recordingImage;
    public final ZMPrismImageView recurring;
    public final ZMPrismImageView summaryImage;
    public final ZMPrismImageView transcriptImage;
    public final DateTimeTextView txtDate;
    public final ConstraintLayout txtDatePanel;
    public final ZMPrismTextView txtDuration;
    public final ZMPrismTextView txtHost;
    public final ZMPrismTextView txtInviteesCount;
    public final ZMPrismTextView txtJoinedCount;
    public final ZMPrismTextView txtMeetingStatus;
    public final ZMPrismTextView txtMeetingTitle;
    public final ZMPrismTextView txtMoreCount;
    public final ZMPrismTextView txtStatus;

    /**
     * Private so that bind is the only way to build an instance; it copies the arguments into
     * fields without checking them and relies on bind having already rejected nulls. Argument
     * order must match the field list, since many parameters share a type and a swap would still
     * compile.
     */
    private ZmMeetingScheduleV2Binding(View rootView, View actionDivider, LinearLayout actionLayout, ZMPrismButton aiImage, LinearLayout attachmentGroupView, ZMPrismImageView attachmentImage, ZMPrismTextView attachmentsText, ZMPrismButton btnAction, ZMPrismButton btnChat, View hostDivider, LinearLayout panelAvatars, LinearLayout panelMembers, ZMPrismImageView recordingImage, ZMPrismImageView recurring, ZMPrismImageView summaryImage, ZMPrismImageView transcriptImage, DateTimeTextView txtDate, ConstraintLayout txtDatePanel, ZMPrismTextView txtDuration, ZMPrismTextView txtHost, ZMPrismTextView txtInviteesCount, ZMPrismTextView txtJoinedCount, ZMPrismTextView txtMeetingStatus, ZMPrismTextView txtMeetingTitle, ZMPrismTextView txtMoreCount, ZMPrismTextView txtStatus) {
        this.rootView = rootView;
        this.actionDivider = actionDivider;
        this.actionLayout = actionLayout;
        this.aiImage = aiImage;
        this.attachmentGroupView = attachmentGroupView;
        this.attachmentImage = attachmentImage;
        this.attachmentsText = attachmentsText;
        this.btnAction = btnAction;
        this.btnChat = btnChat;
        this.hostDivider = hostDivider;
        this.panelAvatars = panelAvatars;
        this.panelMembers = panelMembers;
        this.recordingImage = recordingImage;
        this.recurring = recurring;
        this.summaryImage = summaryImage;
        this.transcriptImage = transcriptImage;
        this.txtDate = txtDate;
        this.txtDatePanel = txtDatePanel;
        this.txtDuration = txtDuration;
        this.txtHost = txtHost;
        this.txtInviteesCount = txtInviteesCount;
        this.txtJoinedCount = txtJoinedCount;
        this.txtMeetingStatus = txtMeetingStatus;
        this.txtMeetingTitle = txtMeetingTitle;
        this.txtMoreCount = txtMoreCount;
        this.txtStatus = txtStatus;
    }

    /**
     * Looks up each required child of view in a fixed order, one nested null check per id, and
     * builds the binding only when all twenty-five are present. The first missing id stops the
     * search and leads to the exception at the end, and later ids are never looked up. view may be
     * any view, but lookups only go through its descendants.
     */
    public static ZmMeetingScheduleV2Binding bind(View view) {
        // id is reassigned before every lookup so that, when a check fails and control falls out
        // of the nesting, it still holds the id of the view that was not found.
        int id = R.id.actionDivider;
        // ViewBindings.findChildViewById returns null when view is not a ViewGroup, and otherwise
        // searches the children and their subtrees, never view itself.
        View actionDivider = ViewBindings.findChildViewById(view, id);
        if (actionDivider != null) {
            id = R.id.actionLayout;
            // The cast is checked only at runtime: a view with this id but another type throws
            // ClassCastException here rather than the missing-view exception.
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionLayout != null) {
                id = R.id.aiImage;
                ZMPrismButton aiImage = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (aiImage != null) {
                    id = R.id.attachmentGroupView;
                    LinearLayout attachmentGroupView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (attachmentGroupView != null) {
                        id = R.id.attachmentImage;
                        ZMPrismImageView attachmentImage = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                        if (attachmentImage != null) {
                            id = R.id.attachmentsText;
                            ZMPrismTextView attachmentsText = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (attachmentsText != null) {
                                id = R.id.btnAction;
                                ZMPrismButton btnAction = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                if (btnAction != null) {
                                    id = R.id.btnChat;
                                    ZMPrismButton btnChat = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                                    if (btnChat != null) {
                                        id = R.id.hostDivider;
                                        View hostDivider = ViewBindings.findChildViewById(view, id);
                                        if (hostDivider != null) {
                                            id = R.id.panelAvatars;
                                            LinearLayout panelAvatars = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelAvatars != null) {
                                                id = R.id.panelMembers;
                                                LinearLayout panelMembers = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelMembers != null) {
                                                    id = R.id.recordingImage;
                                                    ZMPrismImageView recordingImage = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                                                    if (recordingImage != null) {
                                                        id = R.id.recurring;
                                                        ZMPrismImageView recurring = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                                                        if (recurring != null) {
                                                            id = R.id.summaryImage;
                                                            ZMPrismImageView summaryImage = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                                                            if (summaryImage != null) {
                                                                id = R.id.transcriptImage;
                                                                ZMPrismImageView transcriptImage = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                                                                if (transcriptImage != null) {
                                                                    id = R.id.txtDate;
                                                                    DateTimeTextView txtDate = (DateTimeTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtDate != null) {
                                                                        id = R.id.txtDatePanel;
                                                                        ConstraintLayout txtDatePanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (txtDatePanel != null) {
                                                                            id = R.id.txtDuration;
                                                                            ZMPrismTextView txtDuration = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtDuration != null) {
                                                                                id = R.id.txtHost;
                                                                                ZMPrismTextView txtHost = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtHost != null) {
                                                                                    id = R.id.txtInviteesCount;
                                                                                    ZMPrismTextView txtInviteesCount = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtInviteesCount != null) {
                                                                                        id = R.id.txtJoinedCount;
                                                                                        ZMPrismTextView txtJoinedCount = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtJoinedCount != null) {
                                                                                            id = R.id.txtMeetingStatus;
                                                                                            ZMPrismTextView txtMeetingStatus = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtMeetingStatus != null) {
                                                                                                id = R.id.txtMeetingTitle;
                                                                                                ZMPrismTextView txtMeetingTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtMeetingTitle != null) {
                                                                                                    id = R.id.txtMoreCount;
                                                                                                    ZMPrismTextView txtMoreCount = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtMoreCount != null) {
                                                                                                        id = R.id.txtStatus;
                                                                                                        ZMPrismTextView txtStatus = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtStatus != null) {
                                                                                                            // Reached only when every lookup above returned
                                                                                                            // non-null; the received view itself, not one of its
                                                                                                            // children, is passed as the root.
                                                                                                            return new ZmMeetingScheduleV2Binding(view, actionDivider, actionLayout, aiImage, attachmentGroupView, attachmentImage, attachmentsText, btnAction, btnChat, hostDivider, panelAvatars, panelMembers, recordingImage, recurring, summaryImage, transcriptImage, txtDate, txtDatePanel, txtDuration, txtHost, txtInviteesCount, txtJoinedCount, txtMeetingStatus, txtMeetingTitle, txtMoreCount, txtStatus);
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
        }
        // Worked case: if actionDivider, actionLayout and aiImage are found but
        // attachmentGroupView is not, id equals R.id.attachmentGroupView here, so that view's
        // resource name, not the last id in the list, ends up in the message.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException is raised instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This inflate has no attach flag: the layout is always inflated into the given parent and
     * attached to it.
     */
    public static ZmMeetingScheduleV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent skips inflation entirely and fails with a NullPointerException whose
        // message is just the word parent.
        if (viewGroup != null) {
            // With a non-null root and no attach argument, LayoutInflater adds the inflated views
            // to viewGroup; the return value is ignored because bind then searches viewGroup
            // itself.
            layoutInflater.inflate(R.layout.zm_meeting_schedule_v2, viewGroup);
            // The returned binding's root is viewGroup, so getRoot hands back the caller's own
            // parent rather than a new view.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Returns the root held since construction; the declared type stays View because bind accepts
     * any view as its root.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
