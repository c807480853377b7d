/*
 * Hosts an EmailMismatchFragment for the sign-on interrupt type passed in the starting intent, and
 * acts as its ConfirmListener and as the interrupt API callback. A confirm sends the stored
 * interrupt response with the chosen action as a PUT call on a new background thread. The success
 * and failure callbacks move to the UI thread with runOnUiThread before finishing or showing an
 * alert. Success also marks in app state that the member comes from the interrupt screen.
 */
package org.kp.tpmg.preventivecare.alpha.interrupts;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.appointment.booking.ui.ConfirmListener;
import app.appointment.state.AppState;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import app.ui.email.EmailMismatchFragment;
import sso.session.callback.CertificateStore;
import sso.session.callback.InterruptApiCallback;
import sso.session.model.InterruptResponse;

import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Shows the sign-on interrupt that the sign-in screen received ("mSignOnInterruptType") and sends
 * the member's answer back with the interrupt PUT call. When the call succeeds the screen closes
 * and the member signs in again.
 */
public class InterruptsActivity extends AppCompatActivity implements ConfirmListener, InterruptApiCallback {

    public String interruptType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interrupts);
        // Read on every create, including after re-creation, so the field is set even when the
        // fragment is not added again.
        interruptType = getIntent().getStringExtra("mSignOnInterruptType");
        // Only on a first create: after re-creation the fragment manager restores the fragment
        // with its arguments, so it is not replaced again.
        if (savedInstanceState == null) {
            EmailMismatchFragment fragment = new EmailMismatchFragment();
            Bundle arguments = new Bundle();
            arguments.putString("mSignOnInterruptType", interruptType);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.interrupts_container, fragment)
                    .commit();
        }
    }

    @Override
    public void onConfirmClick(String primaryAction, String alertId) {
        Logger.info("Interrupt " + alertId + " confirmed");
        // Read on the UI thread before the thread starts, so the PUT sends the response stored at
        // confirm time.
        final InterruptResponse interruptResponse = AppState.getInstance().getmTTtgInteruptAPIResponse();
        // The network call runs off the main thread, and its result comes back through the
        // InterruptApiCallback methods below.
        new Thread(() -> CertificateStore.getInstance()
                .performInterruptAPICall("PUT", interruptResponse, InterruptsActivity.this, primaryAction)).start();
    }

    @Override
    public void onInterruptGETAPISuccess(InterruptResponse response) {
        // A GET success only stores the response; this screen shows nothing for it.
        AppState.getInstance().setInterruptGetAPIResponse(response);
    }

    @Override
    public void onInterruptPUTAPISuccess(InterruptResponse response) {
        AppState.getInstance().setFromInterruptScreen(true);
        // finish is posted to the UI thread because this callback follows the background PUT.
        runOnUiThread(this::finish);
    }

    @Override
    public void onInterruptAPIFailure() {
        // The alert only dismisses itself, so the member stays on this screen and can confirm
        // again.
        runOnUiThread(() -> new AlertDialogWrapper(InterruptsActivity.this, getString(R.string.error_title),
                getString(R.string.alert_network_error), getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, null).showDialog());
    }
}
