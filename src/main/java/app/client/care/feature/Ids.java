/*
 * Mirrors five R.id view ids as constants; the private constructor stops anyone from creating an
 * instance.
 */
package app.client.care.feature;

import org.kp.tpmg.preventivecare.R;

/**
 * View ids of the update-contact screen.
 */
public final class Ids {
    public static final int app_bar = R.id.app_bar;
    public static final int etDayPnoneNo = R.id.etDayPnoneNo;
    public static final int etEvngPnoneNo = R.id.etEvngPnoneNo;
    public static final int etMobile = R.id.etMobile;
    public static final int etEmail = R.id.etEmail;

    private Ids() {
    }
}
