package us.zoom.uicommon.activity;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import us.zoom.core.event.EventTaskManager;
import us.zoom.core.event.EventUi;
import us.zoom.uicommon.capture.preventor.CapturePreventor;

/**
 * The base of the meeting library's activities.
 */
public class ZMActivity extends AppCompatActivity implements EventUi {

    /** The activity that was resumed last and is not yet destroyed. */
    @Nullable
    private static WeakReference<ZMActivity> sFrontActivity;

    private boolean mIsActive;

    /** While enabled, a back gesture is taken here and does not finish the activity. */
    private final OnBackPressedCallback mGestureFinishBlocker = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
        }
    };

    @NonNull
    private final EventTaskManager mEventTaskManager = new EventTaskManager(this, this);

    @Nullable
    public static ZMActivity getFrontActivity() {
        return sFrontActivity == null ? null : sFrontActivity.get();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CapturePreventor.INSTANCE.getDi().enrollCapturePreventor(this);
        getOnBackPressedDispatcher().addCallback(this, mGestureFinishBlocker);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActive = true;
        sFrontActivity = new WeakReference<>(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getFrontActivity() == this) {
            sFrontActivity = null;
        }
    }

    /** True between onResume and onPause. */
    public boolean isActive() {
        return mIsActive;
    }

    /** Runs the tasks that events hand to this activity while it is in the foreground. */
    @NonNull
    public EventTaskManager getEventTaskManager() {
        return mEventTaskManager;
    }

    /** True for an activity that the capture preventor leaves alone. */
    public boolean ignorCapturePreventor() {
        return false;
    }

    /** Keeps a back gesture from finishing the activity (true) or lets it again (false). */
    public void disableFinishActivityByGesture(boolean disable) {
        mGestureFinishBlocker.setEnabled(disable);
    }
}
