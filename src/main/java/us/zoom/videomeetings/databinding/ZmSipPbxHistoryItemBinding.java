/*
 * Wraps one inflated history-item layout in an object that exposes 25 child views as typed fields,
 * plus the constraint-layout root. inflate creates the view tree and passes it to bind. bind runs
 * 25 id lookups in the same order as the fields and constructor parameters, and builds the object
 * only when every one returns a view. If any lookup fails, the chain stops there and a
 * NullPointerException naming that id is thrown, so no partly filled object is ever returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmSipPbxHistoryItemBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot; bind gets it by casting the view it receives rather than by
     * lookup, so it needs no id.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    /**
     * Barrier is a ConstraintLayout helper that positions other children and draws nothing, yet
     * bind treats it as required like any view. Removing it from the layout therefore breaks
     * binding even if no code reads this field.
     */
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Barrier barrierTopicTop;
    /**
     * A plain CheckBox among otherwise custom view types; like every field here it is non-null
     * once construction succeeds.
     */
    @NonNull
    public final CheckBox checkSelectItem;
    @NonNull
    public final ZMPrismView divider;
    /**
     * First of six ZMPrismImageView fields, with ivBubble, ivPlayRecording, ivVideomail,
     * ivViewSummary and showDialog; because they share a type, only the ids used in bind tell them
     * apart.
     */
    @NonNull
    public final ZMPrismImageView imgOutCall;
    @NonNull
    public final IMPresenceStateView imgPresence;
    @NonNull
    public final ZMPrismLinearLayout indicatorsPanel;
    @NonNull
    public final ZMPrismImageView ivBubble;
    @NonNull
    public final ZMPrismImageView ivPlayRecording;
    @NonNull
    public final ZMPrismImageView ivVideomail;
    @NonNull
    public final ZMPrismImageView ivViewSummary;
    @NonNull
    public final ZMPrismRelativeLayout layoutAvatar;
    @NonNull
    public final ZMPrismLinearLayout linearTime;
    @NonNull
    public final ZMPrismImageView showDialog;
    @NonNull
    public final ZMPrismTextView tvVoicemailTopics;
    /**
     * Typed ZMSimpleEmojiTextView, unlike the nine ZMPrismTextView fields around it, so the view
     * under R.id.txtBuddyName must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ZMSimpleEmojiTextView txtBuddyName;
    @NonNull
    public final ZMPrismTextView txtCallNo;
    @NonNull
    public final ZMPrismTextView txtDate;
    @NonNull
    public final ZMPrismTextView txtEmergencyInfo;
    @NonNull
    public final ZMPrismTextView txtSlaInfo;
    @NonNull
    public final ZMPrismTextView txtSpamInfo;
    @NonNull
    public final ZMPrismTextView txtTime;
    @NonNull
    public final ZMPrismTextView txtTrashLeftDay;
    /**
     * Last field in the lookup chain; when it is found, every earlier lookup has already
     * succeeded.
     */
    @NonNull
    public final ZMPrismTextView txtZRA;

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
     * to build layout params from.
     */
    @NonNull
    public static ZmSipPbxHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params for that parent
     * while still returning the inflated view itself, which bind needs as its argument.
     */
    @NonNull
    public static ZmSipPbxHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_pbx_history_item, parent, false);
        // Requires a non-null parent when attachToParent is true. The add happens before bind, so
        // a later binding failure leaves the view already attached.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private and reached only from bind. The 26 parameters are positional, with six
     * ZMPrismImageView and nine ZMPrismTextView among them, so a swapped argument here or in the
     * call inside bind still compiles and binds one view to another field. Keep the field list,
     * this parameter list and that call in the same order.
     */
    private ZmSipPbxHistoryItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull AvatarView avatarView, @NonNull Barrier barrierBottom, @NonNull Barrier barrierTopicTop, @NonNull CheckBox checkSelectItem, @NonNull ZMPrismView divider, @NonNull ZMPrismImageView imgOutCall, @NonNull IMPresenceStateView imgPresence, @NonNull ZMPrismLinearLayout indicatorsPanel, @NonNull ZMPrismImageView ivBubble, @NonNull ZMPrismImageView ivPlayRecording, @NonNull ZMPrismImageView ivVideomail, @NonNull ZMPrismImageView ivViewSummary, @NonNull ZMPrismRelativeLayout layoutAvatar, @NonNull ZMPrismLinearLayout linearTime, @NonNull ZMPrismImageView showDialog, @NonNull ZMPrismTextView tvVoicemailTopics, @NonNull ZMSimpleEmojiTextView txtBuddyName, @NonNull ZMPrismTextView txtCallNo, @NonNull ZMPrismTextView txtDate, @NonNull ZMPrismTextView txtEmergencyInfo, @NonNull ZMPrismTextView txtSlaInfo, @NonNull ZMPrismTextView txtSpamInfo, @NonNull ZMPrismTextView txtTime, @NonNull ZMPrismTextView txtTrashLeftDay, @NonNull ZMPrismTextView txtZRA) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.barrierBottom = barrierBottom;
        this.barrierTopicTop = barrierTopicTop;
        this.checkSelectItem = checkSelectItem;
        this.divider = divider;
        this.imgOutCall = imgOutCall;
        this.imgPresence = imgPresence;
        this.indicatorsPanel = indicatorsPanel;
        this.ivBubble = ivBubble;
        this.ivPlayRecording = ivPlayRecording;
        this.ivVideomail = ivVideomail;
        this.ivViewSummary = ivViewSummary;
        this.layoutAvatar = layoutAvatar;
        this.linearTime = linearTime;
        this.showDialog = showDialog;
        this.tvVoicemailTopics = tvVoicemailTopics;
        this.txtBuddyName = txtBuddyName;
        this.txtCallNo = txtCallNo;
        this.txtDate = txtDate;
        this.txtEmergencyInfo = txtEmergencyInfo;
        this.txtSlaInfo = txtSlaInfo;
        this.txtSpamInfo = txtSpamInfo;
        this.txtTime = txtTime;
        this.txtTrashLeftDay = txtTrashLeftDay;
        this.txtZRA = txtZRA;
    }

    /**
     * Looks up the children of rootView one id at a time in field order, nesting each next lookup
     * inside the previous null check. Each lookup is a separate tree search, 25 per call, so
     * keeping the returned binding avoids repeating them.
     */
    @NonNull
    public static ZmSipPbxHistoryItemBinding bind(@NonNull View rootView) {
        String missingId;

        // id is overwritten just before each lookup and left alone after a success, so it always
        // records the most recent id searched.
        int id = R.id.avatarView;
        // findChildViewById searches the views below rootView and returns null when the id is
        // absent. The cast is unchecked, so a view of another class under this id throws
        // ClassCastException rather than reaching the missing-view path.
        AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.barrierBottom;
            // Barriers are looked up the same way as views; a layout that declares this barrier
            // under a different id stops the chain at this step.
            Barrier barrierBottom = (Barrier)ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom != null) {
                id = R.id.barrierTopicTop;
                Barrier barrierTopicTop = (Barrier)ViewBindings.findChildViewById(rootView, id);
                if (barrierTopicTop != null) {
                    id = R.id.checkSelectItem;
                    CheckBox checkSelectItem = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                    if (checkSelectItem != null) {
                        id = R.id.divider;
                        ZMPrismView divider = (ZMPrismView)ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.imgOutCall;
                            ZMPrismImageView imgOutCall = (ZMPrismImageView)ViewBindings.findChildViewById(rootView, id);
                            if (imgOutCall != null) {
                                id = R.id.imgPresence;
                                IMPresenceStateView imgPresence = (IMPresenceStateView)ViewBindings.findChildViewById(rootView, id);
                                if (imgPresence != null) {
                                    id = R.id.indicatorsPanel;
                                    ZMPrismLinearLayout indicatorsPanel = (ZMPrismLinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (indicatorsPanel != null) {
                                        id = R.id.ivBubble;
                                        ZMPrismImageView ivBubble = (ZMPrismImageView)ViewBindings.findChildViewById(rootView, id);
                                        if (ivBubble != null) {
                                            id = R.id.ivPlayRecording;
                                            ZMPrismImageView ivPlayRecording = (ZMPrismImageView)ViewBindings.findChildViewById(rootView, id);
                                            if (ivPlayRecording != null) {
                                                id = R.id.ivVideomail;
                                                ZMPrismImageView ivVideomail = (ZMPrismImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (ivVideomail != null) {
                                                    id = R.id.ivViewSummary;
                                                    ZMPrismImageView ivViewSummary = (ZMPrismImageView)ViewBindings.findChildViewById(rootView, id);
                                                    if (ivViewSummary != null) {
                                                        id = R.id.layoutAvatar;
                                                        ZMPrismRelativeLayout layoutAvatar = (ZMPrismRelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutAvatar != null) {
                                                            id = R.id.linearTime;
                                                            ZMPrismLinearLayout linearTime = (ZMPrismLinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (linearTime != null) {
                                                                id = R.id.showDialog;
                                                                ZMPrismImageView showDialog = (ZMPrismImageView)ViewBindings.findChildViewById(rootView, id);
                                                                if (showDialog != null) {
                                                                    id = R.id.tvVoicemailTopics;
                                                                    ZMPrismTextView tvVoicemailTopics = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvVoicemailTopics != null) {
                                                                        id = R.id.txtBuddyName;
                                                                        ZMSimpleEmojiTextView txtBuddyName = (ZMSimpleEmojiTextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtBuddyName != null) {
                                                                            id = R.id.txtCallNo;
                                                                            ZMPrismTextView txtCallNo = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtCallNo != null) {
                                                                                id = R.id.txtDate;
                                                                                ZMPrismTextView txtDate = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtDate != null) {
                                                                                    id = R.id.txtEmergencyInfo;
                                                                                    ZMPrismTextView txtEmergencyInfo = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtEmergencyInfo != null) {
                                                                                        id = R.id.txtSlaInfo;
                                                                                        ZMPrismTextView txtSlaInfo = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtSlaInfo != null) {
                                                                                            id = R.id.txtSpamInfo;
                                                                                            ZMPrismTextView txtSpamInfo = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtSpamInfo != null) {
                                                                                                id = R.id.txtTime;
                                                                                                ZMPrismTextView txtTime = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (txtTime != null) {
                                                                                                    id = R.id.txtTrashLeftDay;
                                                                                                    ZMPrismTextView txtTrashLeftDay = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtTrashLeftDay != null) {
                                                                                                        id = R.id.txtZRA;
                                                                                                        ZMPrismTextView txtZRA = (ZMPrismTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                        // Reaching this check means the 24 earlier lookups
                                                                                                        // all returned a view.
                                                                                                        if (txtZRA != null) {
                                                                                                            // The cast to ZMPrismConstraintLayout fixes the root
                                                                                                            // type; a root of any other class fails here even
                                                                                                            // after all lookups succeeded.
                                                                                                            return new ZmSipPbxHistoryItemBinding((ZMPrismConstraintLayout)rootView, avatarView, barrierBottom, barrierTopicTop, checkSelectItem, divider, imgOutCall, imgPresence, indicatorsPanel, ivBubble, ivPlayRecording, ivVideomail, ivViewSummary, layoutAvatar, linearTime, showDialog, tvVoicemailTopics, txtBuddyName, txtCallNo, txtDate, txtEmergencyInfo, txtSlaInfo, txtSpamInfo, txtTime, txtTrashLeftDay, txtZRA);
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

        // Worked case: if txtSlaInfo is missing, the lookups from avatarView through
        // txtEmergencyInfo have succeeded and id was last set to R.id.txtSlaInfo. Every enclosing
        // if then falls through, and getResourceName turns that id into its package:type/entry
        // form for the message.
        missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller catching a different exception type will
        // not intercept a layout that lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
