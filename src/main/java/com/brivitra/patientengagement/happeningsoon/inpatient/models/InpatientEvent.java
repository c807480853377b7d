/*
 * Holds one inpatient Happening Soon event that Gson fills from server JSON by the serialized
 * field names. It turns the event into the text and icons the Happening Soon UI requests through
 * HappeningSoonEvent. Display times prefer the ISO strings, parsed with their time zone, and fall
 * back to the Date fields when parsing yields null. The event also crosses Android component
 * boundaries as a Parcelable, so writeToParcel and the private Parcel constructor must handle the
 * same fields in the same order. Creator text reads the signed-in user from the Application
 * component found through ComponentRegistry.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.InitialsDrawable;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.models.TimePrecision;
import com.brivitra.patientengagement.happeningsoon.utilities.HappeningSoonTimeFormatter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Data model for an inpatient Happening Soon event.
 */
public class InpatientEvent implements HappeningSoonEvent, Parcelable {
    /**
     * Gson fills these by the serialized names. Only _end is non-final, because the Parcel
     * constructor may replace a zero end time with null.
     */
    @SerializedName("EventId")
    private final String _ID;
    @SerializedName("DisplayName")
    private final String _displayName;
    @SerializedName("StartInstant")
    private final Date _start;
    @SerializedName("EndInstant")
    private Date _end;
    @SerializedName("Precision")
    private final TimePrecision _precision;
    @SerializedName("Type")
    private final InpatientEventType _type;
    @SerializedName("StartISOTime")
    private final String _startISOTime;
    @SerializedName("EndISOTime")
    private final String _endISOTime;
    @SerializedName("CreatingUser")
    private final String _creatingUser;
    @SerializedName("CreatingUserName")
    private final String _creatingUserName;
    @SerializedName("IsPtEditedEvent")
    private final boolean _isPtEditedEvent;

    /**
     * Required by Parcelable: Android uses it to rebuild events from a Parcel and to size typed
     * arrays of them.
     */
    public static final Creator<InpatientEvent> CREATOR = new Creator<InpatientEvent>() {
        @Override
        public InpatientEvent createFromParcel(Parcel in) {
            return new InpatientEvent(in);
        }

        @Override
        public InpatientEvent[] newArray(int size) {
            return new InpatientEvent[size];
        }
    };

    /**
     * The end time for the event.
     * @return The end time for the event.
     */
    public Date getEnd() {
        return _end;
    }

    /**
     * The ID for the event.
     * @return The ID for the event.
     */
    public String getEventId() {
        return _ID;
    }

    /**
     * The display name for the event.
     * @return The display name for the event.
     */
    public String getDisplayName() {
        return _displayName;
    }

    /**
     * The end time for the event in ISO format.
     * @return The end time for the event in ISO format.
     */
    public String getEndISOTime() {
        return _endISOTime;
    }

    /**
     * The start time for the event in ISO format.
     * @return The start time for the event in ISO format.
     */
    public String getStartISOTime() {
        return _startISOTime;
    }

    /**
     * The type for the event.
     * @return The type for the event.
     */
    public InpatientEventType getType() {
        return _type;
    }

