/*
 * Inflates its card layout into itself and fills the title and description from a video answer in
 * setupContext. On a tap it hands the video's address to an outside app through a browser intent,
 * and shows a toast when no app can open it.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.utilities.BrowserUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;

import epic.mychart.android.library.R;

/**
 * A card for one of the library's how-to videos: its name and description; a tap plays it (the
 * video's address, opened outside the app).
 */
public class VideoCardView extends FrameLayout {

    private ComponentHost _componentHost;
    /**
     * Null whenever the last setupContext had nothing to show, which makes a tap do nothing.
     */
    private VideoResponse _video;

    public VideoCardView(Context context) {
        this(context, null);
    }

    public VideoCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so its title and description views are children
        // that setupContext finds by id.
        LayoutInflater.from(context).inflate(R.layout.wp_video_card, this, true);
        setOnClickListener(view -> playVideo());
    }

    public void setComponentHost(@Nullable ComponentHost componentHost) {
        _componentHost = componentHost;
    }

    /**
     * Shows the video; false when there is none to show (no answer or no address).
     */
    public boolean setupContext(@Nullable VideoResponse video) {
        // A blank address counts as none. Clearing _video keeps a tap from playing an earlier
        // video.
        if (video == null || StringUtils2.isNullOrWhiteSpace(video.getVideoURL())) {
            _video = null;
            return false;
        }
        _video = video;
        // The display name wins unless it is blank, e.g. a blank display name and the video name
        // "Intro" give the title "Intro".
        String title = StringUtils2.isNullOrWhiteSpace(video.getDisplayName()) ? video.getVideoName() : video.getDisplayName();
        ((TextView) findViewById(R.id.wp_video_card_title)).setText(title);
        TextView description = findViewById(R.id.wp_video_card_description);
        description.setText(video.getDescription());
        description.setVisibility(StringUtils2.isNullOrWhiteSpace(video.getDescription()) ? GONE : VISIBLE);
        return true;
    }

    private void playVideo() {
        if (_video == null) {
            return;
        }
        try {
            getContext().startActivity(BrowserUtil.getBrowserIntent(_video.getVideoURL()));
        } catch (ActivityNotFoundException e) {
            ToastUtil.makeText(getContext(), R.string.wp_video_card_no_player, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
