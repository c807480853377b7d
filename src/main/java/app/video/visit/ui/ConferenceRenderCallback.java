/*
 * Picasso callback that, when an image load succeeds, replaces the activity's remote container
 * contents with its presentation view and ignores load errors.
 */
package app.video.visit.ui;

import android.widget.LinearLayout;

import app.generated.res.ViewIds;

import com.squareup.picasso.Callback;

import org.kp.tpmg.ttg.pexipsdk.common.ui.activity.VideoVisitActivity;

public class ConferenceRenderCallback implements Callback {


    public final VideoVisitActivity activity;

    public ConferenceRenderCallback(VideoVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.remoteContainer.removeAllViews();
        // The container is looked up again by id after clearing, and the presentation view becomes
        // the active remote view before it is added.
        activity.remoteContainer = (LinearLayout) activity.findViewById(ViewIds.llremote_renderer);
        activity.activeRemoteView = activity.presentationView;
        activity.remoteContainer.addView(activity.activeRemoteView);
    }

    @Override
    public void onError(Exception exc) {

    }
}
