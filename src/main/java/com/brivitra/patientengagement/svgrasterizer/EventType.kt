/*
 * Lists the kinds of parse events, starting with an Unknown value.
 */
package com.brivitra.patientengagement.svgrasterizer

enum class EventType {
    Unknown,
    StartOfDocument,
    StartTag,
    EndTag,
    EndOfDocument
}
