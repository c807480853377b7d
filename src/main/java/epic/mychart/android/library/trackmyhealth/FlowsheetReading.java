/*
 * Holds one flowsheet reading whose value is numeric, free text or a custom list choice. It can be
 * built from an XML stream, from a Parcel, from another reading, or from device data taken from
 * Health Connect or another external source. The device-data constructors stamp a taken time, set
 * the value type, and record provenance in a string-keyed source details map; display strings sit
 * in a second map keyed by display value type. writeToParcel and the Parcel constructor must
 * handle fields in the same order. formatValue and getDisplayName turn the stored value into text.
 */
package epic.mychart.android.library.trackmyhealth;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.health.connect.client.records.metadata.Device;
import androidx.health.connect.client.records.metadata.Metadata;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.healthlinks.FlowsheetReadingUnit;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.NumberFormatUtil;
import epic.mychart.android.library.utilities.TextUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Row value readings will vary in ways, depending on the type of reading. Some readings will display a numeric value.
 * Some will display a string value. Some will display a custom list value. This class is meant to manage the
 * attributes and data of each reading.
 *
 */
public class FlowsheetReading implements IParcelable
{

    /**
     * Filled from the "line" tag in parseXml and carried through the copy and Parcel constructors;
     * no public setter exists.
     */
    private int sequence;
    private boolean isEditable;
    private boolean isAbnormal;
    /**
     * Set by applyTakenTime in the device-data constructors or from the "instanttaken" tag, while
     * originalTakenTime comes only from "originalinstanttaken" or its setter.
     */
    private Date takenTime;
    private Date originalTakenTime;
    /**
     * Display strings keyed by display value type. setDisplayValue writes key "1",
     * addDisplayValues merges entries in, and the "strictmetadata" tag replaces the whole map.
     */
    private Map displayValues = new HashMap<>();
    /**
     * Provenance text under fixed keys: SourceName, OriginalSource, RecordingMethod and the three
     * SourceDevice keys. Each setter adds or overwrites one key, and no code here removes any.
     */
    private Map sourceDetails = new HashMap();
    /**
     * formatValue reads this only when valueType is NUMERIC; for other types it is ignored.
     */
    private double numericValue;
    private String stringValue;
    private FlowsheetRowValueType valueType;
    /**
     * Supplies the label and value that formatValue returns for custom list readings; parseXml
     * replaces it when a CustomListValue tag appears.
     */
    private CustomListOption customListOption;
    private FlowsheetReadingUnit unit;
    private String rowId;
    private int typeCode;
    /**
     * UNKNOWN adds no SourceName entry, because setExternalSource only names GOOGLE_FIT and
     * HEALTH_CONNECT.
     */
    private FlowsheetReadingExternalSource externalSource = FlowsheetReadingExternalSource.UNKNOWN;
    /**
     * formatValue(boolean) uses 2 decimal places for formatted numbers and for non-numeric types,
     * and 5 significant digits for unformatted numbers.
     */
    private final int defaultDecimalPlaces = 2;
    private final int defaultSignificantDigits = 5;

    /**
     * Used before parseXml. The custom list option is pre-filled so its label and value getters
     * have an object to read even if the XML has no CustomListValue tag.
     */
    public FlowsheetReading() {
        customListOption = new CustomListOption();
    }

