/*
 * Binds the zm_call_history_item layout: an avatar, a presence view, a RelativeLayout, a selection
 * check box, two image views, and text views for a buddy name, call date, number, time and
 * missed-call label. bind looks up eleven views in a fixed order and builds the binding only when
 * all are found. The first absent view stops the chain and is named in a NullPointerException.
 * Because each view is found once, code that keeps this object avoids repeating the lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmCallHistoryItemBinding implements ViewBinding {

    /**
     * The layout root, taken by casting the view given to bind; every other field is a descendant
     * found by ID.
     */
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final CheckBox checkSelectItem;

    public final ImageView imgOutCall;

    public final RelativeLayout layoutAvatar;

    /**
     * IMPresenceStateView and ZMSimpleEmojiTextView are custom view classes, so the layout must
     * declare these exact types, or subclasses, at those IDs, or the casts in bind throw
     * ClassCastException.
     */
    public final IMPresenceStateView presenceStateView;

    public final ImageView showDialog;

    public final ZMSimpleEmojiTextView txtBuddyName;

    public final TextView txtCallDate;

    public final TextView txtCallNo;

    public final TextView txtCallTime;

    public final TextView txtMissCall;

    /**
     * All twelve arguments are positional, including two ImageView and four TextView parameters
     * the compiler cannot tell apart. The call in bind must keep the same order, for example
     * txtCallDate, txtCallNo, txtCallTime, txtMissCall for the text views.
     */
    private ZmCallHistoryItemBinding(LinearLayout linearLayout, AvatarView avatarView, CheckBox checkBox, ImageView imageView, RelativeLayout relativeLayout, IMPresenceStateView iMPresenceStateView, ImageView imageView2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.checkSelectItem = checkBox;
        this.imgOutCall = imageView;
        this.layoutAvatar = relativeLayout;
        this.presenceStateView = iMPresenceStateView;
        this.showDialog = imageView2;
        this.txtBuddyName = zMSimpleEmojiTextView;
        this.txtCallDate = textView;
        this.txtCallNo = textView2;
        this.txtCallTime = textView3;
        this.txtMissCall = textView4;
    }

    public static ZmCallHistoryItemBinding bind(View view) {
        // Each step stores the next ID in id before searching, so at the throw below id identifies
        // the failed lookup. For instance, if avatarView and checkSelectItem are found but
        // imgOutCall is not, the remaining eight views are never searched and the message names
        // imgOutCall.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.checkSelectItem;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (checkBox != null) {
                id = R.id.imgOutCall;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.layoutAvatar;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.presenceStateView;
                        IMPresenceStateView iMPresenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(view, id);
                        if (iMPresenceStateView != null) {
                            id = R.id.showDialog;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R.id.txtBuddyName;
                                ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (zMSimpleEmojiTextView != null) {
                                    id = R.id.txtCallDate;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.txtCallNo;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.txtCallTime;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.txtMissCall;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView4 != null) {
                                                    // The root needs no lookup; it is the passed view,
                                                    // cast to LinearLayout.
                                                    return new ZmCallHistoryItemBinding((LinearLayout) view, avatarView, checkBox, imageView, relativeLayout, iMPresenceStateView, imageView2, zMSimpleEmojiTextView, textView, textView2, textView3, textView4);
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
        // getResourceName converts the integer ID to its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmCallHistoryItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmCallHistoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Calling bind on the unattached view gives the binding the layout root, whereas inflating
        // with attach true would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.zm_call_history_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
