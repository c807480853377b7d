package app.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.net.task.ApptConfirmTask.ApptConfirmListener;
import app.net.task.ProviderImageTask;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;

/**
 * Appointment related helper methods.
 */
public class AppointmentHelper {

	/** common helper instance. */
	public static AppointmentHelper instance;

	/**
	 * Returns the instance of the AppointmentHelper class
	 * 
	 * @return AppointmentHelper
	 **/
	public static AppointmentHelper getInstance() {
		if (instance == null) {
			instance = new AppointmentHelper();
		}

		return instance;
	}

	/**
	 * Concatenate of the first letter of the provider name followed by provider
	 * last name
	 * 
	 * @param firstName
	 *            First name
	 * @param lastName
	 *            Last name
	 * @return initials.
	 */
    public static String getInitialsToDisplay(String firstName, String lastName) {

		// Each non-null name must be non-empty, since substring(0, 1) throws on an empty string.
		// For example, ("ann", "lee") gives "AL", (null, "lee") gives "L", and both null gives "".
		StringBuilder initials = new StringBuilder();

		if (firstName != null && lastName != null) {
			initials.append(firstName.substring(0, 1).toUpperCase());
			initials.append(lastName.substring(0, 1).toUpperCase());
		}

		// only last name is present
		if (firstName == null && lastName != null) {
			initials.append(lastName.substring(0, 1).toUpperCase());
		}
		// only first name is present
		else if (lastName == null && firstName != null) {
			initials.append(firstName.substring(0, 1).toUpperCase());
		}

		return initials.toString();
	}

	/**
	 * Shows the icon and label for the given appointment type, or hides the
	 * layout for an unknown type.
	 * 
	 * @param imageButton
	 *            image button
	 * @param spnView
	 *            label view
	 * @param rl
	 *            layout hidden for an unknown type
	 * @param title
	 *            appointment type code
	 * @param context
	 *            context
	 */
    public void appointmentTypeView(ImageView imageButton,
                                    TextView spnView, RelativeLayout rl, final String title,
                                    Context context) {

        // title must be non-null. It is upper-cased first, so "v" and "V" both match.
        switch (title.toUpperCase()) {
            case "V":
                imageButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.type_video));

