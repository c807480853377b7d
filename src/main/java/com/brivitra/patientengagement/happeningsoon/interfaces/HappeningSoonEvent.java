package com.brivitra.patientengagement.happeningsoon.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.core.session.Person;

/**
 * An event of the Happening Soon timeline, as its screens show it: a title, its day and time, who
 * made it, and an icon.
 */
public interface HappeningSoonEvent {

    /**
     * Hears an event's icon; it may be called again when a better icon (a photo) arrives.
     */
    interface IconCallback {
        void onIconLoaded(Drawable icon);
    }

    String getTitle(Context context);

    String getStartDateText(Context context);

    String getStartTimeText(Context context);

    String getTimeRangeText(Context context);

    /**
     * Who created or last changed the event, or null when that is not shown.
     */
    String getCreatorText(Context context);

    void loadIcons(Context context, Person patient, IconCallback callback);
}