    /**
     * The start time for the event.
     * @return The start time for the event.
     */
    public Date getStart() {
        return _start;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one side must
     * be mirrored on the other.
     */
    private InpatientEvent(Parcel source) {
        _ID = source.readString();
        _displayName = source.readString();
        _start = new Date(source.readLong());
        _end = new Date(source.readLong());
        // Zero is the marker writeToParcel uses for a missing end, so it becomes null again. An
        // end at the epoch itself would also come back as null.
        if (_end.getTime() == 0) {
            _end = null;
        }
        // Enum values travel as strings and are restored with valueOf, so the written text must
        // match a constant name.
        _precision = TimePrecision.valueOf(source.readString());
        _type = InpatientEventType.valueOf(source.readString());
        _startISOTime = source.readString();
        _endISOTime = source.readString();
        _creatingUser = source.readString();
        _creatingUserName = source.readString();
        // Any string other than TRUE, including null, restores as false.
        _isPtEditedEvent = "TRUE".equals(source.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_ID);
        parcel.writeString(_displayName);
        parcel.writeLong(_start.getTime());
        // A missing end is written as 0 so the long slot is always present and the read order
        // stays aligned.
        if (_end != null) {
            parcel.writeLong(_end.getTime());
        } else {
            parcel.writeLong(0);
        }
        parcel.writeString(_precision.toString());
        parcel.writeString(_type.toString());
        parcel.writeString(_startISOTime);
        parcel.writeString(_endISOTime);
        parcel.writeString(_creatingUser);
        parcel.writeString(_creatingUserName);
        parcel.writeString(_isPtEditedEvent ? "TRUE" : "FALSE");
    }

    // MARK: HappeningSoonEvent

    @Override
    public String getStartTimeText(Context context) {
        // A successful parse of the ISO text wins over _start, keeping the server's time zone
        // information.
        Date startTime = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(_startISOTime);
        if (startTime == null) {
            startTime = _start;
        }

        return HappeningSoonTimeFormatter.formatTime(startTime, _precision, context);
    }

    @Override
    public String getTimeRangeText(Context context) {
        Date startTime = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(_startISOTime);
        if (startTime == null) {
            startTime = _start;
        }
        Date endTime = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(_endISOTime);
        if (endTime == null) {
            endTime = _end;
        }

        String timeRange;
        // Falls back to a single time when there is no end or the end is not later than the start.
        // For example, start 10:00 with end 10:00 gives just the start time, while 10:00 to 11:00
        // gives a range.
        if (endTime == null || !endTime.after(startTime)) {
            timeRange = HappeningSoonTimeFormatter.formatTime(startTime, _precision, context);
        } else {
            timeRange = HappeningSoonTimeFormatter.formatTimeRange(startTime, endTime, _precision, context);
        }
        return timeRange;
    }

    @Override
    public String getCreatorText(Context context) {
        // Creator text applies only to user events that have a creating user. Every lookup below
        // that yields null ends with null, so callers show no creator line.
        if (_type != InpatientEventType.USER_EVENT) {
            return null;
        }
        if (StringUtils2.isNullOrWhiteSpace(_creatingUser)) {
            return null;
        }

        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null) {
            return null;
        }

        UserContext currUserContext = appComponent.getCurrentUserContext();
        if (currUserContext == null) {
            return null;
        }

        Person currUser = currUserContext.getUser();
        if (currUser == null) {
            return null;
        }

        // Compares the creator with the signed-in user's identifier. On a match, the
        // patient-edited flag chooses between the last-modified and created strings. Otherwise the
        // creator's name is formatted in, and with no name nothing is returned.
        if (StringUtils2.isEqual(currUser.getIdentifier(), _creatingUser)) {
            return context.getString(_isPtEditedEvent ? R.string.wp_happening_soon_user_event_last_modified_by_current_user : R.string.wp_happening_soon_user_event_created_by_current_user);
        } else if (!StringUtils2.isNullOrWhiteSpace(_creatingUserName)) {
            return _isPtEditedEvent ? context.getString(R.string.wp_happening_soon_user_event_last_modified_by_other_user, _creatingUserName) : context.getString(R.string.wp_happening_soon_user_event_created_by_other_user, _creatingUserName);
        }
        return null;
    }

    @Override
    public void loadIcons(final Context context, Person patient, final HappeningSoonEvent.IconCallback callback) {
        // Zero means no fixed drawable. Types not listed in the switch leave it at zero and get no
        // callback.
        int iconID = 0;
        switch (_type) {
            case APPOINTMENT:
            case HOV_APPOINTMENT:
                iconID = R.drawable.event_schedule;
                break;
            case SURGERY:
                iconID = R.drawable.event_surgery;
                break;
            case MEDICATION_ADMINISTRATION:
                iconID = R.drawable.event_medication;
                break;
            case NURSING_TASK:
                iconID = R.drawable.event_nursing;
                break;
            case USER_EVENT:
                // A user event's icon is the patient's photo with the first nickname letter, or a
                // space if the nickname is null or empty, drawn in the patient's color. The
                // patient is read only in this branch.
                String nickname = patient.getNickname();
                final char initial = nickname != null && !nickname.isEmpty() ? nickname.charAt(0) : ' ';
                final int color = patient.getColor(context);
                // The bitmap returned here is handed to the callback at once below. A successful
                // load through the listener calls the callback again with the loaded image, so
                // callers may receive two icons, and a failed load adds nothing.
                Bitmap placeholder = patient.getPhoto(context, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded(BitmapDrawable imageDrawable, ImageSource source) {
                        callback.onIconLoaded(new InitialsDrawable(context, imageDrawable.getBitmap(), initial, color, 2.0F));
                    }

                    @Override
                    public void onImageLoadFailed(ImageSource source) {

                    }
                });
                callback.onIconLoaded(new InitialsDrawable(context, placeholder, initial, color, 2.0F));
                break;
        }

        if (iconID > 0) {
            callback.onIconLoaded(ContextCompat.getDrawable(context, iconID));
        }
    }

    @Override
    public String getTitle(Context context) {
        // Medication events share one generic title string instead of using their display name.
        return _type == InpatientEventType.MEDICATION_ADMINISTRATION ?
                context.getString(R.string.wp_happening_soon_medications) :
                this.getDisplayName();
    }

    @Override
    public String getStartDateText(Context context) {
        // Uses the same ISO-first fallback as the time texts, so the date shown agrees with the
        // times.
        Date startTime = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(_startISOTime);
        if (startTime == null) {
            startTime = _start;
        }
        return HappeningSoonTimeFormatter.formatDate(startTime, context);
    }
}
