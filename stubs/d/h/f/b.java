/* Obfuscated name of androidx.core.content.ContextCompat, as the video visit launcher calls it: forwards to the real class. */
package d.h.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b {

    private b() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
