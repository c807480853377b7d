/*
 * Describes one flowsheet row: its id, name and labels, unit, numeric limits, decimal places,
 * value type, allowed custom list options, accumulation periods and graph types. Rows are filled
 * by parseXml from an XML stream, copied with the copy constructor, and moved as a Parcel whose
 * write and read order must match. Numeric limits that were never set stay at -1, and the has*
 * methods test for that. getGraphType and the is* helpers derive display choices from the value
 * type, the type code and the first entry of the parsed lists.
 */
package epic.mychart.android.library.trackmyhealth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.graphics.GraphView;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.TextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * FlowsheetRow represents a row in a flowsheet. It includes data that describes the type of
 * value in the row, values that will be displayed in the row, and values that will affect the row's
 * display or values.
 *
 */
public class FlowsheetRow implements IParcelable
{

    /**
     * Parsed from the "decimals" tag; stays 0 when the tag is absent.
     */
    private int decimals;
    /**
     * -1 means the limit is absent. The has* checks treat any value below 0 as absent, so a limit
     * of 0 counts as set but a negative limit such as -5 reads as missing.
     */
    private double maxValue = -1;
    private double minValue = -1;
    private double warningMaxValue = -1;
    private double warningMinValue = -1;
    /**
     * The three lists are final. Every constructor except the copy constructor creates its own
     * lists, and the copy constructor reuses the source row's lists.
     */
    private final List accumulationPeriods;
    private final List customListOptions;
    private int typeCode;
    private final List graphTypes;
    private String id;
    private String instructions;
    private String name;
    private String unit;
    private FlowsheetRowValueType valueType;
    // When empty, the id is used as the display label.
    private String displayLabel = "";
    /**
     * When blank, getShortLabel falls back to the row name.
     */
    private String shortLabel = "";

    /**
     * Instantiates a new instance of FlowsheetRow.
     */
    public FlowsheetRow() {
        accumulationPeriods = new ArrayList<>();
        customListOptions = new ArrayList<>();
        graphTypes = new ArrayList<>();
    }

