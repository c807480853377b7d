/*
 * Binds R.layout.zm_qa_webinar_attendee_item, a LinearLayout row, to five typed views: three
 * ImageViews and two ZMCommonTextViews. Inflating always runs through bind. bind checks the IDs in
 * declaration order and either returns a complete new binding or throws naming the first absent
 * view. It checks the same five IDs as the email item binding but not that binding's sixth view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmQaWebinarAttendeeItemBinding implements ViewBinding {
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

    /**
     * Private constructor; only bind calls it, after each argument has passed its null check.
     */
    private ZmQaWebinarAttendeeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAttention, @NonNull ImageView imgAudio, @NonNull ImageView imgRaiseHand, @NonNull ZMCommonTextView txtName, @NonNull ZMCommonTextView txtRole) {
        this.rootView = rootView;
        this.imgAttention = imgAttention;
        this.imgAudio = imgAudio;
        this.imgRaiseHand = imgRaiseHand;
        this.txtName = txtName;
        this.txtRole = txtRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmQaWebinarAttendeeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment: the caller receives a detached row and must add it to a
        // container itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmQaWebinarAttendeeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_qa_webinar_attendee_item, viewGroup, false);
        // Attaching is done here, not by the inflater, and needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmQaWebinarAttendeeItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run imgAttention, imgAudio, imgRaiseHand, txtName, txtRole; id is updated before
        // each, so the thrown message names the missing view, for example R.id.imgAudio if only
        // imgAttention was found.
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
                            // Reached only when all five were found; the root must be a
                            // LinearLayout or the cast throws.
                            return new ZmQaWebinarAttendeeItemBinding((LinearLayout) rootView, imgAttention, imgAudio, imgRaiseHand, txtName, txtRole);
                        }
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
