package com.brivitra.patientengagement.todo.utilities;

import android.graphics.drawable.Drawable;
import android.os.Parcel;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.todo.models.TimeZoneInfo;

import java.util.Date;
import java.util.TimeZone;

import epic.mychart.android.library.utilities.DateUtil;

/**
 * Rules the to-do list's models share.
 */
public final class TaskUtils {

    private TaskUtils() {
    }

    /**
     * The device's own time zone, which tasks resolve against until the patient picks one.
     */
    public static TimeZoneInfo getDefaultTimeZone() {
        return new TimeZoneInfo(TimeZone.getDefault().getID());
    }

    /**
     * Whether the patient's organization keeps reminder settings per kind of task; without it the
     * server sends one switch for all reminders.
     */
    public static boolean isNotificationEnabled(PatientContext patientContext) {
        return patientContext != null && patientContext.getOrganization() != null
                && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MYC3_TASK_TYPE_NOTIFICATIONS);
    }

    /** A task's date as its parcel carries it (DateUtil's form: the milliseconds, -1 for none). */
    public static void writeDate(Parcel parcel, Date date) {
        parcel.writeLong(DateUtil.millisFromDate(date));
    }

    public static Date readDate(Parcel parcel) {
        return DateUtil.dateFromMillis(parcel.readLong());
    }

    /**
     * Tints icons without changing the drawable they came from.
     */
    public static final class DrawableTinter {

        private DrawableTinter() {
        }

        public static Drawable tint(Drawable drawable, int color) {
            if (drawable == null) {
                return null;
            }
            Drawable.ConstantState state = drawable.getConstantState();
            Drawable tinted = (state != null ? state.newDrawable() : drawable).mutate();
            tinted.setTint(color);
            return tinted;
        }
    }
}
