/*
 * Gives typed access to a channel list row: a ZMPrismConstraintLayout root with nine required
 * children. The children are text views, two image views, a plain divider View, and the Guideline
 * and Barrier constraint helpers. Both inflate overloads load the row layout and end in bind. bind
 * searches for each child in a fixed order and builds the binding through the private constructor
 * only once all nine are found. The fields are final, so a binding always refers to the same
 * views. Calling bind on an existing row view makes a new binding over those same views without
 * inflating anything.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPttChannelListItemBinding implements ViewBinding {
    @NonNull
    private final ZMPrismConstraintLayout rootView;
    @NonNull
    public final ZMPrismImageView arrow;
    @NonNull
    public final ZMPrismTextView channelMsg;
    @NonNull
    public final ZMPrismTextView channelName;
    @NonNull
    public final ZMPrismTextView connectedState;
    /**
     * divider is bound as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * Guideline here and Barrier below are ConstraintLayout helper objects. They are bound like
     * the other children, and bind fails if either one is absent from the layout.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ZMPrismTextView membersCount;
    @NonNull
    public final Barrier rightActions;
    @NonNull
    public final ZMPrismImageView speakerBtn;

    @NonNull
    public static ZmPttChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the row root gets no layout params from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmPttChannelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the row root itself. The parent, if given, only contributes
        // layout params.
        View root = inflater.inflate(R.layout.zm_ptt_channel_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPttChannelListItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismImageView arrow,
            @NonNull ZMPrismTextView channelMsg, @NonNull ZMPrismTextView channelName,
            @NonNull ZMPrismTextView connectedState, @NonNull View divider, @NonNull Guideline guideline,
            @NonNull ZMPrismTextView membersCount, @NonNull Barrier rightActions,
            @NonNull ZMPrismImageView speakerBtn) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.channelMsg = channelMsg;
        this.channelName = channelName;
        this.connectedState = connectedState;
        this.divider = divider;
        this.guideline = guideline;
        this.membersCount = membersCount;
        this.rightActions = rightActions;
        this.speakerBtn = speakerBtn;
    }

    @NonNull
    public static ZmPttChannelListItemBinding bind(@NonNull View rootView) {
        // id is set to each child's ID just before that child's lookup, and the throw below reads
        // it. A row missing only speakerBtn reports speakerBtn. A row missing both arrow and
        // speakerBtn reports arrow, because the search stops at the first miss.
        int id = R.id.arrow;
        ZMPrismImageView arrow = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow != null) {
            id = R.id.channel_msg;
            // Two resource IDs here, channel_msg and members_count, are snake_case, while their
            // fields are camelCase. For these two, the layout ID and the field name differ.
            ZMPrismTextView channelMsg = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.channel_msg);
            if (channelMsg != null) {
                id = R.id.channelName;
                ZMPrismTextView channelName = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.channelName);
                if (channelName != null) {
                    id = R.id.connectedState;
                    ZMPrismTextView connectedState = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.connectedState);
                    if (connectedState != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                        if (divider != null) {
                            id = R.id.guideline;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                            if (guideline != null) {
                                id = R.id.members_count;
                                ZMPrismTextView membersCount = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, R.id.members_count);
                                if (membersCount != null) {
                                    id = R.id.rightActions;
                                    Barrier rightActions = (Barrier) ViewBindings.findChildViewById(rootView, R.id.rightActions);
                                    if (rightActions != null) {
                                        id = R.id.speakerBtn;
                                        ZMPrismImageView speakerBtn = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, R.id.speakerBtn);
                                        if (speakerBtn != null) {
                                            // The root is cast to ZMPrismConstraintLayout, so
                                            // binding a view of any other type throws
                                            // ClassCastException.
                                            return new ZmPttChannelListItemBinding((ZMPrismConstraintLayout) rootView, arrow,
                                                    channelMsg, channelName, connectedState, divider, guideline,
                                                    membersCount, rightActions, speakerBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached after any failed lookup. getResourceName turns id into a readable resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
