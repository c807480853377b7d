package us.zoom.module.api.zr;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import us.zoom.bridge.template.IBaseService;

/**
 * The Zoom Rooms module's service: pairing with a room by scanning its QR code.
 */
public interface IZmZRService extends IBaseService {

    /** Starts the QR scanner from the fragment; its result comes back through the launcher. False when it cannot start. */
    boolean scanQRCode(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
            @Nullable ActivityResultLauncher<Intent> launcher);

    /** Takes the scanner's result for the fragment that started it. */
    void handleScanResult(@NonNull Fragment fragment, int resultCode, @Nullable Intent data);
}
