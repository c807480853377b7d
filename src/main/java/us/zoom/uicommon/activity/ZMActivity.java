package us.zoom.uicommon.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import us.zoom.uicommon.capture.preventor.CapturePreventor;

/**
 * The base of the meeting library's activities.
 */
public class ZMActivity extends AppCompatActivity {

    private boolean mIsActive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CapturePreventor.INSTANCE.getDi().enrollCapturePreventor(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActive = false;
    }

    /** True between onResume and onPause. */
    public boolean isActive() {
        return mIsActive;
    }

    /** True for an activity that the capture preventor leaves alone. */
    public boolean ignorCapturePreventor() {
        return false;
    }
}
