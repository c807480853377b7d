/*
 * Binds the voice hint layout, a LinearLayout root holding a hint image, a progress bar and a hint
 * text view. bind checks imgVoiceRcdHint, then progressBarStartingRecording, then txtRcdHintText,
 * and throws with the first missing view's resource name. The inflate overloads inflate the layout
 * unattached, add it to a parent when asked and then hand it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmVoiceHintBinding implements ViewBinding {
    @NonNull
    public final ImageView imgVoiceRcdHint;

    @NonNull
    public final ProgressBar progressBarStartingRecording;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtRcdHintText;

    /**
     * Private, so every instance comes from bind with all three children already found; argument
     * order must match that call.
     */
    private ZmMmVoiceHintBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imgVoiceRcdHint = imageView;
        this.progressBarStartingRecording = progressBar;
        this.txtRcdHintText = textView;
    }

    @NonNull
    public static ZmMmVoiceHintBinding bind(@NonNull View view) {
        // E.g. if the image and progress bar are found but the text view is absent, id was last
        // set to R.id.txtRcdHintText, so the exception names that resource.
        int id = R.id.imgVoiceRcdHint;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.progressBarStartingRecording;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.txtRcdHintText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast to LinearLayout unchecked; another root type throws
                    // ClassCastException here.
                    return new ZmMmVoiceHintBinding((LinearLayout) view, imageView, progressBar, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmVoiceHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attachment, so the root's layout attributes have no parent
        // to resolve against.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmVoiceHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; attachToParent
        // true needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_voice_hint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
