package us.zoom.uicommon.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the meeting library's activities.
 */
public class ZMActivity extends AppCompatActivity {

    private boolean mIsActive;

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
}
