/*
 * Holds a feature's id, label and icon strings, filled from XML through parseXml or from a Parcel.
 * writeToParcel writes the fields in id, label, icon order, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package epic.mychart.android.library.appointments.Models

import android.os.Parcel
import android.os.Parcelable
import epic.mychart.android.library.custominterfaces.XmlParseable
import epic.mychart.android.library.utilities.JsonUtil
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class FeatureDetails : Parcelable, XmlParseable {
    var featureId: String
        private set
    var label: String
        private set
    var icon: String
        private set

    /**
     * Every field starts as an empty string, so fields that parseXml never finds keep that value.
     */
    constructor() : this("", "", "")

    constructor(featureId: String, label: String, icon: String) {
        this.featureId = featureId
        this.label = label
        this.icon = icon
    }

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseXml(parser: XmlPullParser, startTag: String) {
        var event: Int
        event = parser.next()
        // Reads events until JsonUtil.isWithinTag stops the loop. Element names are lowercased
        // with Locale.US, so "FeatureID" matches "featureid". Unknown tags are skipped, and a
        // repeated tag overwrites the earlier value.
        while (JsonUtil.isWithinTag(parser, event, startTag)) {
            when (event) {
                XmlPullParser.START_TAG -> when (JsonUtil.getElementNameWithoutNamespace(parser).lowercase(
                    Locale.US)) {
                    "featureid" -> featureId = parser.nextText()
                    "label" -> label = parser.nextText()
                    "icon" -> icon = parser.nextText()
                }
            }
            event = parser.next()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(featureId)
        dest.writeString(label)
        dest.writeString(icon)
    }

    /**
     * Each !! throws if the Parcel yields a null string.
     */
    constructor(input: Parcel) : this(input.readString()!!, input.readString()!!, input.readString()!!)

    companion object {
        /**
         * Used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureDetails?> {
            override fun createFromParcel(source: Parcel): FeatureDetails = FeatureDetails(source)

            override fun newArray(size: Int): Array<FeatureDetails?> = arrayOfNulls(size)
        }
    }
}
