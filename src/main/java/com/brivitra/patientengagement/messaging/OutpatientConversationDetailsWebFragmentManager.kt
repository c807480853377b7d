/*
 * Sets up the conversation web view in DETAILS mode and adds a MessageType. The type is saved in
 * the fragment args bundle next to the parent's values and read back in setArgs. MessageType is
 * parcelled as its integer code, and only CONVERSATION makes the H2G context launch locally.
 */
package com.brivitra.patientengagement.messaging

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.brivitra.patientengagement.core.compat.CompatUtils

class OutpatientConversationDetailsWebFragmentManager : OutpatientConversationWebViewFragmentManager {
    constructor(messageType: OutpatientConversationDetailsWebFragmentManager.MessageType?) : super(MessagingMode.DETAILS) {
        this.messageType = messageType
        // args comes from the parent constructor; a null type is stored as a null parcelable under
        // the key.
        this.args!!.putParcelable(MESSAGE_TYPE_KEY, this.messageType)
    }

    /**
     * With no type, launchesH2GContextLocally returns false.
     */
    constructor() : this(null)

    var messageType: MessageType? = null

    companion object {
        private val MESSAGE_TYPE_KEY = "KEY_MESSAGE_TYPE"
    }

    enum class MessageType(val code: Int) : Parcelable {
        CONVERSATION(0),
        LEGACY_MESSAGE(1);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.code)
        }

        companion object CREATOR : Parcelable.Creator<MessageType> {
            override fun createFromParcel(parcel: Parcel): MessageType {
                val code = parcel.readInt()
                // The code is matched back to an entry: 1 gives LEGACY_MESSAGE. A code with no
                // entry makes first throw NoSuchElementException.
                return MessageType.entries.first { it.code == code }
            }

            override fun newArray(size: Int): Array<MessageType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This replaces the parent's isExternal check, so the external flag does not affect this
     * subclass.
     */
    override fun launchesH2GContextLocally(): Boolean {
        return this.messageType == MessageType.CONVERSATION
    }

    public override fun setArgs(args: Bundle?) {
        super.setArgs(args)

        if (args == null) {
            return
        }

        // The type is replaced only when the bundle holds one, so a missing key keeps the current
        // value.
        CompatUtils.getParcelableCompat(args, MESSAGE_TYPE_KEY, MessageType::class.java)?.let { this.messageType = it }
    }
}
