/*
 * Holds the device model and OS release read from android.os.Build.
 */
package app.testresults.device;

import android.os.Build;

public class DeviceInfo {
  public static final String deviceModel = Build.MODEL;
  
  public static final String osVersion;
  
  static {
    osVersion = Build.VERSION.RELEASE;
  }
}