    @Override
    public void parseXml(XmlPullParser xr, String rootTagName) throws IOException, XmlPullParserException
    {
        // Loops over events until rootTagName ends. Tag names are lower-cased first, so matching
        // ignores case. The list tags fill the row's own final lists rather than replacing them.
        int eventType;
        do {
            eventType = xr.next();

            if (eventType == XmlPullParser.START_TAG)
            {
                String tagName = TextUtil.toLowerCase(JsonUtil.getTagName(xr));
                switch (tagName)
                {
                    case "id":
                        setId(xr.nextText());
                        break;
                    case "name":
                        setName(xr.nextText());
                        break;
                    case "unit":
                        setUnit(xr.nextText());
                        break;
                    case "accumulationperiods":
                        // JsonUtil gets the current event and the existing list to fill;
                        // graphTypes is read the same way.
                        JsonUtil.readStringList(xr, eventType, accumulationPeriods, "AccumulationPeriods");
                        break;
                    case "decimals":
                        setDecimals(HealthLinksTextHelper.parseInt(xr.nextText()));
                        break;
                    case "graphtypes":
                        JsonUtil.readStringList(xr, eventType, graphTypes, "GraphTypes");
                        break;
                    case "instructions":
                        setInstructions(xr.nextText());
                        break;
                    case "maxvalue":
                        setMaxValue(HealthLinksTextHelper.parseDouble(xr.nextText()));
                        break;
                    case "minvalue":
                        setMinValue(HealthLinksTextHelper.parseDouble(xr.nextText()));
                        break;
                    case "warningmaxvalue":
                        setWarningMaxValue(HealthLinksTextHelper.parseDouble(xr.nextText()));
                        break;
                    case "warningminvalue":
                        setWarningMinValue(HealthLinksTextHelper.parseDouble(xr.nextText()));
                        break;
                    case "customlist":
                        // The CustomList element is parsed into CustomListOption items, which
                        // replace the list's previous contents through setCustomListOptions.
                        setCustomListOptions(JsonUtil.parseList(xr, "CustomListOption", "CustomList", CustomListOption.class).getItems());
                        break;
                    case "datatype":
                        setTypeCode(HealthLinksTextHelper.parseInt(xr.nextText()));
                        break;
                    case "valuetype":
                        setValueType(FlowsheetRowValueType.toRowValueType(HealthLinksTextHelper.parseInt(xr.nextText())));
                        break;
                }
            }
        } while(JsonUtil.isWithinTag(xr, eventType, rootTagName));
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }
    public void setId(String id) {
        this.id = id;
    }
    public List getCustomListOptions() {
        return customListOptions;
    }
    public int getTypeCode() {
        return typeCode;
    }
    public int getDecimals() {
        return decimals;
    }
    private void setMinValue(double min) {
        this.minValue = min;
    }
    private void setWarningMaxValue(double warningMaxValue) {
        this.warningMaxValue = warningMaxValue;
    }
    private void setInstructions(String instructions) {
        // HTML is flattened to plain text with Html.fromHtml; blank or null input is stored as an
        // empty string rather than null.
        if (!StringUtils2.isNullOrWhiteSpace(instructions)) {
            this.instructions = Html.fromHtml(instructions).toString();
        }
        else {
            this.instructions = "";
        }
    }
    private void setName(String name) {
        this.name = name;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDisplayLabel() {
        // A whitespace-only label counts as empty here too.
        return StringUtils2.isNullOrWhiteSpace(displayLabel) ? getId() : displayLabel;
    }

    public String getShortLabel() {
        return StringUtils2.isNullOrWhiteSpace(shortLabel) ? getName() : shortLabel;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    private void setWarningMinValue(double warningMinValue) {
        this.warningMinValue = warningMinValue;
    }

    /**
     * Creates a FlowsheetRow object from another FlowsheetRow.
     * @param flowsheetRow The FlowsheetRow object to base a new FlowsheetRow object on
     */
    public FlowsheetRow(FlowsheetRow flowsheetRow) {
        // The lists are shared with the source row, not copied, so a change to either row's lists
        // shows in both. Labels are read through their getters, so blank labels become explicit
        // copies of the fallbacks: displayLabel "" with id "BP" gives the copy the displayLabel
        // "BP".
        accumulationPeriods = flowsheetRow.getAccumulationPeriods();
        customListOptions = flowsheetRow.getCustomListOptions();
        typeCode = flowsheetRow.getTypeCode();
        decimals = flowsheetRow.getDecimals();
        graphTypes = flowsheetRow.getGraphTypes();
        id = flowsheetRow.getId();
        instructions = flowsheetRow.getInstructions();
        maxValue = flowsheetRow.getMaxValue();
        minValue = flowsheetRow.getMinValue();
        name = flowsheetRow.getName();
        unit = flowsheetRow.getUnit();
        valueType = flowsheetRow.getValueType();
        warningMaxValue = flowsheetRow.getWarningMaxValue();
        warningMinValue = flowsheetRow.getWarningMinValue();
        displayLabel = flowsheetRow.getDisplayLabel();
        shortLabel = flowsheetRow.getShortLabel();
    }

    public List getAccumulationPeriods() {
        return accumulationPeriods;
    }

    /**
     * The same final list instance is kept, so code already holding the list from
     * getCustomListOptions sees the new contents.
     */
    public void setCustomListOptions(List options){
        customListOptions.clear();
        customListOptions.addAll(options);
    }
    private void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
    private void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }
    public void setValueType(FlowsheetRowValueType valueType) {
        this.valueType = valueType;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    /**
     * Instantiates a FlowsheetRow object from its parceled form.
     * @param in the parcel to read from
     */
    public FlowsheetRow(Parcel in) {
        // Lists are created first because readStringList and readList fill an existing list. Read
        // order mirrors writeToParcel exactly, so any change to one must also be made to the
        // other.
        accumulationPeriods = new ArrayList<>();
        customListOptions = new ArrayList<>();
        graphTypes = new ArrayList<>();
        in.readStringList(accumulationPeriods);
        in.readList(customListOptions, CustomListOption.class.getClassLoader());
        typeCode = in.readInt();
        decimals = in.readInt();
        in.readStringList(graphTypes);
        id = in.readString();
        instructions = in.readString();
        maxValue = in.readDouble();
        minValue = in.readDouble();
        name = in.readString();
        unit = in.readString();
        // The value type travels as its integer value and is mapped back with toRowValueType.
        valueType = FlowsheetRowValueType.toRowValueType(in.readInt());
        warningMaxValue = in.readDouble();
        warningMinValue = in.readDouble();
        displayLabel = in.readString();
        shortLabel = in.readString();
    }

    public boolean hasMaxValue() {
        return maxValue >= 0;
    }
    public boolean hasMinValue() {
        return minValue >= 0;
    }
    public boolean hasWarningMaxValue() {
        return warningMaxValue >= 0;
    }
    public boolean hasWarningMinValue() {
        return warningMinValue >= 0;
    }

    /**
     * Returns a set of optional binary markers to indicate properties of the FlowsheetRow object.
     * @return a set of optional binary markers to indicate properties of the FlowsheetRow object.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public GraphView.GraphType getGraphType(){
        // Non-numeric rows always graph as points. Numeric rows with type code 32012 always use a
        // line. Other numeric rows map their first graph type string through GraphType.getEnum,
        // and a row with no graph types gets a line. Example: a numeric row with code 100 and
        // graphTypes ["2"] returns getEnum("2").
        if (!isNumeric()) return GraphView.GraphType.POINT;

        if (getTypeCode() == 32012) return GraphView.GraphType.LINE;
        else if (graphTypes.size() > 0) return GraphView.GraphType.getEnum((String)graphTypes.get(0));
        else return GraphView.GraphType.LINE;
    }

    public List getGraphTypes() {
        return graphTypes;
    }
    public String getId() {
        return id;
    }
    public String getInstructions() {
        return instructions;
    }
    public double getMaxValue() {
        return maxValue;
    }
    public double getMinValue() {
        return minValue;
    }
    public String getName() {
        return name;
    }
    public FlowsheetRowValueType getValueType() {
        return valueType;
    }
    public String getUnit() {
        return unit;
    }
    public double getWarningMaxValue() {
        return warningMaxValue;
    }
    public double getWarningMinValue() {
        return warningMinValue;
    }
    public boolean isAccumulationPeriodType3(){
        // Only the first accumulation period is checked, compared as the string "3"; an empty list
        // gives false.
        if (accumulationPeriods != null && !accumulationPeriods.isEmpty()) {
            return accumulationPeriods.get(0).equals("3");
        }
        return false;
    }
    public boolean isGraphTypeType2() {
        // Only the first graph type is checked, compared as the string "2"; an empty list gives
        // false.
        if (this.getGraphTypes() != null && this.getGraphTypes().size() != 0) {
            return this.getGraphTypes().get(0).equals("2");
        }
        return false;
    }

    /**
     * Same fixed-code checks as in FlowsheetReading, applied to the row's type code.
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
    public boolean isNumeric() {
        return getValueType() == FlowsheetRowValueType.NUMERIC;
    }
    public boolean isString() {
        return getValueType() == FlowsheetRowValueType.STRING;
    }
    public boolean isCode32007() {
        return getTypeCode() == 32007;
    }

    /**
     * Converts the FlowsheetRow object to its parceled form, writing the result to a parcel for later reinterpretation.
     * @param outParcel The parcel that will be written to
     * @param i Optional binary marker for the function. This argument is not used.
     */
    @Override
    public void writeToParcel(Parcel outParcel, int i)
    {
        // The stored displayLabel and shortLabel are written rather than their fallbacks, so blank
        // labels stay blank after a round trip, unlike with the copy constructor.
        outParcel.writeStringList(accumulationPeriods);
        outParcel.writeList(customListOptions);
        outParcel.writeInt(typeCode);
        outParcel.writeInt(decimals);
        outParcel.writeStringList(graphTypes);
        outParcel.writeString(id);
        outParcel.writeString(instructions);
        outParcel.writeDouble(maxValue);
        outParcel.writeDouble(minValue);
        outParcel.writeString(name);
        outParcel.writeString(unit);
        // The value type is written as its integer value and decoded with toRowValueType on read.
        outParcel.writeInt(valueType.getValue());
        outParcel.writeDouble(warningMaxValue);
        outParcel.writeDouble(warningMinValue);
        outParcel.writeString(displayLabel);
        outParcel.writeString(shortLabel);
    }

    /**
     * Regenerates a FlowsheetRow object from its parceled form.
     */
    public static final Parcelable.Creator<FlowsheetRow> CREATOR = new Parcelable.Creator<FlowsheetRow>() {
        /**
         * Creates a new FlowsheetRow object from parceled information.
         * @param in a parcel
         * @return a reformation of a FlowsheetRow object from its parcel form.
         */
        public FlowsheetRow createFromParcel(Parcel in) {
            return new FlowsheetRow(in);
        }

        /**
         * Creates a new array of FlowsheetRow objects.
         * @param size the size of the array
         * @return an array of the given size with all elements null
         */
        public FlowsheetRow[] newArray(int size) {
            return new FlowsheetRow[size];
        }
    };
}
