/*
 * Links one member's identifiers to a message count held as text.
 */
package com.brilavo.mdo.epicmychart.model

data class MDOMyChartMemberMessageCountData(
    val mrn: String,
    val wprInternalId: String,
    val myChartId: String,
    val epicMessageCount: String
)
