package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * One row of a forward rule, as the screen edits it: its key, its caller type (0 all, 1 internal,
 * 2 external), the chosen destination type and number, its switch, the keys of the rows that it
 * overrides while on, and the destination types it may pick. A row that another checked row
 * overrides is disabled; that is the screen's state and no part of the setting's value.
 */
data class CallerItem(
    private val key: String,
    private val callerType: Int,
    private var selectedType: String,
    private var number: String?,
    private var checked: Boolean,
    private val ruleKeys: List<String>? = null,
    private val types: List<CallForwardTypeItem> = emptyList(),
) {
    private var disabled = false

    fun getKey(): String = key

    fun getCallerType(): Int = callerType

    fun getSelectedType(): String = selectedType

    fun setSelectedType(selectedType: String) {
        this.selectedType = selectedType
    }

    fun getNumber(): String? = number

    fun setNumber(number: String?) {
        this.number = number
    }

    /** The number as the destination field shows it (empty when none). */
    fun getDestinationText(): String = number ?: ""

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun isDisabled(): Boolean = disabled

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    fun getRuleKeys(): List<String>? = ruleKeys

    fun getTypes(): List<CallForwardTypeItem> = types

    /** The keys under which a refused submission names this row's type and its destination. */
    fun getTypeErrorKey(): String = "$key.type"

    fun getDestinationErrorKey(): String = "$key.destination"

    fun toProto(): PhoneProtos.MitelCFCallerProto =
        PhoneProtos.MitelCFCallerProto(
            key, callerType, selectedType, number, checked, ruleKeys,
            types.map { PhoneProtos.MitelCFTypeProto(it.getTypeValue(), it.isSelected, it.getHint(), it.isInternal()) }
        )

    companion object {
        fun fromProto(proto: PhoneProtos.MitelCFCallerProto): CallerItem =
            CallerItem(
                proto.key ?: "", proto.callerType, proto.selectedType ?: "", proto.number, proto.enabled, proto.ruleKeys,
                proto.types.orEmpty().map { CallForwardTypeItem(it.value ?: "", it.takesNumber, it.hint, it.internal) }
            )
    }
}

/**
 * A destination type that a row may pick: its value, whether it takes a number (the row then shows
 * the number field), the field's hint, and whether it is internal (then the forward switch is hidden).
 */
data class CallForwardTypeItem(
    private val typeValue: String,
    val isSelected: Boolean,
    private val hint: String? = null,
    private val internal: Boolean = false,
) {
    fun getTypeValue(): String = typeValue

    fun getHint(): String? = hint

    fun isInternal(): Boolean = internal
}
