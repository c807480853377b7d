/*
 * Binds the layout shown while a meeting is on hold, giving typed fields for its leave and cancel
 * buttons, top bar, encryption icon and meeting number text. inflate creates the tree and passes
 * it to bind, which finds nine children by id in a fixed order and hands them to the private
 * constructor. bind either returns a binding with all fields non-null or throws at the first
 * missing id. The root view must be a ConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Every field is final and is set from the single tree given to bind.
 */
public final class ZmConfOnHoldViewBinding implements ViewBinding {

    @NonNull
    public final Button btnCancelLeaveMeeting;

    @NonNull
    public final Button btnLeave;

    @NonNull
    public final LinearLayout center;

    @NonNull
    public final ImageView dropDown;

    @NonNull
    public final ImageView encryption;

    @NonNull
    public final Group leaveCancelGroup;

    @NonNull
    public final View placehoder;

    @NonNull
    public final ConstraintLayout topbar;

    /**
     * A plain TextView, so any TextView subclass declared for this id passes the cast in bind.
     */
    @NonNull
    public final TextView txtMeetingNumber;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmConfOnHoldViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller, and every argument it passes has already been
     * null-checked. The two ImageView arguments share a type, so dropDown must come before
     * encryption, as in bind.
     */
    private ZmConfOnHoldViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull Group group, @NonNull View view, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btnCancelLeaveMeeting = button;
        this.btnLeave = button2;
        this.center = linearLayout;
        this.dropDown = imageView;
        this.encryption = imageView2;
        this.leaveCancelGroup = group;
        this.placehoder = view;
        this.topbar = constraintLayout2;
        this.txtMeetingNumber = textView;
    }

    /**
     * Inflates with attachToRoot false and, when z is true, adds the root by hand so bind gets the
     * root and not the parent; z true needs a non-null viewGroup.
     */
    @NonNull
    public static ZmConfOnHoldViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_conf_on_hold_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Looks up the children in field order with one nested null check each; i holds the id just
     * searched, so the throw names the first one missing. Example: if topbar is missing, i is
     * R.id.topbar and txtMeetingNumber is never looked up.
     */
    @NonNull
    public static ZmConfOnHoldViewBinding bind(@NonNull View view) {
        int i = R.id.btnCancelLeaveMeeting;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btnLeave;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.center;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.dropDown;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.encryption;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.leaveCancelGroup;
                            Group group = (Group) ViewBindings.findChildViewById(view, i);
                            if (group != null) {
                                i = R.id.placehoder;
                                // Kept as a plain View, so no cast is done for this id.
                                View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
                                if (viewFindChildViewById != null) {
                                    i = R.id.topbar;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = R.id.txtMeetingNumber;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            // The root cast happens only after every child is
                                            // found.
                                            return new ZmConfOnHoldViewBinding((ConstraintLayout) view, button, button2, linearLayout, imageView, imageView2, group, viewFindChildViewById, constraintLayout, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id i into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
