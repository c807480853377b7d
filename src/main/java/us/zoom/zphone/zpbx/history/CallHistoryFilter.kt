package us.zoom.zphone.zpbx.history

import com.belrozo.videobox.ptapp.PhoneProtos.CmmCallLogFilterParamProto

/** The filter of the call history: the filter types chosen and the lines it is narrowed to. */
class CallHistoryFilter(private val filterTypes: List<Int>, private val lineCallIds: List<String>) {

    constructor(proto: CmmCallLogFilterParamProto) : this(proto.filterTypesList, proto.lineCallIdsList)

    /** A filter of the one type given (0: all calls) over every line. */
    constructor(filterType: Int) : this(listOf(filterType), emptyList())
}
