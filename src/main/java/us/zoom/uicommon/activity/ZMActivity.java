package us.zoom.uicommon.activity;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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

    /** The process's activities of this kind, from the first created to the last, until destroyed. */
    private static final List<ZMActivity> sActivityStack = new ArrayList<>();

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

    public static int getInProcessActivityCountInStack() {
        return sActivityStack.size();
    }

    @Nullable
    public static ZMActivity getInProcessActivityInStackAt(int index) {
        return index >= 0 && index < sActivityStack.size() ? sActivityStack.get(index) : null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivityStack.add(this);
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
        sActivityStack.remove(this);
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

    /** As {@link #getEventTaskManager()}: an activity always has one. */
    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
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
