package com.brivitra.patientengagement.core.file

/**
 * Models the abstract file types supported by PE
 *
 */
enum class FileType {
    PDF,
    DOCX,
    XLSX,
    PPTX,
    UNKNOWN;

    /**
     * The empty companion lets extension members be declared on FileType.Companion.
     */
    companion object
}
