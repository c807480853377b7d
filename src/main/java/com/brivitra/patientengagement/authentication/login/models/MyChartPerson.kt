package com.brivitra.patientengagement.authentication.login.models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.images.ImageLoadListener
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.session.SessionUser
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.InternalErrors
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.webservice.annotation.UrlType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Models the userID and other basic profile information of the current person session.
 */
open class MyChartPerson: Person {

    //****************************************************************************************
    // Properties
    //****************************************************************************************

    /**
     * The unique identifier of this user.
     */
    @JvmField
    @SerializedName("AccountID")
    var accountId: String = ""

    /**
     * The unique identifier type of this user.
     */
    @JvmField
    @SerializedName("AccountIDType")
    var accountIdType = IAuthenticationComponentAPI.IDType.UNKNOWN

    /**
     * The MyChart webservice base URL for this user.
     */
    @SerializedName("HomeURL")
    var homeUrl: String = ""

    /**
     * The color index of this user.
     */
    @SerializedName("ColorIndex")
    var colorIndex: Int = 0

    /**
     * An encrypted identifier for the user
     */
    @SerializedName("EncryptedAccountID")
    var encryptedAccountId: String? = null

    /**
     * Models whether or not this user was able to load.
     */
    @SerializedName("FeatureLoadStatus")
    private var featureLoadStatus = IAuthenticationComponentAPI.FeatureLoadStatus.UNKNOWN

    /**
     * The name of the user.
     */
    @SerializedName("LegalName")
    var legalName: String = ""

    /**
     * The display name of the user.
     */
    @SerializedName("Name")
    var name: String? = null

    /**
     * The nickname/display name of this user.
     */
    @SerializedName("DisplayName")
    private var _displayName: String? = null

    private var displayName: String? = null
        get() {
            // Gson fills _displayName by reflection without going through this setter. The
            // HTML-stripped copy is therefore built on first read and cached once it is non-null.
            if (field == null) {
                _displayName?.let {
                    field = StringUtils2.removeHtml(it)
                }
            }
            return field
        }
        set(value) {
            // The stripped value is written back to _displayName as well, so the serialized
            // DisplayName matches what getNickname shows.
            _displayName = value?.let { StringUtils2.removeHtml(it) }
            field = _displayName
        }

    /**
     * The photo of this user. JSON carries it as its bytes (photoData): the decoded bitmap is left out.
     */
    @Transient
    var photo: Bitmap? = null
        get() {
            // While photoData is non-null, every read decodes it again and replaces the stored
            // bitmap, so the raw bytes win over any bitmap assigned directly.
            if (field == null || photoData != null) { // If the photo is null OR there is new photo data available load the photo data into the bitmap field.
                photoData?.let {
                    // BitmapFactory returns null for bytes it cannot decode, so photo can stay
                    // null even when photoData is present.
                    field = BitmapFactory.decodeByteArray(it, 0, it.size)
                }
            }
            return field
        }

    /**
     * The user's Blob Resource Ticket.
     */
    @SerializedName("PhotoBlobResourceTicket")
    var photoBlobResourceTicket: String? = null

    /**
     * The raw bytes of the user's photo.
     */
    @SerializedName("Photo")
    private var photoData: ByteArray? = null
        set(value) {
            // Decoding here covers assignments made in code. Values Gson sets by reflection skip
            // this setter and are decoded lazily by the photo getter.
            field = value
            if (field != null) {
                photo = BitmapFactory.decodeByteArray(field, 0, field!!.size)
            }
        }

    @SerializedName("FeatureInformation")
    var featureInformation = AccessInformation()

    /**
     * The service areas allowed for this person.
     */
    @SerializedName("AllowedServiceAreas")
    var allowedServiceAreas = emptyList<String>()

    //****************************************************************************************
    // Overridden Methods
    //****************************************************************************************

    @NonNull
    override fun getIdentifier(): String {
        // This is empty until AccountID has been set.
        return accountId
    }

    override fun getAccountIdType(): IAuthenticationComponentAPI.IDType {
        return accountIdType
    }

    override fun getFeatureLoadStatus(): IAuthenticationComponentAPI.FeatureLoadStatus {
        return featureLoadStatus
    }

    fun setFeatureLoadStatus(status: IAuthenticationComponentAPI.FeatureLoadStatus) {
        featureLoadStatus = status
    }

    override fun getFullname(): String {
        return StringUtils2.unwrap(name) ?: legalName
    }

    override fun getNickname(): String {
        return getNickname(null, false)
    }

    /**
     * Whether the person has no display name of their own, so that the nickname is their full name.
     */
    fun hasDefaultNickname(): Boolean = StringUtils2.unwrap(displayName) == null

    @NonNull
    @SuppressLint("PrivateResource")
    override fun getNickname(@Nullable context: Context?, preferRefusalName: Boolean): String {
        // A missing display name falls back to the full name, which itself falls back to
        // legalName.
        var nickname: String? = StringUtils2.unwrap(displayName)
        if (nickname == null) {
            nickname = getFullname()
        }
        // The refusal form applies only when all three conditions hold. For example, areas
        // ["North", "South"] are joined as "North, South" and passed with the nickname to
        // wp_refusal_name.
        if (allowedServiceAreas.isNotEmpty() && preferRefusalName && context != null) {
            val serviceAreas: String = allowedServiceAreas.joinToString(", ")
            nickname = context.getString(R.string.wp_refusal_name, nickname, serviceAreas)
        }
        return nickname.toString()
    }

