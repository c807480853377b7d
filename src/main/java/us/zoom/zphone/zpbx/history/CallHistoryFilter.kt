package us.zoom.zphone.zpbx.history

import com.belrozo.videobox.ptapp.PhoneProtos.CmmCallLogFilterParamProto

/** The filter of the call history: the filter types chosen and the lines it is narrowed to. */
class CallHistoryFilter(private val filterTypes: List<Int>, private val lineCallIds: List<String>) {

    constructor(proto: CmmCallLogFilterParamProto) : this(proto.filterTypesList, proto.lineCallIdsList)

    /** A filter of the one type given (0: all calls) over every line. */
    constructor(filterType: Int) : this(listOf(filterType), emptyList())

    fun getSelectedTypes(): List<Int> = filterTypes

    /** The lines the history is narrowed to (the line filter's choices). */
    fun getSubFilters(): List<String> = lineCallIds

    /** Whether the trash is offered with this filter: nothing in the tree reads it, so none is kept. */
    fun setTrashEnabled(enabled: Boolean) {
    }

    /** The filter as the engine's call log service takes it. */
    fun getParam(): CmmCallLogFilterParamProto = CmmCallLogFilterParamProto.newBuilder()
        .addAllFilterTypes(filterTypes)
        .addAllLineCallIds(lineCallIds)
        .build()
}
