/*
 * Holds one immunization, with an id, a name and the dates it was given, filled in from an XML
 * element by parseXml. It can be passed between components as a Parcelable, and getInlineEducation
 * exposes it as an education source. writeToParcel and the Parcel constructor must keep the same
 * field order: id, name, date count, then the dates as epoch milliseconds.
 */
package epic.mychart.android.library.healthsummary;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Immunization extends HealthSummaryItem implements IParcelable {

    private String immunizationId;
    private String name;
    /**
     * A raw list expected to hold only Date objects, since writeToParcel casts each entry to Date.
     */
    private List dates;

    public Immunization() {
        dates = new ArrayList(0);
    }

    public void setDates(List dates) {
        this.dates = dates;
    }

    public void setImmunizationId (String immunizationId) {
        this.immunizationId = immunizationId;
    }

    public List getDates(){
        return dates;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads fields in the order writeToParcel writes them. A name written as null comes back as an
     * empty string.
     */
    public Immunization(Parcel src) {
        immunizationId = src.readString();

        name = src.readString();

        // The count is read before the array so the long array can be sized to match what
        // writeLongArray stored.
        int size = src.readInt();
        long[] longs = new long[size];
        src.readLongArray(longs);
        dates = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            dates.add(new Date(longs[i]));
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void parseXml(XmlPullParser xpp, String label) throws IOException, XmlPullParserException {
        int eventType = xpp.next();

        // Reads events until the labelled element ends. Top-level child names are lowercased
        // before matching, and elements with other names are skipped.
        while(JsonUtil.isWithinElement(xpp, eventType, label)) {

            if (eventType == XmlPullParser.START_TAG) {

                switch(StringUtils2.usLowerCase(JsonUtil.getElementName(xpp))) {
                    case "immid":
                        setImmunizationId(xpp.nextText());
                        break;
                    case "name":
                        setName(xpp.nextText());
                        break;
                    case "dates":
                        List dates = new ArrayList();

                        // Consumes the Dates element, adding one parsed date for each dateTime
                        // child, matched without regard to case. The new list replaces any dates
                        // set earlier.
                        while(JsonUtil.isWithinElement(xpp, eventType, "Dates")) {
                            if((eventType == XmlPullParser.START_TAG) && JsonUtil.getElementName(xpp).equalsIgnoreCase("dateTime")) {
                                dates.add(DateUtil.parseDate(xpp.nextText()));
                            }

                            eventType = xpp.next();
                        }

                        this.setDates(dates);

                }

            }

            eventType = xpp.next();
        }
    }

    public InlineEducationSource getInlineEducation() {
        final Immunization item = this;
        return new InlineEducationSource() {
            @Override
            public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
                return InlineEducationContextProvider.InlineEducationType.IMMUNIZATIONS;
            }

            @Override
            public String getInlineEducationContextID() {
                return item.getName() != null ? item.getName() : "";
            }

            @Override
            public String getInlineEducationSearchTerm() {
                return StringUtils2.isNullOrWhiteSpace(item.getName()) ? item.getImmunizationId() : "";
            }

            @Override
            public boolean hasEducationSource() {
                // Has no source when both id and name are blank. Otherwise it depends on whether
                // the provider has an immunizations context.
                if (StringUtils2.isNullOrWhiteSpace(item.getImmunizationId()) && StringUtils2.isNullOrWhiteSpace(item.getName())){
                    return false;
                }

                return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(this.getInlineEducationContext());
            }
        };
    }

    public String getImmunizationId() {
        return immunizationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(immunizationId);
        // A null name is written as an empty string.
        dest.writeString(name != null ? name : "");

        // The size comes before the array to match the order the Parcel constructor reads.
        dest.writeInt(dates.size());
        long[] longs = new long[(dates.size())];
        int i = 0;
        for (Object date : dates) {
            longs[i] = ((Date)date).getTime();
            i++;
        }
        dest.writeLongArray(longs);
    }

    public static final Parcelable.Creator<Immunization> CREATOR = new Parcelable.Creator() {


        @Override
        public Immunization createFromParcel(Parcel in) {
            return new Immunization(in);
        }


        @Override
        public Immunization[] newArray(int size) {
            return new Immunization[size];
        }
    };
}
