/*
 * Supplies a restricted-access patient's avatar and per-person colors, which come from the theme
 * held in RestrictedAccessSessionManager. getPhoto builds a fallback image of initials colored by
 * getColor. The color methods map colorIndex onto numbered branded color slots. getPatientIndex
 * answers 0 or -1 from the session user.
 */
package com.brivitra.patientengagement.authentication.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessSessionManager
import com.brivitra.patientengagement.core.images.ImageLoadListener
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.IndexedPatient
import com.brivitra.patientengagement.core.utilities.DrawableUtil

/**
 * Represents a Patient in a restricted access state.
 */
class RestrictedAccessPatient : MyChartPatient(), IndexedPatient{

    override fun getPhoto(c: Context?, listener: ImageLoadListener?): Bitmap? {
        // The short overload always asks for the initials fallback.
        return getPhoto(c, true, listener)
    }

    override fun getPhoto(c: Context?, fallbackOnError: Boolean, listener: ImageLoadListener?): Bitmap? {
        // Without a context, no image can be built, and the listener is not called.
        if (c == null) return null
        if (photo == null && fallbackOnError) {
            val imagePaddingPx = DrawableUtil.convertDPtoPX(c, 150f).toInt()
            // The generated initials image is stored in photo, so later calls return it rather
            // than building it again. It uses the patient's color and nickname, with 150 dp of
            // padding converted to pixels.
            photo = DrawableUtil.getImageWithInitials(c, photo, getColor(c), nickname, imagePaddingPx)
        }
        // The listener receives the same bitmap, wrapped as a drawable, along with the direct
        // return value.
        listener?.onImageLoaded(BitmapDrawable(c.resources, photo), null)
        return photo
    }

    override fun getColor(c: Context): Int {
        val theme = RestrictedAccessSessionManager.theme
        if (theme == null) {
            // With no session theme, a fixed color is used.
            return Color.parseColor("#258cdb")
        }
        // Indexes 2 to 7 select their own slot, and every other value falls to slot 1. For
        // example, 7 gives PERSON_COLOR_7, while 0 or 8 give PERSON_COLOR_1.
        val identifier = when(colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_COLOR_1
        }
        return theme.getBrandedColor(c, identifier)
    }

    override fun getTextColor(c: Context): Int {
        val theme = RestrictedAccessSessionManager.theme
        if (theme == null) {
            return Color.parseColor("#3a9be5")
        }
        // Uses the same index mapping as getColor, so a patient's text color and fill color come
        // from matching numbered slots.
        val identifier = when(colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_1
        }
        return theme.getBrandedColor(c, identifier)
    }

    override fun getPatientIndex(): Int {
        val user = RestrictedAccessSessionManager.user
        // Returns 0 when the session user is itself the patient, and -1 otherwise, including when
        // no user is set.
        return if (user != null && user.isPatient) 0 else -1
    }
}
