/*
 * Gathers three Android permission names, for changing audio settings, recording audio and
 * internet access, into one shared array.
 */
package app.generated.res;

import android.Manifest;

public class AudioPermissions {
  public static final String[] AUDIO_PERMISSIONS = {
          Manifest.permission.MODIFY_AUDIO_SETTINGS,
          Manifest.permission.RECORD_AUDIO,
          Manifest.permission.INTERNET};
}
