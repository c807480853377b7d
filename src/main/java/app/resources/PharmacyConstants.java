/*
 * Static settings shared by the pharmacy screens: a retry limit, a date pattern, a default
 * quantity, period and channel codes with their labels, a fragment tag and a preferences name.
 */
package app.resources;

/**
 * PharmacyConstants - Holds Constants for PharmacyAppview screens
 */

public class PharmacyConstants {

  /**
   * Read once, when this class first loads, which also creates the session if none exists; later
   * setLogging calls leave it unchanged.
   */
  public static final boolean loggingEnabled = PharmacySession.getInstance().isLogging();

  static {
    Integer.valueOf(2);
  }

  public static int retryLimit =4;
  public static String dateFormat = "yyyy-MM-dd";
  public static Integer defaultQuantity = 1;

  public static String dayPeriod = "DAY";
  public static String eveningPeriod = "EVENING";
  public static String mobileChannel = "MOBILE";
  public static String daytimeLabel = "Daytime";
  public static String eveningLabel = "Evening";
  public static String mobileLabel = "Mobile";
  public static String permanentType = "PERMANENT";

  public static String pickUpFragmentTag = "pickUpFragment";
  public static String locationsPrefsName = "kp-locations";
}
