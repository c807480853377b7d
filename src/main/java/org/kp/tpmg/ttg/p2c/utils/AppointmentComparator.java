package org.kp.tpmg.ttg.p2c.utils;

import java.util.Comparator;

import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;

/**
 * Orders appointments by their start (ISO date-time text, so the text order is the time order),
 * earliest first; appointments without a start come last.
 */
public class AppointmentComparator implements Comparator<AppointmentListWrapperClass> {

	@Override
	public int compare(AppointmentListWrapperClass first, AppointmentListWrapperClass second) {
		String firstStart = first.getStart();
		String secondStart = second.getStart();
		if (firstStart == null || secondStart == null) {
			return firstStart == null ? (secondStart == null ? 0 : 1) : -1;
		}
		return firstStart.compareTo(secondStart);
	}
}
