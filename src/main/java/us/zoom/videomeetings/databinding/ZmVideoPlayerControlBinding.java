/*
 * Binds a media-control bar: a LinearLayout root with mute, play and pause buttons, position and
 * duration texts, a divider text and a plain View placeholder for progress. Callers get a holder
 * either by inflating the layout or by binding a root they already have, and both paths run the
 * same seven lookups. A holder exists only if all seven children are found, so code using its
 * fields needs no null checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmVideoPlayerControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnMute;

    @NonNull
    public final TextView divider;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    /**
     * Typed as plain View, so a view of any class under this id satisfies bind.
     */
    @NonNull
    public final View exoProgressPlaceholder;

    @NonNull
    public static ZmVideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, the only combination in which a null
        // parent is allowed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_video_player_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmVideoPlayerControlBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnMute, @NonNull TextView divider,
            @NonNull TextView exoDuration, @NonNull ImageButton exoPause,
            @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
            @NonNull View exoProgressPlaceholder) {
        this.rootView = rootView;
        this.btnMute = btnMute;
        this.divider = divider;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
    }

    @NonNull
    public static ZmVideoPlayerControlBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set to the view that was not found. The normal exit is the return inside the block.
        missingId: {
            id = R.id.btnMute;
            ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }

            id = R.id.divider;
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Ids with the exo_ prefix are looked up the same way as the others, and bind treats
            // all seven children as required.
            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress_placeholder;
            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            return new ZmVideoPlayerControlBinding((LinearLayout) rootView, btnMute, divider,
                    exoDuration, exoPause, exoPlay, exoPosition, exoProgressPlaceholder);
        }
        // For a missing exo_play, for example, the message ends with that id's full resource name,
        // of the form package:id/exo_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