                spnView.setText(R.string.appt_type_video);
                spnView.setContentDescription(context.getString(R.string.avaialable_videotype));
                break;
            case "T":
                imageButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.type_phone));
                spnView.setText(R.string.appt_type_telephone);
                spnView.setContentDescription(context.getString(R.string.avaialable_telephonetype));
                break;
            case "P":
                imageButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.type_office));
                spnView.setText(R.string.appt_type_office);
                spnView.setContentDescription(context.getString(R.string.avaialable_officetype));
                break;
            case "W":
                imageButton.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.type_online));
                spnView.setText(R.string.appt_type_webinar);
                spnView.setContentDescription(context.getString(R.string.avaialable_webinartype));
                break;
            // For an unknown code the whole layout is hidden, and the image and label are left as
            // they were.
            default:
                rl.setVisibility(View.GONE);
                break;
        }
    }

	/**
	 * Builds a non-cancelable alert dialog showing the given text.
	 * 
	 * @param contextArg
	 *            context
	 * @param alertDialogArg
	 *            Alert Dailog
	 * @param alertDialogBuilderArg
	 *            Alert DialogBuilder
	 * @param text
	 *            text
	 * @return ret
	 */
    public static AlertDialog showProgressDialog(final Context contextArg,
                                                 AlertDialog alertDialogArg, AlertDialog.Builder alertDialogBuilderArg,
                                                 String text) {

        AlertDialog ret = null;
        // The dialog is created but not shown, so the caller must call show(). It is not
        // cancelable, so the back button and outside taps do not dismiss it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contextArg);

        LayoutInflater inflater = (LayoutInflater) contextArg
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.alert_dialog, null);

        TextView tv = (TextView) convertView
                .findViewById(R.id.tv_cancel_appt_text);
        tv.setText(text);
        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(false);

        ret = alertDialogBuilder.create();
        return ret;
    }

	/**
	 * download doctor image for an appointment
	 * 
	 * @param context
	 *            Context
	 * @param resourceId
	 *            resource id
	 * @param targetMrn
	 *            target mrn
	 * @param taskListener
	 *            ApptConfirmListener
	 */
    public void downloadApptDocImage(final Context context,
                                     final String resourceId, final String targetMrn,
                                     final ApptConfirmListener taskListener) {

        String baseUrl = null;
        Map<String, String> apptConfirmParams = new HashMap<String, String>();
        Map<String, String> ssoGuidHeaders = new HashMap<String, String>();

        baseUrl = ServiceUrls.getDoctorImageUrl();
        apptConfirmParams.putAll(AppUtils.getBaseParams());
        apptConfirmParams.put("targetMrn", targetMrn);
        apptConfirmParams.put("mrn", DataServiceFacade
                .getInstance(context).getMRN(context));
        apptConfirmParams.put("token", DataServiceFacade
                .getInstance(context).getToken(context));
        apptConfirmParams.put("resourceId", AppUtils.handleStrNull(resourceId));

        ssoGuidHeaders.putAll(AppUtils.buildGuidSsoSesionHeaders(
                DataServiceFacade.getInstance(context).getSsoSessionId(context), DataServiceFacade
                        .getInstance(context).getGuid(context)));

        // The request is sent only when a network is available. Otherwise nothing is sent and
        // taskListener is never called.
        if (AppUtils.isNetworkAvailable(context)) {
            new ProviderImageTask(context, baseUrl, "POST",
                    apptConfirmParams, ssoGuidHeaders, taskListener).execute();
        }
    }

	/**
	 * return epoch date.
	 * 
	 * @param epochTime
	 *            epoch time in String
	 * @return date converted date
     */
	public static String getApptDate(String epochTime) {
		// epochTime must be a decimal millisecond count, since parseLong throws on null or
		// non-numeric text. The output uses the default locale and time zone, for example "Mon,
		// March 4".
		SimpleDateFormat df = new SimpleDateFormat("EEE, MMMM d");
		Date d = new Date(Long.parseLong(epochTime));
		String ret = df.format(d);
		return ret;
	}

	/**
	 * return epoch date in full day string format.
	 * 
	 * @param epochTime
	 *            epoch time in String
	 * @return date converted date
	 */
	public static String getApptDateFullDayString(String epochTime) {
		// The full day name and two-digit day give output such as "Monday, March 04".
		SimpleDateFormat df = new SimpleDateFormat("EEEE, MMMM dd");
		Date d = new Date(Long.parseLong(epochTime));
		String ret = df.format(d);
		return ret;
	}

	/**
	 * return epoch time.
	 * 
	 * @param epochTime
	 *            time
	 * @return String value
     */
	public static String getApptTime(String epochTime) {

		// This gives a 12-hour time with marker, for example "9:05 AM", in the device's default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm aaa");
		sdf.setTimeZone(TimeZone.getDefault());
		Date d = new Date(Long.parseLong(epochTime));
		String ret = sdf.format(d);

		return ret;
	}

	/**
	 * return validation to showjoinButton
	 * 
	 * @param appointmentDetails
	 *            appointment details
	 * @return ret boolean
	 */
    public static boolean isValidToShowJoinButton(AppointmentListData appointmentDetails) {
        // The button shows when the appointment is already before the PST-adjusted current time,
        // or when timeDiff is at most 15.
        boolean ret = false;

        Calendar currentTimeStamp = DateUtils.getCurrentPSTTime();

        // The appointment instant comes from the separate date and time strings of
        // appointmentDetails.
        Long date = DateUtils.getApptDateTimeyyyymmddHHmm(
                appointmentDetails.getAppointmentDate(),
                appointmentDetails.getAppointmentTime());

        Calendar appointmentDate = Calendar.getInstance();
        appointmentDate.setTimeInMillis(date);

        // Updating current date to PST
        Calendar pstCalender = Calendar.getInstance();
        pstCalender = DateUtils.setCalendarData(currentTimeStamp);

        Date currentDateObj = new Date(pstCalender.getTimeInMillis());
        Date appointmentDateObj = new Date(appointmentDate.getTimeInMillis());

        long timeDiff = DateUtils.calculateMinDifference(
                appointmentDate.getTimeInMillis(), pstCalender.getTimeInMillis());

        if (appointmentDateObj.before(currentDateObj)) {

            // if appointment time is less than current time then enable join
            // button
            ret = true;
        } else {
            if (timeDiff <= 15) {

                ret = true;

            } else {

                // This returns before the log below, so TimeDiff is logged only when the button is
                // shown.
                return false;

            }
        }
        Logger.info("TimeDiff is : "
                + timeDiff);

        return ret;
    }

	/**
	 * Returns true only for a non-empty list where every entry has a non-empty apptType equal,
	 * ignoring case, to the first entry's type. A null or empty list gives false, and the first
	 * empty or differing type stops the loop with false.
	 */
	public boolean isAppointmentSlotsTypeAvailable(List<AvailableApptBookingDTO> availableList) {
		boolean isSameAppointmentType = false;
		if (availableList != null && !availableList.isEmpty()) {
			for (AvailableApptBookingDTO model : availableList) {
				if (AppUtils.isEmpty(model.getApptType()) || !model.getApptType().equalsIgnoreCase(availableList.get(0).getApptType())) {
					return isSameAppointmentType;
				} else {
					isSameAppointmentType = true;
				}
			}
		}
		return isSameAppointmentType;
	}

}
