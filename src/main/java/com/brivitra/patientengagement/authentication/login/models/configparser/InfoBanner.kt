/*
 * Fills an info banner's fields from an InfoBanner XML element read with an XmlPullParser. The
 * ShortText, LongText and Feature children go to their own parsers, IsWarningBanner is read as
 * text, and any other element is skipped. The parser must sit on the InfoBanner start tag when
 * parseXML is called.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * XML Parser for InfoBanner.
 */
class InfoBanner {
    var shortText: TextInfo? = null
    var longText: TextInfo? = null
    var isWarningBanner = false
    var feature: Feature? = null

    @Throws(XmlPullParserException::class, IOException::class)
    fun parseXML(parser: XmlPullParser) {
        // Throws XmlPullParserException unless the current event is an InfoBanner start tag, so a
        // parser in the wrong place fails at once.
        parser.require(XmlPullParser.START_TAG, null, "InfoBanner")
        // The loop ends at the next END_TAG at this level, so each branch must leave the parser
        // past its child's end tag. Text and other events between children are passed over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            val name = parser.name
            if (name.equals("ShortText", ignoreCase = true)) {
                shortText = TextInfo("ShortText")
                shortText!!.parseXML(parser)
            } else if (name.equals("LongText", ignoreCase = true)) {
                longText = TextInfo("LongText")
                longText!!.parseXML(parser)
            } else if (name.equals("Feature", ignoreCase = true)) {
                feature = Feature()
                feature!!.parseXML(parser)
            } else if (name.equals("IsWarningBanner", ignoreCase = true)) {
                val warningBanner = LoginConfigurationFile.getNextText(parser, "IsWarningBanner")
                // parseBoolean gives true only for "true" in any letter case; any other text, or
                // null, leaves the banner as not a warning.
                isWarningBanner = java.lang.Boolean.parseBoolean(warningBanner)
            } else {
                LoginConfigurationFile.skip(parser)
            }
        }
    }
}
