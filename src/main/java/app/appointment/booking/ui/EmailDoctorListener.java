/*
 * Declares a single callback for opening the email-your-doctor screen.
 */
package app.appointment.booking.ui;

public interface EmailDoctorListener {
    void openEmailYourDoctor();
}
