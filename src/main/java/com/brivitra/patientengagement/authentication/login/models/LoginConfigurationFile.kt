package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.models.configparser.FeatureGroup
import com.brivitra.patientengagement.authentication.login.models.configparser.InfoBanner
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * An organization's login configuration file (XML): the info banner, the features and the login
 * methods that its login page offers. Unknown elements are skipped.
 */
class LoginConfigurationFile {
    var infoBanner: InfoBanner? = null
    var features: FeatureGroup? = null
    var loginMethods: FeatureGroup? = null

    /**
     * The XML the file was read from, kept for the cache.
     */
    var cacheString: String? = null

    /**
     * Reads the file from its root element, on which the parser stands.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseXML(parser: XmlPullParser) {
        parser.require(XmlPullParser.START_TAG, null, null)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when {
                parser.name.equals("InfoBanner", ignoreCase = true) -> infoBanner = InfoBanner().apply { parseXML(parser) }
                parser.name.equals("Features", ignoreCase = true) -> features = FeatureGroup().apply { parseXML(parser) }
                parser.name.equals("LoginMethods", ignoreCase = true) -> loginMethods = FeatureGroup().apply { parseXML(parser) }
                else -> skip(parser)
            }
        }
    }

    companion object {
        /**
         * The text of the element [tag], on whose start tag the parser stands; the parser is left
         * on its end tag.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun getNextText(parser: XmlPullParser, tag: String): String {
            parser.require(XmlPullParser.START_TAG, null, tag)
            val text = parser.nextText().trim()
            parser.require(XmlPullParser.END_TAG, null, tag)
            return text
        }

        /**
         * Passes over the element on whose start tag the parser stands, with all it holds.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun skip(parser: XmlPullParser) {
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }
    }
}
