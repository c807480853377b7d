/*
 * Wraps an event code and a raw byte payload, and overrides the data-class equality so the array
 * is compared by content.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

data class ActionPtCommonEventParam(val event: Int, val content: ByteArray) : Serializable{

    /**
     * Two instances with the same event and the same bytes are equal even when they hold distinct
     * array objects.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ActionPtCommonEventParam) return false

        if(event != other.event) return false
        if(!content.contentEquals(other.content)) return false

        return true
    }

    /**
     * Mixes the event with the content hash using factor 31, so values that are equal under equals
     * hash alike.
     */
    override fun hashCode(): Int{
        var result = event
        result = 31 * result + content.contentHashCode()

        return result
    }

    /**
     * Prints the bytes themselves rather than the array's identity.
     */
    override fun toString(): String =
        "ActionPtCommonEventParam(event=$event, content=${content.contentToString()})"
}
