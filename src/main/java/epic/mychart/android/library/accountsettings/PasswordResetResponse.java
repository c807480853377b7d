/*
 * Holds the server's answer to a password change: a status code plus the minimum and maximum
 * password lengths used in the length error message. parseXml fills the three fields from response
 * XML. The Parcel constructor and writeToParcel carry the same three values between components in
 * a fixed order. The status is kept as PasswordStatus, whose getEnum turns the numeric code into a
 * constant.
 */
package epic.mychart.android.library.accountsettings;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.TextUtil;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The response from a password reset request.
 */
public class PasswordResetResponse implements IParcelable
{
    /**
     * Stays null until parseXml sees a non-blank passwordstatus tag; both lengths stay 0 when
     * their tags are missing or blank.
     */
    private PasswordStatus passwordStatus;
    private int minPasswordLength;
    private int maxPasswordLength;

    public PasswordResetResponse() {
    }

    /**
     * The status of the password reset transaction.
     */
    public enum PasswordStatus
    {
        PasswordStatusUnknown(0),
        PasswordStatusSuccess(1),                   //There is no alert for success
        PasswordStatusErrorIncorrectOld(2),
        PasswordStatusErrorIncorrectLength(3),
        PasswordStatusErrorAlphanumeric(4),
        PasswordStatusErrorCase(5),
        PasswordStatusErrorSpecialCharacters(6),
        PasswordStatusErrorID(7),
        PasswordStatusTooManyAttempts(8),
        PasswordStatusExpired(9),
        PasswordStatusErrorReusedTooSoon(10);

        int mValue;

        PasswordStatus(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }

        /**
         * An unmatched code, for example 42, maps to PasswordStatusUnknown instead of failing.
         */
        public static PasswordStatus getEnum(int value){

            PasswordStatus[] statuses = values();

            for (PasswordStatus element : statuses) {

                if(element.getValue() == value){
                    return element;
                }
            }

            return PasswordStatusUnknown;
        }
    }

    public int getMaxPasswordLength(){
        return maxPasswordLength;
    }
    public int getMinPasswordLength(){
        return minPasswordLength;
    }
    public PasswordStatus getPasswordStatus(){
        return passwordStatus;
    }

	@Override
	public void parseXml(XmlPullParser parser, String endTag) throws IOException, XmlPullParserException {
        int eventType = parser.getEventType();// Start out by getting the current state of the parser to tell when to stop.
		// We keep this loop going until we find the end tag, or until the State finishes the document.
		while (JsonUtil.isWithinTag(parser, eventType, endTag)) {
			if (eventType == XmlPullParser.START_TAG) {
				// Filter out the xml tags we can make use of here.
				String localName = TextUtil.toLowerCase(JsonUtil.getLocalName(parser));
				if (localName.equals("passwordstatus")) {
					// nextText moves the parser to the element's end tag. Blank text keeps the
					// field's current value, and non-numeric text makes Integer.valueOf throw
					// NumberFormatException.
					String text = parser.nextText().trim();
					if (!text.isEmpty()) {
                        passwordStatus = PasswordStatus.getEnum(Integer.valueOf(text));
                    }
				}
				else if (localName.equals("minpasswordlength")) {
                    String text = parser.nextText().trim();
                    if (!text.isEmpty()) {
                        minPasswordLength = Integer.valueOf(text);
                    }
				}
				else if (localName.equals("maxpasswordlength")) {
                    String text = parser.nextText().trim();
                    if (!text.isEmpty()) {
                        maxPasswordLength = Integer.valueOf(text);
                    }
                }
			}
			eventType = parser.next();
		}
	}

    public static final Parcelable.Creator<PasswordResetResponse> CREATOR = new Parcelable.Creator() {
        public PasswordResetResponse createFromParcel(Parcel in) {
            return new PasswordResetResponse(in);
        }

        public PasswordResetResponse[] newArray(int size) {
            return new PasswordResetResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    //Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (status, min, max) must match the Parcel constructor's read order, or
        // values land in the wrong fields.
        dest.writeInt(passwordStatus.getValue());
        dest.writeInt(minPasswordLength);
        dest.writeInt(maxPasswordLength);
    }

    public PasswordResetResponse(Parcel in) {
        passwordStatus = PasswordStatus.getEnum(in.readInt());
        minPasswordLength = in.readInt();
        maxPasswordLength = in.readInt();
    }

}
