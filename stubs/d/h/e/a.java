/* Obfuscated name of androidx.core.app.ActivityCompat, as the video visit launcher calls it: forwards to the real class. */
package d.h.e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class a {

    private a() {
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
