/*
 * Binds the layout shown when a meeting has no host, giving typed fields for its leave and cancel
 * buttons, its top bar and the meeting number and topic texts. inflate creates the tree and hands
 * it to bind, which finds eleven children by id in a fixed order and passes them to the private
 * constructor. bind either returns a binding with all fields non-null or throws a
 * NullPointerException naming the first id it could not find. The root view must be a
 * ConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Every field is final and is filled only from the tree passed to bind, so each instance describes
 * exactly one inflated layout.
 */
public final class ZmConfNoHostViewBinding implements ViewBinding {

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

    /**
     * Typed as plain View, so bind stores whatever view has this id without a cast; any view class
     * is accepted for it.
     */
    @NonNull
    public final View placehoder;

    @NonNull
    public final ZMCommonTextView textView4;

    @NonNull
    public final ConstraintLayout topbar;

    @NonNull
    public final ZMCommonTextView txtMeetingNumber;

    @NonNull
    public final ZMCommonTextView txtMeetingTopic;

    /**
     * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inflates without a parent and without attaching, so the root's layout attributes are not
     * turned into layout params until it is added to a container.
     */
    @NonNull
    public static ZmConfNoHostViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind builds instances, and it passes only views it has null-checked. The
     * three ZMCommonTextView arguments share a type, so their order (textView4, txtMeetingNumber,
     * txtMeetingTopic) must match the call in bind.
     */
    private ZmConfNoHostViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull Group group, @NonNull View view, @NonNull ZMCommonTextView zMCommonTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull ZMCommonTextView zMCommonTextView2, @NonNull ZMCommonTextView zMCommonTextView3) {
        this.rootView = constraintLayout;
        this.btnCancelLeaveMeeting = button;
        this.btnLeave = button2;
        this.center = linearLayout;
        this.dropDown = imageView;
        this.encryption = imageView2;
        this.leaveCancelGroup = group;
        this.placehoder = view;
        this.textView4 = zMCommonTextView;
        this.topbar = constraintLayout2;
        this.txtMeetingNumber = zMCommonTextView2;
        this.txtMeetingTopic = zMCommonTextView3;
    }

    /**
     * attachToRoot is always false so that the inflated root, not the parent, reaches bind; when z
     * is true the root is added with addView, which needs a non-null viewGroup.
     */
    @NonNull
    public static ZmConfNoHostViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_conf_no_host_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Checks the ids in field order; i is updated before each lookup, so when one returns null,
     * the throw reports that id. Example: if every view up to placehoder is found but textView4 is
     * missing, the message names textView4.
     */
    @NonNull
    public static ZmConfNoHostViewBinding bind(@NonNull View view) {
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
                                // No cast here, unlike the other lookups, since the field accepts
                                // any View.
                                View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
                                if (viewFindChildViewById != null) {
                                    i = R.id.textView4;
                                    ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                    if (zMCommonTextView != null) {
                                        i = R.id.topbar;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            i = R.id.txtMeetingNumber;
                                            ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                            if (zMCommonTextView2 != null) {
                                                i = R.id.txtMeetingTopic;
                                                ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                if (zMCommonTextView3 != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found, so a root that is not a
                                                    // ConstraintLayout throws ClassCastException rather
                                                    // than the missing-view exception.
                                                    return new ZmConfNoHostViewBinding((ConstraintLayout) view, button, button2, linearLayout, imageView, imageView2, group, viewFindChildViewById, zMCommonTextView, constraintLayout, zMCommonTextView2, zMCommonTextView3);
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
        // Reached only at the first null lookup; getResourceName gives the package:type/entry name
        // of id i for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
