/*
 * Declares a single action that sends the user to the login screen.
 */
package analytics;

public interface LoginNavigator {

    public void goToLoginScreen();

}
