package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * The Mitel call-forward setting as the screens edit it: whether forwarding is on, and its
 * always, busy and no-answer rules. Two settings with the same values are equal, so an edited copy
 * can be told apart from the saved one.
 */
data class CallForwardSettings(
    private val enabled: Boolean,
    private val alwaysSettings: CallForwardRule? = null,
    private val busySettings: CallForwardRule? = null,
    private val noAnswerSettings: CallForwardRule? = null,
) {

    fun isEnabled(): Boolean = enabled

    fun getAlwaysSettings(): CallForwardRule? = alwaysSettings

    fun getBusySettings(): CallForwardRule? = busySettings

    fun getNoAnswerSettings(): CallForwardRule? = noAnswerSettings

    /** Whether the row [key] is switched on in this setting (false for a row it lacks). */
    fun isNumberSupported(key: String): Boolean =
        listOfNotNull(alwaysSettings, busySettings, noAnswerSettings)
            .flatMap { listOfNotNull(it.getAllCallers(), it.getInternalCallers(), it.getExternalCallers()) }
            .firstOrNull { it.getKey() == key }?.isChecked() == true

    fun toProto(): PhoneProtos.MitelCFConfigProto =
        PhoneProtos.MitelCFConfigProto.newBuilder().setEnabled(enabled)
            .setRules(alwaysSettings?.toProto(), busySettings?.toProto(), noAnswerSettings?.toProto()).build()

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.MitelCFConfigProto): CallForwardSettings =
            CallForwardSettings(
                proto.enabled,
                proto.always?.let { CallForwardRule.fromProto(it) },
                proto.busy?.let { CallForwardRule.fromProto(it) },
                proto.noAnswer?.let { CallForwardRule.fromProto(it) },
            )
    }
}

/**
 * One forward rule: its type (0 always, 1 busy, 2 no answer), the destination type that stands for
 * a number typed by hand, and its rows for all, internal and external callers (null where the
 * system offers none).
 */
data class CallForwardRule(
    private val callForwardType: Int,
    private val manualTag: String,
    private val allCallers: CallerItem? = null,
    private val internalCallers: CallerItem? = null,
    private val externalCallers: CallerItem? = null,
) {
    fun getCallForwardType(): Int = callForwardType

    fun getManualTag(): String = manualTag

    fun getAllCallers(): CallerItem? = allCallers

    fun getInternalCallers(): CallerItem? = internalCallers

    fun getExternalCallers(): CallerItem? = externalCallers

    fun toProto(): PhoneProtos.MitelCFRuleProto =
        PhoneProtos.MitelCFRuleProto(
            callForwardType, manualTag, allCallers?.toProto(), internalCallers?.toProto(), externalCallers?.toProto()
        )

    companion object {
        fun fromProto(proto: PhoneProtos.MitelCFRuleProto): CallForwardRule =
            CallForwardRule(
                proto.type,
                proto.manualTag ?: "",
                proto.all?.let { CallerItem.fromProto(it) },
                proto.internal?.let { CallerItem.fromProto(it) },
                proto.external?.let { CallerItem.fromProto(it) },
            )
    }
}
