/*
 * Collects the Feature children of a group element in the login configuration file into a list, in
 * document order, and skips every other child whole.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * A list of Feature elements in the login configuration file (Features, LoginMethods).
 */
class FeatureGroup {
    val features: MutableList<Feature> = mutableListOf()

    @Throws(XmlPullParserException::class, IOException::class)
    fun parseXML(parser: XmlPullParser) {
        // There is no require check, so the caller positions the parser on the group's start tag,
        // and the loop ends at the group's end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // Names are matched ignoring case.
            if (parser.name.equals("Feature", ignoreCase = true)) {
                features.add(Feature().apply { parseXML(parser) })
            } else {
                LoginConfigurationFile.skip(parser)
            }
        }
    }
}
