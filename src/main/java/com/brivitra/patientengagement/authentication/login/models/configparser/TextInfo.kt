package com.brivitra.patientengagement.authentication.login.models.configparser

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * A text of the configuration file in several languages: the element [tagName] holds one
 * Text element per language, named by its Language attribute.
 */
class TextInfo(private val tagName: String) {
    private val texts = LinkedHashMap<String, String>()

    @Throws(XmlPullParserException::class, IOException::class)
    fun parseXML(parser: XmlPullParser) {
        parser.require(XmlPullParser.START_TAG, null, tagName)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name.equals("Text", ignoreCase = true)) {
                val language = parser.getAttributeValue(null, "Language") ?: ""
                texts[language.lowercase()] = LoginConfigurationFile.getNextText(parser, parser.name)
            } else {
                LoginConfigurationFile.skip(parser)
            }
        }
    }

    /**
     * The text in [language] ("en" or "en-US"); else in the same base language; else the first
     * text given; "" when there is none.
     */
    fun getString(language: String): String {
        val wanted = language.lowercase()
        texts[wanted]?.let { return it }
        val base = wanted.substringBefore('-')
        texts.entries.firstOrNull { it.key.substringBefore('-') == base }?.let { return it.value }
        return texts.values.firstOrNull() ?: ""
    }
}
