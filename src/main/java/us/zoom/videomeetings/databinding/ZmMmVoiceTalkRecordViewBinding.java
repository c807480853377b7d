/*
 * Binds a voice recording row that is inflated straight into a caller's parent, so the parent
 * becomes the binding's root. It exposes a chronometer text view, a play button, a play progress
 * bar and a VoiceTalkRecordProgressBar. The single inflate method adds the layout into the
 * required parent and then runs bind over that parent, which looks up the four children in order
 * and throws with the first missing one's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.VoiceTalkRecordProgressBar;

public final class ZmMmVoiceTalkRecordViewBinding implements ViewBinding {
    @NonNull
    public final TextView chronometer;

    @NonNull
    public final ImageButton playImg;

    @NonNull
    public final ProgressBar playProgressBar;

    @NonNull
    public final VoiceTalkRecordProgressBar processBar;

    /**
     * Holds the view given to bind; on the inflate path this is the caller's parent, hence the
     * plain View type.
     */
    @NonNull
    private final View rootView;

    /**
     * Private; the argument order chronometer, play button, play progress bar, record progress bar
     * must match the call in bind.
     */
    private ZmMmVoiceTalkRecordViewBinding(@NonNull View view, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull ProgressBar progressBar, @NonNull VoiceTalkRecordProgressBar voiceTalkRecordProgressBar) {
        this.rootView = view;
        this.chronometer = textView;
        this.playImg = imageButton;
        this.playProgressBar = progressBar;
        this.processBar = voiceTalkRecordProgressBar;
    }

    @NonNull
    public static ZmMmVoiceTalkRecordViewBinding bind(@NonNull View view) {
        // chronometer is looked up and cast as a TextView, so any TextView subclass under this ID
        // is accepted.
        int id = R.id.chronometer;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.play_img;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.play_progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.processBar;
                    // E.g. if the first three views exist but processBar does not, id was last set
                    // to R.id.processBar and the exception names that resource.
                    VoiceTalkRecordProgressBar voiceTalkRecordProgressBar = (VoiceTalkRecordProgressBar) ViewBindings.findChildViewById(view, id);
                    if (voiceTalkRecordProgressBar != null) {
                        // view is stored uncast, so any View type may serve as root.
                        return new ZmMmVoiceTalkRecordViewBinding(view, textView, imageButton, progressBar, voiceTalkRecordProgressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmVoiceTalkRecordViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Explicit check so a null parent fails here with the message "parent" before inflation
        // starts.
        if (viewGroup != null) {
            // The content is attached to viewGroup during inflation; there is no option to leave
            // it detached.
            layoutInflater.inflate(R.layout.zm_mm_voice_talk_record_view, viewGroup);
            // bind searches the parent, so the binding's root is viewGroup and not a separate
            // inflated view.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
