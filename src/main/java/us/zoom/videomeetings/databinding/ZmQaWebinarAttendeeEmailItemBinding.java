/*
 * Binds R.layout.zm_qa_webinar_attendee_email_item, a LinearLayout row, to six typed view fields.
 * The inflate overloads build the row and pass it to bind. bind checks each required ID in turn
 * and builds the object only when all six are present; the first absent view ends the search with
 * an exception naming it. Each call returns a new, independent binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmQaWebinarAttendeeEmailItemBinding implements ViewBinding {
    /**
     * The row's root, cast to LinearLayout in bind and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgAttention;
    @NonNull
    public final ImageView imgAudio;
    @NonNull
    public final ImageView imgRaiseHand;
    @NonNull
    public final ZMCommonTextView txtName;
    @NonNull
    public final ZMCommonTextView txtRole;
    @NonNull
    public final AppCompatImageView zmZeAttendeePlistItemListen;

    /**
     * Private; bind is the caller and has already proven every argument non-null.
     */
    private ZmQaWebinarAttendeeEmailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAttention, @NonNull ImageView imgAudio, @NonNull ImageView imgRaiseHand, @NonNull ZMCommonTextView txtName, @NonNull ZMCommonTextView txtRole, @NonNull AppCompatImageView zmZeAttendeePlistItemListen) {
        this.rootView = rootView;
        this.imgAttention = imgAttention;
        this.imgAudio = imgAudio;
        this.imgRaiseHand = imgRaiseHand;
        this.txtName = txtName;
        this.txtRole = txtRole;
        this.zmZeAttendeePlistItemListen = zmZeAttendeePlistItemListen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmQaWebinarAttendeeEmailItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmQaWebinarAttendeeEmailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against viewGroup without attaching so the root gets layout params from it,
        // then attaches through addView only when asked; a null viewGroup with attachToParent true
        // throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.zm_qa_webinar_attendee_email_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmQaWebinarAttendeeEmailItemBinding bind(@NonNull View rootView) {
        String missingId;
        // id tracks the lookup in progress; if, say, txtName is absent, id ends as R.id.txtName
        // and neither txtRole nor the last view is looked up.
        int id = R.id.imgAttention;
        ImageView imgAttention = ViewBindings.findChildViewById(rootView, id);
        if (imgAttention != null) {
            id = R.id.imgAudio;
            ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgAudio != null) {
                id = R.id.imgRaiseHand;
                ImageView imgRaiseHand = ViewBindings.findChildViewById(rootView, id);
                if (imgRaiseHand != null) {
                    id = R.id.txtName;
                    ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
                    if (txtName != null) {
                        id = R.id.txtRole;
                        ZMCommonTextView txtRole = ViewBindings.findChildViewById(rootView, id);
                        if (txtRole != null) {
                            // Last of the six checks; the result is assigned to an
                            // AppCompatImageView, unlike the three plain ImageView fields, so a
                            // view of another class at this ID throws ClassCastException here.
                            id = R.id.zm_ze_attendee_plist_item_listen;
                            AppCompatImageView zmZeAttendeePlistItemListen = ViewBindings.findChildViewById(rootView, id);
                            if (zmZeAttendeePlistItemListen != null) {
                                // The cast to LinearLayout fails with ClassCastException if bind
                                // is given a root of any other type.
                                return new ZmQaWebinarAttendeeEmailItemBinding((LinearLayout) rootView, imgAttention, imgAudio, imgRaiseHand, txtName, txtRole, zmZeAttendeePlistItemListen);
                            }
                        }
                    }
                }
            }
        }
        // Builds the error text from the resource name of the failed ID, so the message shows the
        // XML name rather than a number.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
