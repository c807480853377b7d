/*
 * Picasso callback that does nothing on success or error and does not keep the activity its
 * constructor receives.
 */
package app.video.visit.ui;

import com.squareup.picasso.Callback;

import org.kp.tpmg.ttg.pexipsdk.common.ui.activity.VideoVisitActivity;

public class NoOpVideoCallback implements Callback {


    public NoOpVideoCallback(VideoVisitActivity activity) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception exc) {

    }
}
