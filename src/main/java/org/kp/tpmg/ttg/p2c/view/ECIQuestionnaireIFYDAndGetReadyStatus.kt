/*
 * Pairs each questionnaire and readiness state with a fixed string status code.
 */
package org.kp.tpmg.ttg.p2c.view

enum class ECIQuestionnaireIFYDAndGetReadyStatus(val statusCode: String) {
    /**
     * Each code equals the constant's ordinal, written as a string.
     */
    NEW_QUESTIONNAIRE("0"),
    IN_PROGRESS_QUESTIONNAIRE("1"),
    IFYD_STATUS("2"),
    ECI_BUTTON_STATUS("3"),
    GET_READY_STATUS("4"),
    COMPLETED_QUESTIONNAIRE("5")
}
