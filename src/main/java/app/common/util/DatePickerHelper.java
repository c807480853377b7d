/*
 * Shows a date picker dialog whose chosen date is sent back to a search filter screen, and formats
 * dates as header text such as "Tuesday, JUNE 4". The dialog is held in one static field.
 * showGenericDatePickerDialogue creates it, the OK handler reads the picker through
 * getDatePickerDialog, and the dismiss listener clears the field again. The starting date comes
 * from the shared AppState search filter map when that map has entries. The header methods map
 * Calendar day-of-week and month constants onto the two name arrays.
 */
package app.common.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

import app.appointment.booking.ui.SearchFilterFragment;
import app.appointment.state.AppState;

import org.kp.tpmg.preventivecare.R;

/**
 * 
 * Holds date picker related common values and methods.
 */
public class DatePickerHelper {
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, since SUNDAY is 1 and SATURDAY is 7.
	 */
	public static final String[] DAY_NAMES = { "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday" };
	/**
	 * Indexed directly by the zero-based Calendar.MONTH, so JANUARY (0) gives JAN and DECEMBER
	 * (11) gives DEC.
	 */
	public static final String[] MONTH_NAMES = { "JAN", "FEB", "MAR", "APR",
			"MAY", "JUNE", "JULY", "AUG", "SEP", "OCT", "NOV", "DEC" };

	/**
	 * Only one picker is tracked at a time. It is null before the first show and after the current
	 * dialog is dismissed.
	 */
	public static DatePickerDialog datePickerDialog;

	public static DatePickerDialog getDatePickerDialog() {
		return datePickerDialog;
	}

	/**
	 * Change the color of OK and Cancel button which are part of system
	 * datePickerDialog.
	 * 
	 * @param dialog
	 *            Dialog which contains the datepicker and button OK and Cancel
	 * @param context
	 *            Context class instance
	 */
	public static void changeButtonColor(AlertDialog dialog, Context context) {

		// android.R.id.button1 and button2 are an AlertDialog's positive and negative buttons. A
		// button that findViewById does not find is skipped.
		Button positiveButton = (Button) dialog
				.findViewById(android.R.id.button1);
		if (positiveButton != null) {
			positiveButton
					.setTextColor(ContextCompat.getColor(context,
							R.color.blue_color));
		}
		Button negativeButton = (Button) dialog
				.findViewById(android.R.id.button2);
		if (negativeButton != null) {
			negativeButton
					.setTextColor(ContextCompat.getColor(context,
							R.color.blue_color));
		}
	}


	
	public static String getDayOfWeek(int position) {
		switch (position) {
		case Calendar.SUNDAY:
		case Calendar.MONDAY:
		case Calendar.TUESDAY:
		case Calendar.WEDNESDAY:
		case Calendar.THURSDAY:
		case Calendar.FRIDAY:
		case Calendar.SATURDAY:
			// For example, Calendar.TUESDAY is 3, which reads DAY_NAMES[2], "Tuesday". Values
			// outside 1 to 7 return null.
			return DAY_NAMES[position - 1];
		default:
			return null;

		}
	}

