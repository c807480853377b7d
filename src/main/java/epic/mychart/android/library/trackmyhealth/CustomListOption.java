/*
 * Holds one label/value pair, filled by parsing its element of the server's XML or by reading a
 * Parcel, and written to a Parcel in the same label-then-value order. Both fields start empty, so
 * an option whose XML lacks a tag keeps an empty string.
 */
package epic.mychart.android.library.trackmyhealth;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.TextUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * One option of a flowsheet row's custom list: the label the patient sees and the value that is
 * stored.
 */
public class CustomListOption implements IParcelable {
    private String label = "";
    private String value = "";

    public CustomListOption() {
    }

    /**
     * Reads in the order writeToParcel writes: label, then value.
     */
    protected CustomListOption(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Steps through events until JsonUtil.isWithinTag reports the root element closed; tag names
     * are lower-cased first, so <Label> matches, and other tags are passed over.
     */
    @Override
    public void parseXml(XmlPullParser xr, String rootTagName) throws IOException, XmlPullParserException {
        int eventType;
        do {
            eventType = xr.next();
            if (eventType == XmlPullParser.START_TAG) {
                String tagName = TextUtil.toLowerCase(JsonUtil.getTagName(xr));
                if ("label".equals(tagName)) {
                    // nextText returns the element's text and leaves the parser on its end tag.
                    label = xr.nextText();
                } else if ("value".equals(tagName)) {
                    value = xr.nextText();
                }
            }
        } while (JsonUtil.isWithinTag(xr, eventType, rootTagName));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(label);
        parcel.writeString(value);
    }

    /**
     * Lets options travel in Bundles and Intents through createFromParcel.
     */
    public static final Parcelable.Creator<CustomListOption> CREATOR = new Parcelable.Creator<CustomListOption>() {
        @Override
        public CustomListOption createFromParcel(Parcel in) {
            return new CustomListOption(in);
        }

        @Override
        public CustomListOption[] newArray(int size) {
            return new CustomListOption[size];
        }
    };
}
