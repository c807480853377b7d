package app.common.util;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.R;

/**
 * Appointment time and status checks.
 */
public class AppointmentTimeChecker {


	/**
     * appointment time checker.
     */
	public AppointmentTimeChecker() {
		// constructor
	}
	

	

	/**
	 * check if fragment manager is null.
	 * 
	 * @param fragManargArg
	 *            fragment manager
	 * @param contextArg
	 *            context
	 * @return ret boolean value
	 */
	public static boolean isFragmentManagerNull(
			FragmentManager fragManargArg, Context contextArg) {
		// Shows a long toast and returns true when the argument is null, so the caller can stop.
		// contextArg must then be non-null.
		boolean ret = false;
		if (fragManargArg == null) {
			Toast.makeText(contextArg,
					contextArg.getString(R.string.previous_action_aborted),
					Toast.LENGTH_LONG).show();

			ret = true;
		}
		return ret;
	}

	/**
	 * return whether comming appointment time is later than current time or not
	 * 
	 * @param apptTimeMillis
	 *            appointment time
	 * @return ret int value
	 */
	public int checkAppointmentDetails(final String apptTimeMillis) {

		// Returns 1 when the input is empty after handleStrNull, or when the appointment is before
		// the PST-adjusted current time. Otherwise it returns 0. Non-numeric input makes parseLong
		// throw.
		int ret = 0;

		if (AppUtils.handleStrNull(apptTimeMillis).length() > 0) {
			Long requiredtimestamp = Long.parseLong(apptTimeMillis);

			Calendar requiredCalenderapptTime = Calendar.getInstance();
			requiredCalenderapptTime.setTimeInMillis(requiredtimestamp);

			Logger.info("APPOINTMENT DATE AND TIME : "
					+ requiredCalenderapptTime.get(Calendar.DAY_OF_MONTH)
					+ " : "
					+ requiredCalenderapptTime.get(Calendar.HOUR)
					+ " : "
					+ requiredCalenderapptTime.get(Calendar.MINUTE)
					+ " AM_PM : "
					+ requiredCalenderapptTime.get(Calendar.AM_PM));

			String currenttimestamp = String.valueOf(new Date().getTime());
			Calendar currentCalender = Calendar.getInstance();
			// The current instant is read in the PST zone, so its logged fields are PST.
			// Calendar.HOUR is on a 12-hour clock, which is why AM_PM is logged beside it.
			currentCalender.setTimeZone(DateUtils.setTimeZoneToPST());
			currentCalender.setTimeInMillis(Long.parseLong(currenttimestamp));

			Logger.info("PST DATE AND TIME : "
					+ currentCalender.get(Calendar.DAY_OF_MONTH) + " : "
					+ currentCalender.get(Calendar.HOUR) + " : "
					+ currentCalender.get(Calendar.MINUTE) + " AM_PM : "
					+ currentCalender.get(Calendar.AM_PM));

			Logger.info("Time stamp 1 : "
					+ requiredCalenderapptTime.getTimeInMillis());

			Logger.info("Time stamp 2 : " + currentCalender.getTimeInMillis());

			Calendar pstCalender = Calendar.getInstance();
			pstCalender = DateUtils.setCalendarData(currentCalender);

			Logger.info("Time stamp 3 : " + pstCalender.getTimeInMillis());

			Logger.info("PST DATE AND TIME ----: "
					+ pstCalender.get(Calendar.DAY_OF_MONTH) + " : "
					+ pstCalender.get(Calendar.HOUR) + " : "
					+ pstCalender.get(Calendar.MINUTE) + " AM_PM : "
					+ pstCalender.get(Calendar.AM_PM));

			// The comparison uses the calendar from DateUtils.setCalendarData, not currentCalender
			// directly.
			if (requiredCalenderapptTime.before(pstCalender)) {
				ret = 1;
			}
		} else {
			ret = 1;
		}

		return ret;
	}

	
	

	/**
	 * Check's whether the member access for NML is allowed, if the status id is
	 * not null and depending upon the group value Class corresponding to the
	 * icon to be set will be returned.
	 * 
	 * Status Id 1,2 - Featured Icon Status Id 3,4 - Checkin Icon Status Id 5-
	 * Thank you card
	 * 
    * @param statusIdArg
	 *            Status id
	 * @param dateAvailableForCheckin
	 *            Date available for checkin
	 * @param context
	 *            Context class instance
	 * @param memberId
	 *            Member id
	 * @return status id
	 */
	public int getApptNMLStatus(final String statusIdArg,
			final String dateAvailableForCheckin, final Context context,
			final String memberId) {
		// Stays 0 when NML access is not allowed or the status is empty.
		int statusId = 0;
		Logger.info("Status ID " + statusIdArg);
		Logger.info("dateAvailableForCheckin " + dateAvailableForCheckin);
		if (DataServiceFacade.getInstance(context)
				.isMemberAccessForNMLAllowed(context, memberId)) {

			if (AppUtils.handleStrNull(statusIdArg).length() > 0) {
				// statusIdArg must be numeric, or parseInt throws. Codes 1 and 2 map to 1, 3 and 4
				// map to 2, 5 maps to 3, and any other code maps to 0.
				switch (Integer.parseInt(statusIdArg)) {

				case 1:
				case 2:
					statusId = 1;
					break;

				case 3:
				case 4:
					statusId = 2;
					break;

				case 5:
					statusId = 3;
					break;

				default:
					statusId = 0;
					break;
				}
			}

		}
		return statusId;
	}


}
