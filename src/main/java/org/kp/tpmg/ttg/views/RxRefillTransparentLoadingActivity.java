package org.kp.tpmg.ttg.views;

import android.app.Activity;
import android.os.Bundle;

import org.kp.tpmg.preventivecare.R;

/**
 * A see-through screen with a progress spinner, shown over the refill screens while a call runs.
 * The screen that starts it (request code 0) closes it with finishActivity(0).
 */
public class RxRefillTransparentLoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rx_refill_transparent_loading);
    }

}