    public String getCustomListLabel() {
        return getCustomListOption().getLabel();
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getCustomListValue() {
        return getCustomListOption().getValue();
    }

    private void setAbnormal(boolean abnormal) {
        isAbnormal = abnormal;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setDisplayValue(String displayValue) {
        // Blank or null text is ignored, so any earlier value under key "1" stays in place.
        if (StringUtils2.isNullOrWhiteSpace(displayValue)) return;

        // The key is always "1", so a later call overwrites an earlier one.
        displayValues.put("1", displayValue);
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setOriginalTakenTime(Date originalTakenTime) {
        this.originalTakenTime = originalTakenTime;
    }

    /**
     * Only codes 3, 2 and 1 map to text; any other code, such as 0, leaves sourceDetails
     * untouched.
     */
    public void setRecordingMethod(int recordingMethod) {
        String recordingMethodDisplay = null;

        switch (recordingMethod) {
            case 3:
                recordingMethodDisplay = "Manual entry";
                break;
            case 2:
                recordingMethodDisplay = "Automatically recorded";
                break;
            case 1:
                recordingMethodDisplay = "Actively recorded";
                break;
        }

        if (recordingMethodDisplay != null) {
            sourceDetails.put("RecordingMethod", recordingMethodDisplay);
        }
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    private void setDisplayValues(Map displayValues) {
        this.displayValues = displayValues;
    }

    /**
     * Creates a copy of another FlowsheetReading.
     * @param reading the reading to copy
     */
    public FlowsheetReading(FlowsheetReading reading)
    {
        // Scalars and object references are taken as they are, so the copy shares the same
        // CustomListOption, unit and Date instances with the source. Only the two maps are copied
        // into new HashMaps, so adding an entry to one reading's map leaves the other's unchanged.
        customListOption = reading.getCustomListOption();
        typeCode = reading.getTypeCode();
        externalSource = reading.getExternalSource();
        takenTime = reading.getTakenTime();
        isAbnormal = reading.isAbnormal();
        isEditable = reading.isEditable();
        sequence = reading.getSequence();
        numericValue = reading.getNumericValue();
        unit = reading.getUnit();
        originalTakenTime = reading.getOriginalTakenTime();
        rowId = reading.getRowId();
        stringValue = reading.getStringValue();
        valueType = reading.getValueType();
        displayValues = new HashMap<>(reading.getDisplayValues());
        sourceDetails = new HashMap<>(reading.getSourceDetails());
    }

    /**
     * Creates a numeric FlowsheetReading from the given external source.
     */
    public FlowsheetReading(int typeCode, long date, String originalSource,
                            boolean matchTimeToDate, FlowsheetReadingExternalSource source)
    {
        // The numeric value is not set here; it stays 0 until setNumericValue is called.
        this.typeCode = typeCode;
        this.valueType = FlowsheetRowValueType.NUMERIC;
        // For GOOGLE_FIT and HEALTH_CONNECT this also puts a SourceName entry into sourceDetails.
        setExternalSource(source);
        applyTakenTime(date, matchTimeToDate);
        // When matchTimeToDate is true the time is cut to midnight and no OriginalSource entry is
        // recorded.
        if (!matchTimeToDate) {
            setOriginalSource(originalSource);
        }
    }

    /**
     * Creates a numeric FlowsheetReading from Health Connect data.
     */
    public FlowsheetReading(int typeCode, long date, double numericValue,
                            FlowsheetReadingUnit readingUnit, boolean matchTimeToDate, Metadata metadata)
    {
        this.typeCode = typeCode;
        this.numericValue = numericValue;
        this.valueType = FlowsheetRowValueType.NUMERIC;
        this.unit = readingUnit;
        setExternalSource(FlowsheetReadingExternalSource.HEALTH_CONNECT);
        applyTakenTime(date, matchTimeToDate);
        // Metadata is applied only for readings that keep their time of day, so a reading cut to
        // midnight carries only the Health Connect source name and no device, origin or id.
        if (!matchTimeToDate) {
            applyMetadata(metadata);
        }
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setExternalSource(FlowsheetReadingExternalSource externalSource) {
        this.externalSource = externalSource;

        String sourceName = null;

        // Only these two sources produce a name; for any other source an existing SourceName
        // entry, if one exists, is kept unchanged.
        switch (externalSource) {
            case GOOGLE_FIT:
                sourceName = "Google Fit";
                break;
            case HEALTH_CONNECT:
                sourceName = "Health Connect";
                break;
        }

        if (sourceName != null) {
            sourceDetails.put("SourceName", sourceName);
        }
    }

    public void setTakenTime(Date takenTime) {
        this.takenTime = takenTime;
    }

    /**
     * Calendar.getInstance uses the default time zone, so cutting to midnight follows the local
     * day. Example: 14:37:52 with matchTimeToDate true becomes 00:00:00 of that day; with false it
     * becomes 14:37:00.
     */
    private void applyTakenTime(long sourceDateValue, boolean matchTimeToDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(sourceDateValue);

        if (matchTimeToDate) {
            // The actual minimum of these fields is 0, so these two calls set the time to the
            // start of the hour zero.
            cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
        }

        // Seconds are cleared in both cases, so two readings within the same minute get the same
        // taken time.
        cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
        takenTime = cal.getTime();
    }

    /**
     * Creates a string FlowsheetReading from Health Connect data.
     */
    public FlowsheetReading(int typeCode, long date, String stringValue,
                            FlowsheetReadingUnit readingUnit, boolean matchTimeToDate, Metadata metadata)
    {
        // Works like the numeric Health Connect constructor, but keeps the value as text with type
        // STRING, so formatValue returns stringValue unchanged.
        this.typeCode = typeCode;
        this.stringValue = stringValue;
        this.valueType = FlowsheetRowValueType.STRING;
        this.unit = readingUnit;
        setExternalSource(FlowsheetReadingExternalSource.HEALTH_CONNECT);
        applyTakenTime(date, matchTimeToDate);
        if (!matchTimeToDate) {
            applyMetadata(metadata);
        }
    }

    public void setNumericValue(double numericValue) {
        this.numericValue = numericValue;
    }

    public void setUnit(FlowsheetReadingUnit unit) {
        this.unit = unit;
    }

    public void setValueType(FlowsheetRowValueType valueType) {
        this.valueType = valueType;
    }

    /**
     * Adds the given display values
     * @param displayValues the display values to add, keyed by display value type
     */
    public void addDisplayValues(Map displayValues)
    {
        // Keys already in the map are overwritten and others are kept. Each value is cast to
        // String, so a value of any other type throws ClassCastException part way through, after
        // earlier keys have been stored.
        Set<String> keys = displayValues.keySet();
        for (String key : keys)
        {
            this.displayValues.put(key, (String) displayValues.get(key));
        }
    }

    /**
     * A null metadata leaves the reading unchanged. Otherwise the metadata id becomes display
     * value "1", the origin app's package name becomes OriginalSource, and the recording method
     * and device add their own entries.
     */
    public void applyMetadata(Metadata metadata) {
        if (metadata == null) return;

        setDisplayValue(metadata.getId());
        setOriginalSource(metadata.getDataOrigin().getPackageName());
        setRecordingMethod(metadata.getRecordingMethod());
        applyDevice(metadata.getDevice());
    }

    public void setOriginalSource(String originalSource) {

        // The blank check runs on the sanitized text, so input that sanitizes to whitespace
        // records nothing.
        String cleanedOriginalSource = TextUtil.sanitize(originalSource);

        if (StringUtils2.isNullOrWhiteSpace(cleanedOriginalSource)) return;

        sourceDetails.put("OriginalSource", cleanedOriginalSource);
    }

    public void applyDevice(Device device) {

        // With no device, none of the three SourceDevice keys is written.
        if (device == null) return;

        String manufacturer = device.getManufacturer();
        if (!StringUtils2.isNullOrWhiteSpace(manufacturer)) {
            sourceDetails.put("SourceDeviceManufacturer", manufacturer);
        }

        String model = device.getModel();

        if (!StringUtils2.isNullOrWhiteSpace(model)) {
            sourceDetails.put("SourceDeviceModel", model);
        }

        // Only type codes 1 to 8 map to names; any other code, such as 0, adds no
        // SourceDeviceType.
        String deviceTypeName = null;
        switch (device.getType()) {
            case 1:
                deviceTypeName = "Watch";
                break;
            case 2:
                deviceTypeName = "Phone";
                break;
            case 3:
                deviceTypeName = "Scale";
                break;
            case 4:
                deviceTypeName = "Ring";
                break;
            case 5:
                deviceTypeName = "Head mounted";
                break;
            case 6:
                deviceTypeName = "Fitness band";
                break;
            case 7:
                deviceTypeName = "Chest strap";
                break;
            case 8:
                deviceTypeName = "Smart display";
                break;
        }

        if (deviceTypeName != null) {
            sourceDetails.put("SourceDeviceType", deviceTypeName);
        }
    }

    /**
     * Reconstructs the flowsheet reading from a parcel
     * @param in the parcel
     */
    public FlowsheetReading(Parcel in)
    {
        // Reads fields in the exact order writeToParcel writes them. Reordering, adding or
        // removing a field on one side only shifts every later read.
        customListOption = in.readParcelable(CustomListOption.class.getClassLoader());
        typeCode = in.readInt();
        // The external source travels as its integer value and is mapped back through
        // getExternalSource.
        externalSource = FlowsheetReadingExternalSource.getExternalSource(in.readInt());
        // Dates travel as epoch milliseconds, converted by DateUtil in both directions.
        takenTime = DateUtil.dateFromMillis(in.readLong());
        // The two flags are packed into one two-element array, abnormal first and editable second,
        // as writeToParcel writes them.
        boolean isAbnormalAndIsEditable[] = new boolean[2];
        in.readBooleanArray(isAbnormalAndIsEditable);
        isAbnormal = isAbnormalAndIsEditable[0];
        isEditable = isAbnormalAndIsEditable[1];
        sequence = in.readInt();
        numericValue = in.readDouble();
        originalTakenTime = DateUtil.dateFromMillis(in.readLong());
        rowId = in.readString();
        stringValue = in.readString();
        valueType = FlowsheetRowValueType.toRowValueType(in.readInt());
        // Fresh maps are created first because readMap fills an existing map rather than returning
        // one.
        displayValues = new HashMap();
        in.readMap(displayValues, HashMap.class.getClassLoader());
        sourceDetails = new HashMap();
        in.readMap(sourceDetails, HashMap.class.getClassLoader());
    }

    /**
     * Returns the display name associated with this FlowsheetReading
     * @param context a context
     * @return the display name associated with this FlowsheetReading
     */
    public String getDisplayName(Context context)
    {
        // Returns the first value that DisplayResolver turns into non-empty text, or null when
        // none does. HashMap keys have no fixed order, so when several keys resolve to text, which
        // one is returned is not fixed.
        Set<String> keys = displayValues.keySet();
        for (String key : keys)
        {
            String roundedDisplayValue = DisplayResolver.getDisplayValue(context, key, (String) displayValues.get(key));
            if ((roundedDisplayValue != null) && (roundedDisplayValue.length() > 0))
            {
                return roundedDisplayValue;
            }
        }
        return null;
    }

    /**
     * Unformatted numbers use 5 significant digits instead of 2 decimal places. Every other case,
     * including any formatted number, goes to the two-argument overload with 2 decimal places.
     */
    public String formatValue(boolean getFormattedValue) {
        if (getValueType() == FlowsheetRowValueType.NUMERIC
                && !getFormattedValue) {
            return NumberFormatUtil.toSignificantDigitsString(getNumericValue(), defaultSignificantDigits);
        }
        return formatValue(getFormattedValue, defaultDecimalPlaces);
    }

    public String formatValue(
            boolean getFormattedValue,
            int decimalPlaces) {
        switch(getValueType()) {

            case NUMERIC:
                // The default locale is switched to the formatter locale around the
                // NumberFormatUtil call and put back before returning, so formatting uses that
                // locale while other code sees the old default again afterwards.
                Locale current = Locale.getDefault();
                Locale.setDefault(LocaleUtil.getAndroidFormatterLocale());
                String val = getFormattedValue ? NumberFormatUtil.toFormattedString(getNumericValue(), decimalPlaces) :
                        NumberFormatUtil.toPlainString(getNumericValue(), decimalPlaces);
                Locale.setDefault(current);
                return val;
            case STRING:
                return getStringValue();
            // CUSTOM_LIST and any other non-numeric, non-string type land here. Formatted output
            // gives the option's value; plain output gives its label.
            default:
                return getFormattedValue ? getCustomListValue() : getCustomListLabel();
        }
    }

    /**
     * Returns the formatted display name associated with this FlowsheetReading
     * @param context a context
     * @param decimalPlaces the number of decimal places to format for
     * @return the formatted display name associated with this FlowsheetReading
     */
    public String getFormattedDisplayName(Context context, int decimalPlaces)
    {
        // Same as formatValue with formatting turned on and the caller's decimal places.
        return formatValue(true, decimalPlaces);
    }

    /**
     * Returns a bitmask indicating special objects contained in the parcelled form of the flowsheet reading
     * @return a bitmask indicating special objects contained in the parcelled form of the flowsheet reading
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void parseXml(XmlPullParser xr, String rootTagName) throws IOException, XmlPullParserException
    {
        // Reads events until JsonUtil.isWithinTag reports that rootTagName has ended. Tag names
        // are lower-cased before matching, so case does not matter, and start tags not listed in
        // the switch are passed over.
        int xrEventType;
        do
        {
            xrEventType = xr.next();
            if (xrEventType == XmlPullParser.START_TAG)
            {
                String tagName = TextUtil.toLowerCase(JsonUtil.getTagName(xr));
                switch (tagName)
                {
                    case "customlistvalue":
                        CustomListOption option = new CustomListOption();
                        option.parseXml(xr, "CustomListValue");
                        setCustomListOption(option);
                        break;
                    case "externalsource":
                        // Blank or non-integer text leaves the previous source, UNKNOWN by
                        // default, in place; a valid number also adds its SourceName entry.
                        String externalSourceValue = xr.nextText();
                        if (!StringUtils2.isNullOrWhiteSpace(externalSourceValue)) {
                            try {
                                setExternalSource(FlowsheetReadingExternalSource.getExternalSource(Integer.parseInt(externalSourceValue)));
                            }
                            catch (NumberFormatException ignored){}
                        }
                        break;
                    case "isabnormal":
                        setAbnormal(Boolean.parseBoolean(xr.nextText()));
                        break;
                    case "iseditable":
                        setEditable(Boolean.parseBoolean(xr.nextText()));
                        break;
                    case "line":
                        setSequence(HealthLinksTextHelper.parseInt(xr.nextText()));
                        break;
                    case "numericvalue":
                        setNumericValue(HealthLinksTextHelper.parseDouble(xr.nextText()));
                        break;
                    case "originalinstanttaken":
                        String originalTakenTimeStr = xr.nextText();
                        // Blank text is skipped rather than parsed, so the field keeps any earlier
                        // value; the same rule applies to instanttaken below.
                        if (!StringUtils2.isNullOrWhiteSpace(originalTakenTimeStr)) {
                            setOriginalTakenTime(DateUtil.parseDate(originalTakenTimeStr));
                        }
                        break;
                    case "rowid":
                        setRowId(xr.nextText());
                        break;
                    case "strictmetadata":
                        // Replaces the whole display value map and drops entries set earlier,
                        // whereas addDisplayValues merges.
                        setDisplayValues(JsonUtil.readStringMap(xr, "strictmetadata"));
                        break;
                    case "instanttaken":
                        String takenTime = xr.nextText();
                        if (!StringUtils2.isNullOrWhiteSpace(takenTime)) {
                            setTakenTime(DateUtil.parseDate(takenTime));
                        }
                        break;
                    case "datatype":
                        setTypeCode(HealthLinksTextHelper.parseInt(xr.nextText()));
                        break;
                    case "valuetype":
                        setValueType(FlowsheetRowValueType.toRowValueType(HealthLinksTextHelper.parseInt(xr.nextText())));
                        break;
                    case "stringvalue":
                        setStringValue(JsonUtil.decodeText(xr.nextText(), true));
                        break;
                }
            }
        }
        while (JsonUtil.isWithinTag(xr, xrEventType, rootTagName));
    }

    public FlowsheetReadingExternalSource getExternalSource() {
        return externalSource;
    }
    public Date getTakenTime() {
        return takenTime;
    }
    public int getSequence() {
        return sequence;
    }
    public Map getSourceDetails() {
        return sourceDetails;
    }
    public double getNumericValue() {
        return numericValue;
    }
    public Date getOriginalTakenTime() {
        return originalTakenTime;
    }
    public String getRowId() {
        return rowId;
    }
    public FlowsheetRowValueType getValueType() {
        return valueType;
    }
    public Map getDisplayValues() {
        return displayValues;
    }
    public String getStringValue() {
        return stringValue;
    }
    public FlowsheetReadingUnit getUnit() {
        return unit;
    }
    public boolean isAbnormal() {
        return isAbnormal;
    }
    /**
     * The four isCode checks compare typeCode with fixed values; FlowsheetRow has the same checks
     * on its own type code.
     */
    public boolean isCode32064() {
        return getTypeCode() == 32064;
    }
    public boolean isCode32065() {
        return getTypeCode() == 32065;
    }
    public boolean isCustomList() {
        return getValueType() == FlowsheetRowValueType.CUSTOM_LIST;
    }
    public boolean isCode32008() {
        return getTypeCode() == 32008;
    }
    public boolean isEditable() {
        return isEditable;
    }
    public boolean isNumeric() {
        return getValueType() == FlowsheetRowValueType.NUMERIC;
    }
    public boolean isCode32007() {
        return getTypeCode() == 32007;
    }

    public CustomListOption getCustomListOption() {
        return customListOption;
    }

    public void setCustomListOption(CustomListOption customListOption) {
        this.customListOption = customListOption;
    }

    /**
     * Converts the FlowsheetReading to its parcel form
     * @param parcel the target parcel
     * @param i the parcelable write flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Write order here is the contract for the Parcel constructor and must match it field for
        // field.
        parcel.writeParcelable(customListOption, i);
        parcel.writeInt(typeCode);
        // The external source and value type are written as their integer values and looked up
        // again on read.
        parcel.writeInt(externalSource.getValue());
        parcel.writeLong(DateUtil.millisFromDate(takenTime));
        parcel.writeBooleanArray(new boolean[] { isAbnormal, isEditable });
        parcel.writeInt(sequence);
        parcel.writeDouble(numericValue);
        parcel.writeLong(DateUtil.millisFromDate(originalTakenTime));
        parcel.writeString(rowId);
        parcel.writeString(stringValue);
        parcel.writeInt(valueType.getValue());
        // Maps go last, matching the readMap calls that end the Parcel constructor.
        parcel.writeMap(displayValues);
        parcel.writeMap(sourceDetails);
    }

    /**
     * Creates FlowsheetReading instances from their parcelled form.
     */
    public static final Parcelable.Creator<FlowsheetReading> CREATOR = new Parcelable.Creator<FlowsheetReading>() {
        @Override
        public FlowsheetReading createFromParcel(Parcel in) {
            return new FlowsheetReading(in);
        }

        @Override
        public FlowsheetReading[] newArray(int size) {
            return new FlowsheetReading[size];
        }
    };
}
