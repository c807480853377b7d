/*
 * Reads one Feature element of the login configuration file with a pull parser, filling in the
 * link's localized name, target and icon from its child elements.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * A link of the login page in the configuration file: its localized name, where it leads and its
 * icon.
 */
class Feature {
    var name: TextInfo? = null
    var uri: String? = null
    var iconUrl: String? = null

    @Throws(XmlPullParserException::class, IOException::class)
    fun parseXML(parser: XmlPullParser) {
        // The caller must leave the parser on the Feature start tag, or this throws.
        parser.require(XmlPullParser.START_TAG, null, "Feature")
        // The loop stops at the first end tag it sees, so each branch must leave the parser on its
        // child's end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when {
                // A repeated child replaces the earlier value, and a child that is missing leaves
                // its field null.
                parser.name.equals("Name", ignoreCase = true) -> name = TextInfo("Name").apply { parseXML(parser) }
                parser.name.equals("Uri", ignoreCase = true) -> uri = LoginConfigurationFile.getNextText(parser, parser.name)
                parser.name.equals("IconUrl", ignoreCase = true) -> iconUrl = LoginConfigurationFile.getNextText(parser, parser.name)
                else -> LoginConfigurationFile.skip(parser)
            }
        }
    }
}
