/*
 * Two integer menu IDs; one is set in the static initializer.
 */
package app.resource.ids;

public final class TestResultMenuIds {
  public static final int kp_testresult_info_menu;
  
  public static final int main = 2131558416;
  
  static {
    kp_testresult_info_menu = 2131558414;
  }
}
