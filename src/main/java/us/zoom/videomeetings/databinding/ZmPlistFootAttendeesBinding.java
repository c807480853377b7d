/*
 * Binds the zm_plist_foot_attendees layout, rooted in a ZMSettingsCategory, to typed references
 * for three LinearLayout containers, an image and two text views. inflate builds the tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and aborts on the first
 * one missing, so a binding exists only when all six children are present. Every field is final
 * and set once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmPlistFootAttendeesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnViewAttendee;
    /**
     * bind requires both this row and its Old counterpart, and likewise both text views. A layout
     * that drops either variant fails to bind.
     */
    @NonNull
    public final LinearLayout btnViewWaitingAttendee;
    @NonNull
    public final LinearLayout btnViewWaitingAttendeeOld;
    @NonNull
    public final AppCompatImageView imgViewWaitingAttendee;
    /**
     * Typed as ZMSettingsCategory, and getRoot returns it with that type.
     */
    @NonNull
    private final ZMSettingsCategory rootView;
    @NonNull
    public final ZMCommonTextView txtWaitingAttendee;
    @NonNull
    public final ZMCommonTextView txtWaitingAttendeeOld;

    @NonNull
    public static ZmPlistFootAttendeesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPlistFootAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params. The explicit addView
        // below then attaches only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_plist_foot_attendees, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZMSettingsCategory getRoot() {
        return this.rootView;
    }

    private ZmPlistFootAttendeesBinding(@NonNull ZMSettingsCategory rootView, @NonNull LinearLayout btnViewAttendee, @NonNull LinearLayout btnViewWaitingAttendee, @NonNull LinearLayout btnViewWaitingAttendeeOld, @NonNull AppCompatImageView imgViewWaitingAttendee, @NonNull ZMCommonTextView txtWaitingAttendee, @NonNull ZMCommonTextView txtWaitingAttendeeOld) {
        this.rootView = rootView;
        this.btnViewAttendee = btnViewAttendee;
        this.btnViewWaitingAttendee = btnViewWaitingAttendee;
        this.btnViewWaitingAttendeeOld = btnViewWaitingAttendeeOld;
        this.imgViewWaitingAttendee = imgViewWaitingAttendee;
        this.txtWaitingAttendee = txtWaitingAttendee;
        this.txtWaitingAttendeeOld = txtWaitingAttendeeOld;
    }

    @NonNull
    public static ZmPlistFootAttendeesBinding bind(@NonNull View view) {
        String str;
        // Lookup order is btnViewAttendee, btnViewWaitingAttendee, btnViewWaitingAttendeeOld,
        // imgViewWaitingAttendee, txtWaitingAttendee, txtWaitingAttendeeOld. id is reassigned
        // before each lookup. If, for example, the first three are found and
        // imgViewWaitingAttendee is missing, id still holds that image id when control falls
        // through to the exception, and the three text lookups never run.
        int id = R.id.btnViewAttendee;
        LinearLayout viewAttendee = ViewBindings.findChildViewById(view, id);
        if (viewAttendee != null) {
            id = R.id.btnViewWaitingAttendee;
            LinearLayout viewWaitingAttendee = ViewBindings.findChildViewById(view, id);
            if (viewWaitingAttendee != null) {
                id = R.id.btnViewWaitingAttendeeOld;
                LinearLayout viewWaitingAttendeeOld = ViewBindings.findChildViewById(view, id);
                if (viewWaitingAttendeeOld != null) {
                    id = R.id.imgViewWaitingAttendee;
                    AppCompatImageView waitingAttendeeImage = ViewBindings.findChildViewById(view, id);
                    if (waitingAttendeeImage != null) {
                        id = R.id.txtWaitingAttendee;
                        ZMCommonTextView waitingAttendeeText = ViewBindings.findChildViewById(view, id);
                        if (waitingAttendeeText != null) {
                            id = R.id.txtWaitingAttendeeOld;
                            ZMCommonTextView waitingAttendeeOldText = ViewBindings.findChildViewById(view, id);
                            if (waitingAttendeeOldText != null) {
                                // The root is cast only here, after all six lookups succeed. A
                                // root of another type therefore surfaces as ClassCastException,
                                // not as the missing-view exception.
                                return new ZmPlistFootAttendeesBinding((ZMSettingsCategory) view, viewAttendee, viewWaitingAttendee, viewWaitingAttendeeOld, waitingAttendeeImage, waitingAttendeeText, waitingAttendeeOldText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The resource name makes the message readable instead
        // of showing a raw integer id.
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
