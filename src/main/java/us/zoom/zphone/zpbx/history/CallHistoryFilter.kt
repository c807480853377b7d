package us.zoom.zphone.zpbx.history

import com.belrozo.videobox.ptapp.PhoneProtos.CmmCallLogFilterParamProto

/** The filter of the call history: the filter types chosen and the lines it is narrowed to. */
class CallHistoryFilter(filterTypes: List<Int>, lineCallIds: List<String>) {

    private var filterTypes: MutableList<Int> = filterTypes.toMutableList()
    private val lineCallIds: MutableList<String> = lineCallIds.toMutableList()

    /** Whether the calls of the user's Zoom Rooms are shown as well. */
    private var zraEnabled = false

    constructor(proto: CmmCallLogFilterParamProto) : this(proto.filterTypesList, proto.lineCallIdsList)

    /** A filter of the one type given (0: all calls) over every line. */
    constructor(filterType: Int) : this(listOf(filterType), emptyList())

    fun getSelectedTypes(): List<Int> = filterTypes

    /** The lines the history is narrowed to (the line filter's choices). */
    fun getSubFilters(): List<String> = lineCallIds

    /** The chosen filter types; the call history edits them in place on a copy ([deepCopy]). */
    fun getFilterTypes(): MutableList<Int> = filterTypes

    fun setFilterTypes(filterTypes: MutableList<Int>) {
        this.filterTypes = filterTypes
    }

    /** The chosen lines, to edit in place as [getFilterTypes]. */
    fun getLineNumbers(): MutableList<String> = lineCallIds

    fun isZraEnabled(): Boolean = zraEnabled

    fun setZraEnabled(zraEnabled: Boolean) {
        this.zraEnabled = zraEnabled
    }

    /** A filter of the same choices whose lists can change without changing this one. */
    fun deepCopy(): CallHistoryFilter = CallHistoryFilter(filterTypes, lineCallIds).also { it.zraEnabled = zraEnabled }

    /** Whether the trash is offered with this filter: nothing in the tree reads it, so none is kept. */
    fun setTrashEnabled(enabled: Boolean) {
    }

    /** The filter as the engine's call log service takes it. */
    fun getParam(): CmmCallLogFilterParamProto = CmmCallLogFilterParamProto.newBuilder()
        .addAllFilterTypes(filterTypes)
        .addAllLineCallIds(lineCallIds)
        .build()
}
