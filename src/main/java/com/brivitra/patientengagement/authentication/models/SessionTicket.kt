package com.brivitra.patientengagement.authentication.models

import android.os.Parcel
import android.os.Parcelable
import com.brivitra.patientengagement.authentication.login.models.MyChartUser.TicketEncryptionMethod
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.TicketEncryptor

/**
 * Helper class for storing values relating to the ticket to be passed to the server
 * This class will be safe to store in memory, as it will encrypt the ticket value if necessary
 *
 * @param[unencryptedValue] An unencrypted ticket value
 * @param[encryptionMethod] The desired ticket encryption method
 */
class SessionTicket(unencryptedValue: String?, encryptionMethod: TicketEncryptionMethod?) : Parcelable {
    /** The ticket value, encrypted where necessary */
    var value: String? = null
        private set

    /** The decrypted value of the given ticket */
    var unencryptedValue: String? = null
        private set

    /** The method encryption used for the value of the [SessionTicket]. If the ticket is not encrypted, then this will be [NO_ENCRYPTION] */
    val encryptionMethod: TicketEncryptionMethod = encryptionMethod ?: TicketEncryptionMethod.NO_ENCRYPTION

    init {
        // A null or blank ticket leaves both value and unencryptedValue null.
        if (!StringUtils2.isNullOrWhiteSpace(unencryptedValue)) {
            updateTicket(unencryptedValue)
        }
    }

    /**
     * Fields must be read in the order writeToParcel writes them: the ticket string first, then
     * the method's int value.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), TicketEncryptionMethod.getEnum(parcel.readInt()))

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets the value for the ticket. A new one will be encrypted if the ticket was originally initialized with encryption.
     *
     * @param[ticket] The unencrypted ticket value to update the current ticket with
     */
    fun updateTicket(ticket: String?) {
        // The plain ticket is kept alongside value, which may be encrypted.
        unencryptedValue = ticket
        // Only AES128_ENCRYPTION encrypts; every other method stores the ticket unchanged.
        value = if (encryptionMethod == TicketEncryptionMethod.AES128_ENCRYPTION) {
            TicketEncryptor.encrypt(ticket, TicketEncryptor.ENCRYPTION_KEY)
        } else {
            ticket
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unencryptedValue)
        // The method is written as its int value and mapped back through getEnum when read.
        parcel.writeInt(encryptionMethod.value)
    }

    /**
     * Android looks up this CREATOR to rebuild a SessionTicket from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SessionTicket> {
        override fun createFromParcel(parcel: Parcel): SessionTicket {
            return SessionTicket(parcel)
        }

        override fun newArray(size: Int): Array<SessionTicket?> {
            return arrayOfNulls(size)
        }
    }
}
