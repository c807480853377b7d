/*
 * Runs a QR pairing scan inside a dialog fragment. The first onResume starts the scan through the
 * IZmZRService obtained from ServiceBridge. The dialog dismisses itself if the scan cannot start
 * or once a result comes back. Results can arrive through the launcher registered in onCreate or
 * through onActivityResult, and both pass the result code and intent to the service before
 * dismissing. The static isScanning and isDismissing flags are shared by every instance, so a
 * recreated fragment sees the state the previous one left.
 */
package us.zoom.zspaces.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import us.zoom.bridge.ServiceBridge;
import us.zoom.core.helper.Logger2;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.zspaces.interfaces.ZRCFragmentListener;

public class PairByQRFragment extends ZMDialogFragment {

    private static final String TAG = "PairByQRFragment";
    /**
     * Registered in onCreate, before the fragment starts, as the Activity Result API requires.
     * startScan hands it to the service, and any result it delivers goes to onScanResult.
     */
    private ActivityResultLauncher<Intent> scanLauncher;

    public static boolean isDismissing = false;
    /**
     * Stays true from the first resume until onDestroy (except for a configuration change) or
     * dismissFromActivity. This stops the scan
     * from being relaunched when the fragment resumes after the scanner returns.
     */
    public static boolean isScanning = false;

    /**
     * Does nothing for a null activity. showNow adds the fragment synchronously under TAG, which
     * is the tag dismissFromActivity looks up.
     */
    public static void show(@Nullable FragmentActivity activity) {
        if (activity == null) return;
        PairByQRFragment fragment = new PairByQRFragment();
        fragment.showNow(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * isDismissing is raised even when no fragment with TAG is found. isScanning is cleared only
     * when one is found, so the next shown fragment scans on its first resume.
     */
    public static void dismissFromActivity(@Nullable FragmentActivity activity) {
        if (activity == null) return;
        isDismissing = true;

        Fragment existing = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (existing instanceof PairByQRFragment) {
            ((PairByQRFragment) existing).dismiss();
            isScanning = false;
        }
    }

    /**
     * Dismisses when the service is missing or scanQRCode returns false, so the dialog never stays
     * open without a scan under way. A null activity returns without dismissing.
     */
    public void startScan() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        IZmZRService service = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (service == null) {
            dismiss();
            return;
        }
        boolean scanQRCode = service.scanQRCode(activity, this, scanLauncher);
        if (!scanQRCode) {
            Logger2.info(TAG, "dismiss on scanQRCode fail");
            dismiss();
        }
    }

    /**
     * Handles results delivered through the request-code path the same way onScanResult handles
     * launcher results: forward to the service if present, then dismiss.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger2.info(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        IZmZRService service = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (service != null) {
            service.handleScanResult(this, resultCode, data);
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> onScanResult(result));


    }

    private void onScanResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        Logger2.info(TAG, "ActivityResultLauncher: resultCode=" + resultCode);
        IZmZRService service = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (service != null) {
            service.handleScanResult(this, resultCode, data);
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(TAG, "onResume");
        // The check comes before isScanning is set, so only a resume with the flag clear launches
        // a scan.
        if (!isScanning) {
            startScan();
        }
        isScanning = true;
        isDismissing = false;
    }

    @Override
    public void onDestroy() {
        Logger2.info(TAG, "onDestroy");
        // Cleared before super, unless the host is recreated for a configuration change, so that a
        // later instance scans again on its first resume.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            isScanning = false;
        }
        super.onDestroy();
        isDismissing = false;
        // Read after super.onDestroy. The host is told the flow finished only when it implements
        // ZRCFragmentListener.
        FragmentActivity activity = getActivity();
        if (activity instanceof ZRCFragmentListener) {
            ((ZRCFragmentListener) activity).onZRCFragmentFinished();
        }
    }
}