    @NonNull
    override fun getEncryptedIdentifier(): String {
        // Callers always get a non-null string, which is empty when no encrypted ID was received.
        return encryptedAccountId ?: ""
    }

    @ColorInt
    override fun getColor(@NonNull context: Context): Int {
        // The color returned below is used only if the error call returns normally.
        InternalErrors.throwInternalAppNotImplementedError()
        return Color.BLACK
    }

    @ColorInt
    override fun getTextColor(@NonNull context: Context): Int {
        InternalErrors.throwInternalAppNotImplementedError()
        return Color.WHITE
    }

    override fun hasSecurityPoint(feature: String): Boolean {
        return featureInformation.featureEnabled(feature)
    }

    @Nullable
    override fun getPhoto(@Nullable context: Context?, @Nullable listener: ImageLoadListener?): Bitmap? {
        return getPhoto(context, true, listener)
    }

    @Nullable
    override fun getPhoto(@Nullable context: Context?, useFallback: Boolean, @Nullable listener: ImageLoadListener?): Bitmap? {
        return photo
    }

    override fun getWebServiceUrl(urlType: UrlType?): String {
        // Only Interconnect maps to homeUrl. Every other type, including null, yields an empty
        // string.
        return if (urlType === UrlType.Interconnect) {
            homeUrl
        } else {
            ""
        }
    }

    override fun updateNickname(@Nullable nickname: String?) {
        displayName = nickname
    }

    override fun updatePhoto(@Nullable photo: Bitmap?) {
        this.photoData = null
        this.photo = photo
        // The ticket described the previous photo, so it is cleared once a new bitmap is set
        // locally.
        this.photoBlobResourceTicket = null
    }

    override fun updateColorIndex(colorIndex: Int) {
        this.colorIndex = colorIndex
    }

    //****************************************************************************************
    // Public Methods
    //****************************************************************************************

    /**
     * Converts this person into another type by round-tripping it through JSON.
     */
    inline fun <reified T> toPersonType(@NonNull type: Class<T> = T::class.java): T {
        // The result is a new object built from JSON. Only state that survives Gson serialization
        // carries over.
        val gson: Gson = GsonUtil.getGson(javaClass)
        return gson.fromJson<T>(gson.toJson(this), type)
    }

    //****************************************************************************************
    // Static Features
    //****************************************************************************************

    companion object {

        /**
         * Returns true if at least one of the [securityPoints] codes are enabled on this myChartPerson.  False if none are.
         */
        @JvmStatic
        fun hasAtLeastOneOf(securityPoints: Collection<String>, person: MyChartPerson?): Boolean {
            // An empty collection or a null person always gives false.
            if (securityPoints.isNotEmpty()) {
                for (securityPoint in securityPoints) {
                    if (person?.hasSecurityPoint(securityPoint) == true) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun hasSecurityPoint(securityPoint: String?, person: Person?): Boolean {
            // A null security point is checked as an empty string, and a null person gives false.
            return person?.hasSecurityPoint(securityPoint ?: "") ?: false
        }

        /**
         * Returns true if this authenticated user has access to the given feature.
         */
        @JvmStatic
        fun featureAvailable(featureBit: IFeatureBit, user: SessionUser?): Boolean {
            val myChartUser = user
            // A null user, or any user that is not a MyChartUser, has no feature access.
            if (myChartUser !is MyChartUser) {
                return false
            }
            // Each feature bit is checked only against the set for its own year. A new IFeatureBit
            // subtype needs its own branch here, because this when is used as a value.
            return when (featureBit) {
                is EpicServicesAvailable2011 -> myChartUser.available2011Features.contains(featureBit)
                is EpicServicesAvailable2012 -> myChartUser.available2012Features.contains(featureBit)
                is EpicServicesAvailable2013 -> myChartUser.available2013Features.contains(featureBit)
                is EpicServicesAvailable2014 -> myChartUser.available2014Features.contains(featureBit)
                is EpicServicesAvailable2015 -> myChartUser.available2015Features.contains(featureBit)
                is EpicServicesAvailable2016 -> myChartUser.available2016Features.contains(featureBit)
                is EpicServicesAvailable2017 -> myChartUser.available2017Features.contains(featureBit)
                is EpicServicesAvailable2018 -> myChartUser.available2018Features.contains(featureBit)
                is EpicServicesAvailable2019 -> myChartUser.available2019Features.contains(featureBit)
                is EpicServicesAvailable2020 -> myChartUser.available2020Features.contains(featureBit)
                is EpicServicesAvailable2021 -> myChartUser.available2021Features.contains(featureBit)
                is EpicServicesAvailable2022 -> myChartUser.available2022Features.contains(featureBit)
                is EpicServicesAvailable2023 -> myChartUser.available2023Features.contains(featureBit)
                is EpicServicesAvailable2024 -> myChartUser.available2024Features.contains(featureBit)
                is EpicServicesAvailable2025 -> myChartUser.available2025Features.contains(featureBit)
            }
        }
    }
}
