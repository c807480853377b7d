/*
 * Binds exo_center_controls and exo_play from sip_videomail_player_control, whose root is a
 * ConstraintLayout. inflate creates the root without attaching it, adds it to viewGroup only when
 * z is true, and hands it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipVideomailPlayerControlBinding implements ViewBinding {
    public final LinearLayout exoCenterControls;
    public final ImageButton exoPlay;
    private final ConstraintLayout rootView;

    public static SipVideomailPlayerControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null for the addView call.
     */
    public static SipVideomailPlayerControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sip_videomail_player_control, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private SipVideomailPlayerControlBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ImageButton imageButton) {
        this.rootView = constraintLayout;
        this.exoCenterControls = linearLayout;
        this.exoPlay = imageButton;
    }

    /**
     * The center-controls panel is looked up before the play button, and i records the id of the
     * current lookup so the exception names the one missing. The root is cast to ConstraintLayout
     * only after both are found.
     */
    public static SipVideomailPlayerControlBinding bind(View view) {
        int i = R.id.exo_center_controls;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.exo_play;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                return new SipVideomailPlayerControlBinding((ConstraintLayout) view, linearLayout, imageButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