	public static String getHeaderDate() {
		String headerDate = "";
		final Calendar calendar = Calendar.getInstance();
		// Built from today's date, giving for example "Tuesday, JUNE 4". The day of month is not
		// zero-padded.
		headerDate = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)) + ", "
				+ getMonthOfYear(calendar.get(Calendar.MONTH)) + " "
				+ calendar.get(Calendar.DAY_OF_MONTH);

		return headerDate;
	}

	public static String getHeaderDateAfterDateChange(int year, int month,
			int dayOfMonth) {
		String headerDate = "";
		final Calendar calendar = Calendar.getInstance();
		// The month is zero-based, as Calendar and DatePicker use it. The three fields are set
		// only so the weekday of that date can be read back; the month name and day in the text
		// come straight from the arguments.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		headerDate = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)) + ", "
				+ getMonthOfYear(month) + " " + dayOfMonth;

		return headerDate;
	}

	/*
	 * 
	 * Returns the abbreviation of the given month of year. For instance, if
	 * the month param is zero, JAN will be the value returned.
	 */
	public static String getMonthOfYear(final int month) {
		switch (month) {
		case Calendar.JANUARY:
		case Calendar.FEBRUARY:
		case Calendar.MARCH:
		case Calendar.APRIL:
		case Calendar.MAY:
		case Calendar.JUNE:
		case Calendar.JULY:
		case Calendar.AUGUST:
		case Calendar.SEPTEMBER:
		case Calendar.OCTOBER:
		case Calendar.NOVEMBER:
		case Calendar.DECEMBER:
			// Any value other than the twelve month constants returns null.
			return MONTH_NAMES[month];
		default:
			return null;
		}
	}

	/**
	 * Receives the picked year, the zero-based month and the day of month when OK is pressed.
	 */
	public interface DateSelectedListener {
		public void onDateSelected(int year, int month, int day);
	}

	/**
	 * Displays the date picker dialog.
	 * 
	 * @param context
	 *            Context class instance
	 * @param callback
	 *            receiver of the selected date
	 */
	public static void showGenericDatePickerDialogue(final Context context,
			final Object callback) {
		// this instance hold current date values
		final Calendar calendar = Calendar.getInstance();

		// Handling system default date picker
		if (AppState.getInstance().getSearchFilterMonthYearDate().size() != 0) {
			// When AppState holds a saved search filter date, its Year, Month and Date entries
			// seed the picker, so it reopens on that day; otherwise it starts on today. The null
			// listener means the picked date is read back in the OK handler below instead.
			datePickerDialog = new DatePickerDialog(
					context,
					R.style.CalendarDialogTheme,
					null,
					(int) AppState.getInstance()
							.getSearchFilterMonthYearDate().get("Year"),
					(int) AppState.getInstance()
							.getSearchFilterMonthYearDate().get("Month"),
					(int) AppState.getInstance()
							.getSearchFilterMonthYearDate().get("Date"));
		} else {
			// Handling system default date picker
			datePickerDialog = new DatePickerDialog(
					context,
					R.style.CalendarDialogTheme,
					null,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
		}
		getDatePickerDialog().setCancelable(true); // allows back button to cancel the datepicker
		// The lower limit is just under the current time, so days before today cannot be picked.
		getDatePickerDialog().getDatePicker().setMinDate(
				System.currentTimeMillis() - 1000); // minimum date to be set
		getDatePickerDialog().setCanceledOnTouchOutside(true); // allows outside touch to close the datepicker
		getDatePickerDialog().getDatePicker().setDescendantFocusability(
				DatePicker.FOCUS_BLOCK_DESCENDANTS); // stop editing the date
		getDatePickerDialog().getWindow().setLayout(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// Replaces the positive button so the picked values are read straight from the DatePicker
		// when OK is pressed.
		getDatePickerDialog().setButton(
				DialogInterface.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Calendar instance = Calendar.getInstance();
						instance.set(Calendar.YEAR, getDatePickerDialog()
								.getDatePicker()
								.getYear());
						instance.set(Calendar.MONTH, getDatePickerDialog()
								.getDatePicker().getMonth());
						instance.set(Calendar.DAY_OF_MONTH, getDatePickerDialog()
								.getDatePicker().getDayOfMonth());
						// The date is reported only when the callback is a SearchFilterFragment,
						// which is used through DateSelectedListener; other callbacks receive
						// nothing. Only the year comes from the Calendar built above, while month
						// and day come from the picker.
						if (callback instanceof SearchFilterFragment) {
							((DateSelectedListener) callback)
									.onDateSelected(
											instance
													.get(Calendar.YEAR),
											getDatePickerDialog()
													.getDatePicker()
													.getMonth(),
											getDatePickerDialog()
													.getDatePicker()
													.getDayOfMonth());
						}

						dialog.dismiss();

					}
				});

		getDatePickerDialog().setButton(DialogInterface.BUTTON_NEGATIVE,
				"CANCEL", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (AppState.getInstance().searchFilterMonthYearDate
								.size() == 0) {
							AppState.getInstance().searchFilterMonthYearDate
									.clear();
						}
						dialog.dismiss();

					}
				});
		getDatePickerDialog().setOnDismissListener(
				new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						// Clears the static field only if it still refers to this dialog, so
						// dismissing an older dialog does not drop a newer one that replaced it.
						if (datePickerDialog == dialog) {
							datePickerDialog = null;
						}
					}
				});
		// Shown only after every button and listener has been attached.
		getDatePickerDialog().show();
	}
}
