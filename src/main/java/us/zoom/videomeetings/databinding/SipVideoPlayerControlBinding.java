/*
 * Binds the playback controls in sip_video_player_control, a layout inflated straight into a
 * caller's parent. inflate requires a non-null parent, attaches the layout to it and binds the
 * parent, so rootView is that parent. bind finds two LinearLayouts, two TextViews and an
 * ImageButton, throwing on the first that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipVideoPlayerControlBinding implements ViewBinding {
    /**
     * Fields use camelCase while the ids they come from use underscores; for example, exoBottomBar
     * comes from R.id.exo_bottom_bar.
     */
    public final LinearLayout exoBottomBar;
    public final LinearLayout exoCenterControls;
    public final TextView exoDuration;
    public final ImageButton exoPlay;
    public final TextView exoPosition;
    private final View rootView;

    /**
     * The null check comes before inflation, so a null parent fails with the message "parent" and
     * nothing is inflated.
     */
    public static SipVideoPlayerControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.sip_video_player_control, viewGroup);
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private SipVideoPlayerControlBinding(View view, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, ImageButton imageButton, TextView textView2) {
        this.rootView = view;
        this.exoBottomBar = linearLayout;
        this.exoCenterControls = linearLayout2;
        this.exoDuration = textView;
        this.exoPlay = imageButton;
        this.exoPosition = textView2;
    }

    /**
     * Lookup order is exo_bottom_bar, exo_center_controls, exo_duration, exo_play, exo_position. i
     * is set before each lookup, so the exception names the first id that returned null. The
     * parent is stored uncast as rootView.
     */
    public static SipVideoPlayerControlBinding bind(View view) {
        int i = R.id.exo_bottom_bar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.exo_center_controls;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.exo_duration;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.exo_play;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton != null) {
                        i = R.id.exo_position;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new SipVideoPlayerControlBinding(view, linearLayout, linearLayout2, textView, imageButton, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
