package us.zoom.zphone.zpbx

/** The billable time the user recorded for a call, with the client it is billed to (its code). */
class CmmBillingHourBean(private val clientCode: String?) {

    fun getClientCode(): String? = clientCode

    override fun toString(): String = "CmmBillingHourBean(clientCode=$clientCode)"
}
