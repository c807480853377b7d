/*
 * Exposes a RelativeLayout container, an image view, a progress bar and a text view from a layout
 * whose root is a LinearLayout. The path runs inflate, then bind, then the private constructor.
 * bind resolves each child by resource ID and gives up at the first absent one with a
 * NullPointerException naming it. The holder sets no view state, so the content and visibility of
 * these views are left to callers.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemDialogAudioOutputBinding implements ViewBinding {

    /**
     * Found under R.id.fr_left; the field name differs from the ID, which matters when reading the
     * error message.
     */
    @NonNull
    public final RelativeLayout frLeft;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtLabel;

    @NonNull
    public static ZmItemDialogAudioOutputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemDialogAudioOutputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false; the parent only shapes the root's layout params.
        View root = layoutInflater.inflate(R.layout.zm_item_dialog_audio_output, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmItemDialogAudioOutputBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout frLeft, @NonNull ImageView imgIcon, @NonNull ProgressBar progressBar, @NonNull ZMCommonTextView txtLabel) {
        this.rootView = rootView;
        this.frLeft = frLeft;
        this.imgIcon = imgIcon;
        this.progressBar = progressBar;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public static ZmItemDialogAudioOutputBinding bind(@NonNull View view) {
        // id moves through fr_left, imgIcon, progressBar and txtLabel. If progressBar is the first
        // absent child, the exception names progressBar even though txtLabel was never checked.
        int id = R.id.fr_left;
        RelativeLayout frLeft = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (frLeft != null) {
            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgIcon != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.txtLabel;
                    ZMCommonTextView txtLabel = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (txtLabel != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        return new ZmItemDialogAudioOutputBinding((LinearLayout) view, frLeft, imgIcon, progressBar, txtLabel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
