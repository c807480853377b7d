package app.shared.fingerprint.res;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Listens to the fingerprint sensor for one prompt; the subclass handles the callbacks.
 */
public class FingerprintAuthHelper extends FingerprintManager.AuthenticationCallback {

    private final Context context;
    private CancellationSignal cancellationSignal;

    public FingerprintAuthHelper(Context context) {
        this.context = context;
    }

    /**
     * A fresh CancellationSignal is made for every start, so a cancelled one is never reused.
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
