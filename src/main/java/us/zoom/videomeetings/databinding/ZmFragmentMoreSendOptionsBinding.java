/*
 * Gives typed access to the more-send-options layout: a RelativeLayout root with three ZMButton
 * controls, three plain divider views and two ConstraintLayout sections. The inflate overloads
 * expand the layout and hand it to bind, which searches for eight children in a fixed order and
 * builds the binding only if every one is present. Each reference is stored once in a final field
 * by the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMButton;
import us.zoom.videomeetings.R;

public final class ZmFragmentMoreSendOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to the snake-case id close_button. The same camel-case mapping applies to
     * header_layout, schedule_message_button and send_to_multiple_button.
     */
    @NonNull
    public final ZMButton closeButton;

    /**
     * The dividers are typed as plain View, so bind does no cast for them and accepts any view
     * class under these ids.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Mapped to R.id.layout, not to an id named layout2, so the field name cannot be used to find
     * its element in the layout.
     */
    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ZMButton scheduleMessageButton;

    @NonNull
    public final ZMButton sendToMultipleButton;

    @NonNull
    public static ZmFragmentMoreSendOptionsBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentMoreSendOptionsBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater never attaches. The addView below does so only when asked; otherwise the
        // parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_more_send_options, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentMoreSendOptionsBinding(
            @NonNull RelativeLayout relativeLayout,
            @NonNull ZMButton zMButton,
            @NonNull View view,
            @NonNull View view2,
            @NonNull View view3,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ZMButton zMButton2,
            @NonNull ZMButton zMButton3) {
        this.rootView = relativeLayout;
        this.closeButton = zMButton;
        this.divider1 = view;
        this.divider2 = view2;
        this.divider3 = view3;
        this.headerLayout = constraintLayout;
        this.layout2 = constraintLayout2;
        this.scheduleMessageButton = zMButton2;
        this.sendToMultipleButton = zMButton3;
    }

    @NonNull
    public static ZmFragmentMoreSendOptionsBinding bind(@NonNull View view) {
        // id is replaced before each lookup and is what the exception reports. For example, with
        // the close button and all three dividers present but header_layout missing, id stays
        // R.id.header_layout and the last three lookups are skipped.
        int id = R.id.close_button;
        ZMButton zMButton = (ZMButton) ViewBindings.findChildViewById(view, id);
        if (zMButton != null) {
            id = R.id.divider1;
            // Returned as plain View and kept uncast, matching the divider field types.
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.divider2;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    id = R.id.divider3;
                    View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById3 != null) {
                        id = R.id.header_layout;
                        ConstraintLayout constraintLayout =
                                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            // Looks up R.id.layout, the element stored in the layout2 field.
                            id = R.id.layout;
                            ConstraintLayout constraintLayout2 =
                                    (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout2 != null) {
                                id = R.id.schedule_message_button;
                                ZMButton zMButton2 = (ZMButton) ViewBindings.findChildViewById(view, id);
                                if (zMButton2 != null) {
                                    id = R.id.send_to_multiple_button;
                                    ZMButton zMButton3 =
                                            (ZMButton) ViewBindings.findChildViewById(view, id);
                                    if (zMButton3 != null) {
                                        // Constructor arguments follow field order, with the three
                                        // divider lookups passed as plain views. The root is cast
                                        // to RelativeLayout, so another root type throws
                                        // ClassCastException.
                                        return new ZmFragmentMoreSendOptionsBinding(
                                                (RelativeLayout) view,
                                                zMButton,
                                                findChildViewById,
                                                findChildViewById2,
                                                findChildViewById3,
                                                constraintLayout,
                                                constraintLayout2,
                                                zMButton2,
                                                zMButton3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
