/*
 * A LinearLayout holding one ImageView that switches among three states. showPlaying, showPaused
 * and showLoading set the state, and every setter, including the drawable and description-provider
 * setters, calls refresh. Because of that, configuration can come before or after a state change
 * and the view still matches. The tint goes on the image, and the background goes on the layout
 * itself.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

/**
 * A voicemail player's play/pause button: it shows the play image while paused, the pause image
 * while playing and the loading image while the voicemail loads, and says so to a screen reader
 * through its description provider.
 */
public class AudioPlayerControllerButton extends LinearLayout {

    /** What a screen reader hears for each state of the button. */
    public interface ContentDescriptionProvider {
        CharSequence getPlayDescription();

        CharSequence getPauseDescription();

        CharSequence getLoadingDescription();
    }

    /**
     * A new button starts PAUSED, so it offers the play image and the play description.
     */
    private static final int PAUSED = 0;
    private static final int PLAYING = 1;
    private static final int LOADING = 2;

    private final ImageView imageView;
    private int state = PAUSED;
    @DrawableRes private int playDrawableRes;
    @DrawableRes private int pauseDrawableRes;
    @DrawableRes private int loadingDrawableRes;
    @Nullable private ContentDescriptionProvider descriptionProvider;

    public AudioPlayerControllerButton(@NonNull Context context) {
        this(context, null);
    }

    public AudioPlayerControllerButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The image is built in code, so XML attributes reach only the LinearLayout. Setting it
        // clickable lets the button take taps and show a pressed state.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    public void setPlayDrawableRes(@DrawableRes int res) {
        playDrawableRes = res;
        refresh();
    }

    public void setPauseDrawableRes(@DrawableRes int res) {
        pauseDrawableRes = res;
        refresh();
    }

    public void setLoadingDrawableRes(@DrawableRes int res) {
        loadingDrawableRes = res;
        refresh();
    }

    public void setTint(@Nullable ColorStateList tint) {
        imageView.setImageTintList(tint);
    }

    public void setClickBackground(@Nullable Drawable background) {
        setBackground(background);
    }

    public void setContentDescriptionProvider(@Nullable ContentDescriptionProvider provider) {
        descriptionProvider = provider;
        refresh();
    }

    public void showPlaying() {
        state = PLAYING;
        refresh();
    }

    public void showPaused() {
        state = PAUSED;
        refresh();
    }

    public void showLoading() {
        state = LOADING;
        refresh();
    }

    /**
     * Paused and loading are both unselected, so callers use this to tell them apart.
     */
    public boolean isLoading() {
        return state == LOADING;
    }

    /** A playing button offers to pause, a paused one to play. */
    private void refresh() {
        // For example, state LOADING picks loadingDrawableRes, while PAUSED falls through to the
        // last branch and picks playDrawableRes.
        int res = state == PLAYING ? pauseDrawableRes : state == LOADING ? loadingDrawableRes : playDrawableRes;
        // A resource of 0 means the drawable is not set yet, and the image keeps whatever it last
        // showed. For example, calling showLoading before setLoadingDrawableRes keeps the play
        // image.
        if (res != 0) {
            imageView.setImageResource(res);
        }
        // The button is selected only while playing, for drawables or state lists keyed on the
        // selected state.
        setSelected(state == PLAYING);
        // Without a provider, the content description stays as it was last set.
        if (descriptionProvider != null) {
            setContentDescription(state == PLAYING ? descriptionProvider.getPauseDescription()
                    : state == LOADING ? descriptionProvider.getLoadingDescription()
                    : descriptionProvider.getPlayDescription());
        }
    }
}
