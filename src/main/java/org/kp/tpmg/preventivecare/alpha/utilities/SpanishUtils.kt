/*
 * Formats dates and epoch timestamps as Spanish text using a fixed set of patterns. Each
 * OutputDateFormat constant holds a DateFormatPattern, which picks a primary or a fallback pattern
 * string by Android API level. getSimpleDateFormat turns that string into a SimpleDateFormat bound
 * to the Spanish locale. convertDate and convertTimeStamp apply the optional capitalization
 * helpers from Utilities to that formatter before formatting, and both return an empty string when
 * given null.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

import android.annotation.SuppressLint
import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities.setAllCapitalizedMonths
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities.setAllCapitalizedShortDays
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities.setAllCapitalizedShortMonths

@SuppressLint("SimpleDateFormat")
object SpanishUtils {
    /**
     * Fixed es-ES locale passed to every formatter, so month and day names follow it rather than
     * the device locale.
     */
    private val spanishLocale = Locale("es", "ES")

    /**
     * The fallback pattern defaults to the primary one, so a constant built with one argument
     * formats the same way on every API level.
     */
    class DateFormatPattern(
        private val dateFormat: String,
        private val backwardCompatibilityDateFormat: String = dateFormat,
    ) {
        // API 31 and newer use the primary pattern, older versions the fallback one
        fun getCompatibleDateFormat() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) dateFormat else backwardCompatibilityDateFormat
    }

    /**
     * JvmOverloads generates Java overloads for the trailing capitalization flags, each of which
     * defaults to false.
     */
    @JvmStatic
    @JvmOverloads
    fun convertDate(
            dateToConvert: Date?,
            outputDateFormat: OutputDateFormat,
            isMonthNameToBeCapitalized: Boolean = false,
            isShortFormMonthToBeCapitalized: Boolean = false,
            isShortFormDayToBeCapitalized: Boolean = false
    ): String {
        // Stays empty and is returned as-is when dateToConvert is null.
        var outputDate = ""
        dateToConvert?.let {
            try {
                val date: Date? = dateToConvert
                // A new formatter is built on each call, so the capitalization helpers below
                // change only this instance, and they must run before format.
                outputDateFormat.getSimpleDateFormat().run {
                    if (isMonthNameToBeCapitalized) {
                        setAllCapitalizedMonths()
                    }
                    if (isShortFormMonthToBeCapitalized) {
                        setAllCapitalizedShortMonths()
                    }
                    if (isShortFormDayToBeCapitalized) {
                        setAllCapitalizedShortDays()
                    }
                    outputDate = format(date)
                }
            } catch (e: ParseException) {
                AppLogger.error("SpanishDateParseException -> ${e.localizedMessage}")
            }
        }
        return outputDate
    }

    @JvmStatic
    @JvmOverloads
    fun convertTimeStamp(
            timeStamp: Long?,
            outputDateFormat: OutputDateFormat,
            isShortFormToBeCapitalized: Boolean = false
    ): String {
        var outputDate = ""
        timeStamp?.let {
            try {
                val date = timeStamp
                val simpleDateFormat = outputDateFormat.getSimpleDateFormat().apply {
                    if (isShortFormToBeCapitalized) {
                        setAllCapitalizedShortMonths()
                    }
                }
                outputDate = simpleDateFormat.format(date)
            } catch (e: ParseException) {
                AppLogger.error("SpanishDateParseException -> ${e.localizedMessage}")
            }
        }
        return outputDate
    }

    @JvmStatic
    fun OutputDateFormat.getSimpleDateFormat() =
        SimpleDateFormat(spanishDateFormat.getCompatibleDateFormat(), spanishLocale)

    /**
     * For example, EEE_o yields the pattern "EEE." on API 31 and newer and "EEE" below it.
     * EEEE_dd_de_MMMM_c_yyyy uses one pattern everywhere, and the quoted 'de' is printed
     * literally.
     */
    enum class OutputDateFormat(val spanishDateFormat: DateFormatPattern) {
        EEE_o_d_de_MMM_o(DateFormatPattern("EEE. d 'de' MMM.", "EEE d 'de' MMM")),
        EEE_o_d_de_MMMM(DateFormatPattern("EEE. d 'de' MMMM", "EEE d 'de' MMMM")),
        d_de_MMM_dc_yyyy(DateFormatPattern("d 'de' MMM., yyyy", "d 'de' MMM, yyyy")),
        dd_de_MMM_o(DateFormatPattern("dd 'de' MMM.", "dd 'de' MMM")),
        EEE_o(DateFormatPattern("EEE.", "EEE")),
        EEEE_dd_de_MMMM_c_yyyy(DateFormatPattern("EEEE dd 'de' MMMM, yyyy")),
        EEEE_c_dd_de_MMMM_oc_yyyy(DateFormatPattern("EEEE, dd 'de' MMM., yyyy", "EEEE, dd 'de' MMM, yyyy")),
        EEE_o_dd_de_MMM_o(DateFormatPattern("EEE. dd 'de' MMM.", "EEE dd 'de' MMM")),
        d_de_MMM_oc(DateFormatPattern("d 'de' MMM.,", "d 'de' MMM,")),
        EE_oc_d_de_MMMM(DateFormatPattern("EE., d 'de' MMMM", "EE, d 'de' MMMM")),
        MMM_d_yyyy(DateFormatPattern("MMM. d, yyyy", "MMM d, yyyy"))
    }

}
